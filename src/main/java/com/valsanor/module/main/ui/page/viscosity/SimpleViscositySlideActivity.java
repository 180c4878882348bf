package com.valsanor.module.main.ui.page.viscosity;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.main.R;

public class SimpleViscositySlideActivity extends BaseActionBarActivity {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_simple_viscosity_slide;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
