package com.valsanor.module.main.ui.page;

import androidx.recyclerview.widget.RecyclerView;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.main.R;

public class SlewedActivity extends BaseActionBarActivity {
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_slewed;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
