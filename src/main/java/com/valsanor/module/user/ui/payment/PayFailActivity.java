/*
 * Fills the text views from the order, amount and time extras, then reports the unpaid result
 * through PaySuccessPresenter. A five-box purchase sends its order list and a single one sends its
 * order number, both with zero amounts and a false paid flag. Both view callbacks are empty, so
 * the presenter's replies change nothing on screen. Retry returns result code 10000 and cancel
 * closes with the default result.
 */
package com.valsanor.module.user.ui.payment;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.bean.PayListSuccessBean;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.PaySuccessBean;
import com.valsanor.module.user.mvp.PaySuccessPresenter;
import com.valsanor.module.user.mvp.contract.PaySuccessContract;

/**
 * 支付失败页：把未支付的结果报给服务端（订单记下盲盒，留在待付款），显示订单和时间；
 * "重新支付"以结果码10000返回，打开本页的界面据此重新发起支付
 */
@Route(path = "/user/PayFailActivity")
public class PayFailActivity extends BaseActionBarActivity<PaySuccessPresenter> implements PaySuccessContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_pay_fail;
    }

    @Override
    protected void initView() {
        setCenterText("支付失败");
        // Missing extras appear as "null" in the texts because they are concatenated.
        String orderNum = getIntent().getStringExtra("orderNum");
        String boxId = getIntent().getStringExtra("boxId");
        String realPayMoney = getIntent().getStringExtra("realPayMoney");
        ((TextView) findViewById(R.id.tv_order_number)).setText("订单编号：" + orderNum);
        ((TextView) findViewById(R.id.tv_time)).setText("下单时间：" + getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.tv_real_price)).setText("应付金额：¥" + realPayMoney);
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result has to be set before finish for the caller to receive it.
                setResult(10000);
                finish();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without setResult leaves the default RESULT_CANCELED.
                finish();
            }
        });

        // Defaults to false, so a missing extra is treated as a single box.
        if (getIntent().getBooleanExtra("isFive", false)) {
            // Zero amounts and false mark the order as unpaid.
            getPresenter().payForBlindBoxFive(boxId, getIntent().getStringArrayListExtra("orders"), 0d, 0d, false);
        } else {
            getPresenter().payForBlindBox(boxId, 0d, orderNum, 0d, false);
        }
    }

    @Override
    protected PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter();
    }

    @Override
    public void payBlindSuccess(PaySuccessBean data) {
    }

    @Override
    public void payBlindSuccess(PayListSuccessBean data) {
    }
}
