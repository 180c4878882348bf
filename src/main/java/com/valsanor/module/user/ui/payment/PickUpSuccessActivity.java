/*
 * Fixed confirmation page with no presenter: shows the order number and time from intent extras
 * and closes on its button.
 */
package com.valsanor.module.user.ui.payment;

import android.view.View;
import android.widget.TextView;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.user.R;

/**
 * 提货申请成功页：显示申请时间("time")和订单号("orderNun")
 */
public class PickUpSuccessActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_pick_up_success;
    }

    @Override
    protected void initView() {
        setCenterText("提货成功");
        ((TextView) findViewById(R.id.tv_order_number)).setText("订单编号：" + getIntent().getStringExtra("orderNun"));
        ((TextView) findViewById(R.id.tv_time)).setText("申请时间：" + getIntent().getStringExtra("time"));
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, since the page makes no server calls.
        return null;
    }
}
