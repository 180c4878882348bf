/*
 * Activity base that puts every page under a shared action bar. BaseActivity.onCreate calls
 * setContentView with getLayoutId(); this override first installs common_action_bar_activity, then
 * inflates the page into its common_fl_content container. The bar fields are filled when
 * ButterKnife.bind runs after that, so setCenterText and setRightText work from initView onward.
 */
package com.valsanor.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.mvp.BasePresenter;

/**
 * @Description: 带标题栏的MVP Activity基类：返回键、居中标题、右侧文字，getLayoutId()的布局放在标题栏下方
 */
public abstract class BaseActionBarActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    /**
     * 标题栏（由BaseActionBarActivity_ViewBinding绑定）
     */
    protected View actionBar;
    protected TextView tvCenter;
    protected TextView tvRight;

    /**
     * 先放入标题栏布局，再把页面布局加到标题栏下方的容器中
     */
    @Override
    public void setContentView(int layoutResID) {
        // This must come first, since the page's container only exists once the bar layout is set.
        super.setContentView(R.layout.common_action_bar_activity);
        // Passing true attaches the page view to the container at once.
        LayoutInflater.from(this).inflate(layoutResID, (FrameLayout) findViewById(R.id.common_fl_content), true);
    }

    public void onBackClick() {
        finish();
    }

    public void setCenterText(String text) {
        tvCenter.setText(text);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        // The right text shows only after this call.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(listener);
    }

    /**
     * 结束下拉刷新和上拉加载
     */
    protected void stopRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
