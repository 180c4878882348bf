/*
 * Demo screen with four MultipleItemView rows, each given a title and a content text in initView;
 * the last row shows the app's version name from Utils.
 */
package com.valsanor.module.main.ui.page;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.Utils;
import com.valsanor.common.widget.MultipleItemView;
import com.valsanor.module.main.R;

/**
 * 多功能条目：每行左边标题、右边内容
 */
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
        setCenterText("多功能条目");
        miv02.setTitle("昵称");
        miv02.setContent("锦鲤");
        miv03.setTitle("手机号");
        miv03.setContent("未绑定");
        miv04.setTitle("清除缓存");
        miv04.setContent("0.00M");
        miv05.setTitle("当前版本");
        miv05.setContent(Utils.getVersionName());
    }

    @Override
    protected BasePresenter createPresenter() {
        // The rows hold fixed text and load nothing, so the screen has no presenter.
        return null;
    }
}
