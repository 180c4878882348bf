/*
 * Hosts the order list screen with five status tabs, each a clickable row with a title and a
 * count. The status text passed in the Intent extra "order" picks the first tab through
 * actionOrder. Tab clicks in onViewClicked do the same work: they replace the single fragment in
 * the content frame with an AllOrderFragment built for that status, highlight the chosen tab's two
 * labels and turn the rest black. Each onResume asks the presenter for per-status counts, which
 * arrive in showOrderQuantity. Order lists delivered by the presenter are copied into the static
 * dataList, which is shared by every instance of this class.
 */
package com.valsanor.module.user.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsanor.common.base.BaseActionBarActivity;
import com.valsanor.module.user.R;
import com.valsanor.module.user.bean.MyOrderBean;
import com.valsanor.module.user.bean.OrderDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.MyOrderPresenter;
import com.valsanor.module.user.mvp.contract.MyOrderContract;
import com.valsanor.module.user.ui.order.fragment.AllOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActionBarActivity<MyOrderPresenter> implements MyOrderContract.View {

    /**
     * Public and static, so its contents outlive this activity. setAllOrder and setStateOrder
     * replace its contents wholesale and never merge them.
     */
    public static List<MyOrderBean> dataList = new ArrayList<>();
    @BindView(5230)
    LinearLayoutCompat mLlAllOrder;
    @BindView(5257)
    LinearLayoutCompat mLlPayment;
    @BindView(5265)
    LinearLayoutCompat mLlShipped;
    @BindView(5262)
    LinearLayoutCompat mLlReceived;
    @BindView(5247)
    LinearLayoutCompat mLlFinish;
    @BindView(5567)
    AppCompatTextView mTvAllOrder;
    @BindView(5568)
    AppCompatTextView mTvAllOrderAccount;
    @BindView(5637)
    AppCompatTextView mTvPayment;
    @BindView(5638)
    AppCompatTextView mTvPaymentAccount;
    @BindView(5657)
    AppCompatTextView mTvShipped;
    @BindView(5658)
    AppCompatTextView mTvShippedAccount;
    @BindView(5649)
    AppCompatTextView mTvReceived;
    @BindView(5650)
    AppCompatTextView mTvReceivedAccount;
    @BindView(5600)
    AppCompatTextView mTvFinish;
    @BindView(5601)
    AppCompatTextView mTvFinishCount;
    FrameLayout mFlContext;

    /**
     * Status text from the launching Intent. If it is null or not one of the five statuses,
     * actionOrder does nothing and the frame stays empty until a tab is clicked.
     */
    private String order;
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        setCenterText("我的订单");
        // Sets a light gray background on the action bar inherited from the base class.
        actionBar.setBackgroundColor(Color.parseColor("#F7F7F7"));

        // Must be read before actionOrder, which branches on it.
        order = getIntent().getStringExtra("order");
        actionOrder();
    }

    /**
     * Maps the stored status string to the same tab switch a click performs. The matching branch
     * replaces the fragment and colors that tab's title and count with the orange-red highlight,
     * and every other label black. Statuses are compared as exact strings, so a value with extra
     * spaces matches no branch and changes nothing.
     */
    private void actionOrder() {
        if (TextUtils.equals("全部订单", order)) {
            changeFragment("全部订单");
            mTvAllOrder.setTextColor(Color.parseColor("#ffee4300"));
            mTvAllOrderAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvPayment.setTextColor(Color.BLACK);
            mTvPaymentAccount.setTextColor(Color.BLACK);
            mTvShipped.setTextColor(Color.BLACK);
            mTvShippedAccount.setTextColor(Color.BLACK);
            mTvReceived.setTextColor(Color.BLACK);
            mTvReceivedAccount.setTextColor(Color.BLACK);
            mTvFinishCount.setTextColor(Color.BLACK);
            mTvFinish.setTextColor(Color.BLACK);
        } else if (TextUtils.equals("待付款", order)) {
            changeFragment("待付款");
            mTvAllOrder.setTextColor(Color.BLACK);
            mTvAllOrderAccount.setTextColor(Color.BLACK);
            mTvPayment.setTextColor(Color.parseColor("#ffee4300"));
            mTvPaymentAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvShipped.setTextColor(Color.BLACK);
            mTvShippedAccount.setTextColor(Color.BLACK);
            mTvReceived.setTextColor(Color.BLACK);
            mTvReceivedAccount.setTextColor(Color.BLACK);
            mTvFinishCount.setTextColor(Color.BLACK);
            mTvFinish.setTextColor(Color.BLACK);
        } else if (TextUtils.equals("待发货", order)) {
            changeFragment("待发货");
            mTvAllOrder.setTextColor(Color.BLACK);
            mTvAllOrderAccount.setTextColor(Color.BLACK);
            mTvPayment.setTextColor(Color.BLACK);
            mTvPaymentAccount.setTextColor(Color.BLACK);
            mTvShipped.setTextColor(Color.parseColor("#ffee4300"));
            mTvShippedAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvReceived.setTextColor(Color.BLACK);
            mTvReceivedAccount.setTextColor(Color.BLACK);
            mTvFinishCount.setTextColor(Color.BLACK);
            mTvFinish.setTextColor(Color.BLACK);
        } else if (TextUtils.equals("待收货", order)) {
            changeFragment("待收货");
            mTvAllOrder.setTextColor(Color.BLACK);
            mTvAllOrderAccount.setTextColor(Color.BLACK);
            mTvPayment.setTextColor(Color.BLACK);
            mTvPaymentAccount.setTextColor(Color.BLACK);
            mTvShipped.setTextColor(Color.BLACK);
            mTvShippedAccount.setTextColor(Color.BLACK);
            mTvReceived.setTextColor(Color.parseColor("#ffee4300"));
            mTvReceivedAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvFinishCount.setTextColor(Color.BLACK);
            mTvFinish.setTextColor(Color.BLACK);
        } else if (TextUtils.equals("已完成", order)) {
            changeFragment("已完成");
            mTvAllOrder.setTextColor(Color.BLACK);
            mTvAllOrderAccount.setTextColor(Color.BLACK);
            mTvPayment.setTextColor(Color.BLACK);
            mTvPaymentAccount.setTextColor(Color.BLACK);
            mTvShipped.setTextColor(Color.BLACK);
            mTvShippedAccount.setTextColor(Color.BLACK);
            mTvReceived.setTextColor(Color.BLACK);
            mTvReceivedAccount.setTextColor(Color.BLACK);
            mTvFinishCount.setTextColor(Color.parseColor("#ffee4300"));
            mTvFinish.setTextColor(Color.parseColor("#ffee4300"));
        }
    }

    /**
     * Builds a fresh AllOrderFragment for the status text and replaces whatever fragment sits in
     * the content frame, so the previous list is removed, not hidden. Both branches produce the
     * same fragment type with the title passed through.
     */
    private void changeFragment(String title) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        if (TextUtils.equals(title, "全部订单")) {
            fragment = new AllOrderFragment();
            fragment = AllOrderFragment.newInstance(title);
        } else {
            fragment = new AllOrderFragment();
            fragment = AllOrderFragment.newInstance(title);
        }
        ft.replace(R.id.fl_context, fragment);
        // commitAllowingStateLoss lets the switch run even after the activity's state was saved,
        // for example when setAllOrder arrives late. The cost is that the change may be lost if
        // the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment() {
        // Hides every fragment in mFragmentList in one transaction. Unlike the call in
        // changeFragment, plain commit throws if state has already been saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragmentList) {
            ft.hide(fragment);
        }
        ft.commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched again on every resume, so returning from another screen updates the
        // numbers under each tab.
        getPresenter().getOrderQuantity();
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    /**
     * 支付失败页由列表Fragment以本Activity打开，结果转给Fragment（重新支付）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each attached fragment receives the same result, so every fragment must check
        // requestCode itself and ignore codes it did not start.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handles the five tab rows. The branches mirror actionOrder but choose by view id instead of
     * the stored status, and they leave the order field unchanged. A later setAllOrder therefore
     * returns to the status from the Intent, not the tab last clicked.
     */
    @OnClick({5230, 5257, 5265, 5262, 5247})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_all_order) {
            changeFragment("全部订单");
            mTvAllOrder.setTextColor(Color.parseColor("#ffee4300"));
            mTvAllOrderAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvPayment.setTextColor(Color.BLACK);
            mTvPaymentAccount.setTextColor(Color.BLACK);
            mTvShipped.setTextColor(Color.BLACK);
            mTvShippedAccount.setTextColor(Color.BLACK);
            mTvReceived.setTextColor(Color.BLACK);
            mTvReceivedAccount.setTextColor(Color.BLACK);
            mTvFinishCount.setTextColor(Color.BLACK);
            mTvFinish.setTextColor(Color.BLACK);
        } else if (id == R.id.ll_payment) {
            changeFragment("待付款");
            mTvAllOrder.setTextColor(Color.BLACK);
            mTvAllOrderAccount.setTextColor(Color.BLACK);
            mTvPayment.setTextColor(Color.parseColor("#ffee4300"));
            mTvPaymentAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvShipped.setTextColor(Color.BLACK);
            mTvShippedAccount.setTextColor(Color.BLACK);
            mTvReceived.setTextColor(Color.BLACK);
            mTvReceivedAccount.setTextColor(Color.BLACK);
            mTvFinishCount.setTextColor(Color.BLACK);
            mTvFinish.setTextColor(Color.BLACK);
        } else if (id == R.id.ll_shipped) {
            changeFragment("待发货");
            mTvAllOrder.setTextColor(Color.BLACK);
            mTvAllOrderAccount.setTextColor(Color.BLACK);
            mTvPayment.setTextColor(Color.BLACK);
            mTvPaymentAccount.setTextColor(Color.BLACK);
            mTvShipped.setTextColor(Color.parseColor("#ffee4300"));
            mTvShippedAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvReceived.setTextColor(Color.BLACK);
            mTvReceivedAccount.setTextColor(Color.BLACK);
            mTvFinishCount.setTextColor(Color.BLACK);
            mTvFinish.setTextColor(Color.BLACK);
        } else if (id == R.id.ll_received) {
            changeFragment("待收货");
            mTvAllOrder.setTextColor(Color.BLACK);
            mTvAllOrderAccount.setTextColor(Color.BLACK);
            mTvPayment.setTextColor(Color.BLACK);
            mTvPaymentAccount.setTextColor(Color.BLACK);
            mTvShipped.setTextColor(Color.BLACK);
            mTvShippedAccount.setTextColor(Color.BLACK);
            mTvReceived.setTextColor(Color.parseColor("#ffee4300"));
            mTvReceivedAccount.setTextColor(Color.parseColor("#ffee4300"));
            mTvFinishCount.setTextColor(Color.BLACK);
            mTvFinish.setTextColor(Color.BLACK);
        } else if (id == R.id.ll_finish) {
            changeFragment("已完成");
            mTvAllOrder.setTextColor(Color.BLACK);
            mTvAllOrderAccount.setTextColor(Color.BLACK);
            mTvPayment.setTextColor(Color.BLACK);
            mTvPaymentAccount.setTextColor(Color.BLACK);
            mTvShipped.setTextColor(Color.BLACK);
            mTvShippedAccount.setTextColor(Color.BLACK);
            mTvReceived.setTextColor(Color.BLACK);
            mTvReceivedAccount.setTextColor(Color.BLACK);
            mTvFinishCount.setTextColor(Color.parseColor("#ffee4300"));
            mTvFinish.setTextColor(Color.parseColor("#ffee4300"));
        }
    }

    @Override
    public void setAllOrder(List<MyOrderBean> myOrderBeans) {
        // Replaces the shared list, then reruns actionOrder, which rebuilds the fragment for the
        // stored status.
        dataList.clear();
        dataList.addAll(myOrderBeans);
        actionOrder();
    }

    @Override
    public void setStateOrder(List<MyOrderBean> myOrderBeans) {
        // Replaces the shared list without switching or rebuilding the fragment.
        dataList.clear();
        dataList.addAll(myOrderBeans);
    }

    @Override
    public void setOrderDetail(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void showOrderQuantity(OrderQuantityBean orderQuantityBean) {
        // A null bean leaves the previous counts on screen. Field all goes to the all-orders
        // count, and zero, four, five and six go to mTvPaymentAccount, mTvShippedAccount,
        // mTvReceivedAccount and mTvFinishCount, in that order.
        if (orderQuantityBean != null) {
            mTvAllOrderAccount.setText(String.valueOf(orderQuantityBean.all));
            mTvPaymentAccount.setText(String.valueOf(orderQuantityBean.zero));
            mTvShippedAccount.setText(String.valueOf(orderQuantityBean.four));
            mTvReceivedAccount.setText(String.valueOf(orderQuantityBean.five));
            mTvFinishCount.setText(String.valueOf(orderQuantityBean.six));
        }
    }
}
