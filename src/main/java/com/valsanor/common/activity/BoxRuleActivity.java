/*
 * Static blind-box rules page. The action-bar base wraps common_activity_rule, and initView sets
 * the title and fills tv_rule from the common_rule_box string resource.
 */
package com.valsanor.common.activity;

import android.widget.TextView;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.R;
import com.valsanor.common.base.mvp.BasePresenter;

/**
 * Static page with the blind-box rules (styles, buying, paying, opening and shipping).
 */
public class BoxRuleActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_rule;
    }

    @Override
    protected void initView() {
        setCenterText("盲盒规则");
        TextView tvRule = findViewById(R.id.tv_rule);
        tvRule.setText(R.string.common_rule_box);
    }

    @Override
    protected BasePresenter createPresenter() {
        // With no presenter, BaseMvpActivity skips both attachView and detachView.
        return null;
    }
}
