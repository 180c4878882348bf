/*
 * Reads the order, box, five-box flag, order list and both amounts from the intent, converts the
 * amounts with toMoney and reports the paid result through PaySuccessPresenter. Five boxes use the
 * list call and a single box uses the order-number call. The presenter answers through one of the
 * two payBlindSuccess overloads, which fill in order number, pay time and paid amount and show the
 * open button. openBox passes the stored intent values on to BlindListActivity and closes this
 * page.
 */
package com.valsanor.module.user.ui.payment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.common.bean.PayListSuccessBean;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.PaySuccessBean;
import com.valsanor.module.user.mvp.PaySuccessPresenter;
import com.valsanor.module.user.mvp.contract.PaySuccessContract;
import com.valsanor.module.user.ui.blind.BlindListActivity;

import java.util.ArrayList;

/**
 * 支付成功页：支付宝返回成功后打开，把支付结果报给服务端（单个或五连抽），盲盒进入"我的盲盒"，
 * 然后可以立即开盒
 */
@Route(path = "/user/PaySuccessActivity")
public class PaySuccessActivity extends BaseActionBarActivity<PaySuccessPresenter> implements PaySuccessContract.View {

    private TextView mTvOrderNum;
    private TextView mTvPayTime;
    private TextView mTvRealPay;
    private TextView mBtnOpen;

    /**
     * Kept in fields because openBox runs later, on a click.
     */
    private String orderNum;
    private String boxId;
    private boolean isFive;
    private ArrayList<String> orders;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_pay_success;
    }

    @Override
    protected void initView() {
        setCenterText("支付成功");
        mTvOrderNum = findViewById(R.id.tv_order_number);
        mTvPayTime = findViewById(R.id.tv_pay_time);
        mTvRealPay = findViewById(R.id.tv_real_price);
        mBtnOpen = findViewById(R.id.btn_open);
        mBtnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBox();
            }
        });

        orderNum = getIntent().getStringExtra("orderNum");
        boxId = getIntent().getStringExtra("boxId");
        isFive = getIntent().getBooleanExtra("isFive", false);
        orders = getIntent().getStringArrayListExtra("orders");
        // Example: "12.50" becomes 12.5, while null, "" or "null" become 0.
        Double realPayMoney = toMoney(getIntent().getStringExtra("realPayMoney"));
        Double accountPayMoney = toMoney(getIntent().getStringExtra("accountPayMoney"));

        if (isFive) {
            // The balance part comes before the paid part, and true marks the order as paid.
            getPresenter().payForBlindBoxFive(boxId, orders, accountPayMoney, realPayMoney, true);
        } else {
            getPresenter().payForBlindBox(boxId, accountPayMoney, orderNum, realPayMoney, true);
        }
    }

    @Override
    protected PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter();
    }

    /**
     * 金额以字符串传入，可能是"null"或空（余额未取到），此时按0处理
     */
    private Double toMoney(String money) {
        try {
            // Double.valueOf throws NumberFormatException for "null" or other non-numbers, and the
            // catch turns that into 0.
            return TextUtils.isEmpty(money) ? 0d : Double.valueOf(money);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    @Override
    public void payBlindSuccess(PaySuccessBean data) {
        // A null reply leaves the texts as the layout set them, but the open button is still
        // shown.
        if (data != null) {
            mTvOrderNum.setText("订单编号：" + data.getOrderNum());
            mTvPayTime.setText("支付时间：" + data.getPayTime());
            mTvRealPay.setText("实付金额：¥" + data.getRealPayMoney());
        }
        mBtnOpen.setVisibility(View.VISIBLE);
    }

    @Override
    public void payBlindSuccess(PayListSuccessBean data) {
        if (data != null) {
            // The order numbers are joined with commas, for example "a,b,c,d,e".
            mTvOrderNum.setText("订单编号：" + TextUtils.join(",", data.getOrderNum()));
            mTvPayTime.setText("支付时间：" + data.getPayTime());
            mTvRealPay.setText("实付金额：¥" + data.getRealPayMoney());
        }
        mBtnOpen.setVisibility(View.VISIBLE);
    }

    /**
     * 去开盒：单个盒子按订单号开，五连抽按订单号列表开
     */
    private void openBox() {
        Intent intent = new Intent(this, BlindListActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("boxId", boxId);
        intent.putExtra("isFive", isFive);
        // For a single box the list extra may be absent and therefore null; it is passed on
        // unchanged.
        intent.putStringArrayListExtra("orders", orders);
        startActivity(intent);
        // Closing here keeps this page out of the back stack once the boxes are opened.
        finish();
    }
}
