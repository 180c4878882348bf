package com.valsanor.module.main.ui.page;

import android.widget.TextView;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.widget.StrongRadioGroup;
import com.valsanor.module.main.R;

public class RadioGroupActivity extends BaseActionBarActivity {
    StrongRadioGroup mainTab;
    TextView tvCount;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_radio_group;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
