package com.valsanor.module.main.ui.page;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.widget.MultipleItemView;
import com.valsanor.module.main.R;

public class MultipleItemActivity extends BaseActionBarActivity {
    MultipleItemView miv02;
    MultipleItemView miv03;
    MultipleItemView miv04;
    MultipleItemView miv05;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_multiple_item;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
