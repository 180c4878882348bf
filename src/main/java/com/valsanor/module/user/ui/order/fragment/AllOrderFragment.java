/*
 * Shows one tab of the user's orders and lets the user pay for a listed order. The tag argument
 * picks which presenter query fills the list, on first view and on each pull to refresh. Replies
 * come back through setAllOrder or setStateOrder into one list that the adapter shows. Paying
 * reads the balance cached in yue and opens a payment dialog. It then asks the presenter for an
 * order string and runs the Alipay PayTask on a new thread, whose result goes to mHandler to open
 * a success or failure screen on the main thread. The order fields set in toPay must stay in place
 * until that handler, or a retry from onActivityResult, has read them.
 */
package com.valsanor.module.user.ui.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseMvpFragment;
import com.valsanor.common.bean.PayResult;
import com.valsanor.common.bean.PaymentBean;
import com.valsanor.common.manage.ActivityToActivity;
import com.valsanor.common.utils.DateUtils;
import com.valsanor.common.widget.dialog.PaymentDialog;
import com.valsanor.module.user.R;
import com.valsanor.module.user.R2;
import com.valsanor.module.user.adapter.MyOrderAdapter;
import com.valsanor.module.user.bean.MyOrderBean;
import com.valsanor.module.user.bean.NumberBean;
import com.valsanor.module.user.bean.OrderDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.MyOrderPresenter;
import com.valsanor.module.user.mvp.contract.MyOrderContract;
import com.valsanor.module.user.ui.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOrderContract.View {

  @BindView(R2.id.rv_list)
  RecyclerView mRvList;
  @BindView(R2.id.pull_to_refresh)
  SmartRefreshLayout mPullToRefresh;
  @BindView(R2.id.iv_no_data)
  ImageView mIvNoData;

  /**
   * Each instance of this fragment has its own list. The adapter holds this same reference, so it
   * must be refilled in place and never reassigned.
   */
  public List<MyOrderBean> dataList = new ArrayList<>();
  MyOrderAdapter mAdapter;

  /**
   * Picks the query run by loadData and the refresh listener; onCreate makes sure it is never
   * null, because a switch on a null String throws NullPointerException.
   */
  String tag;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order;
  }

  /**
   * The tag goes into the arguments so that it survives the system recreating the fragment.
   */
  public static AllOrderFragment newInstance(String tag) {
    AllOrderFragment fragment = new AllOrderFragment();
    Bundle bundle = new Bundle();
    bundle.putString("tag", tag);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If there is no bundle or no tag, the fragment falls back to the default tab 全部订单.
    if (this.getArguments() != null && this.getArguments().getString("tag") != null) {
      this.tag = this.getArguments().getString("tag");
    } else {
      tag = "全部订单";
    }

  }

  @Override
  protected void initView() {
    // Registered here and unregistered in onDestroy, so receipt-confirmation events reach this
    // fragment for that span only.
    EventBus.getDefault().register(this);
    mPullToRefresh.setEnableAutoLoadMore(false);
    mPullToRefresh.setFooterTriggerRate(0.5f);
    // Load-more only closes the footer and fetches nothing, so the list holds just what the last
    // query returned.
    mPullToRefresh.setOnLoadMoreListener(refreshLayout -> mPullToRefresh.finishLoadMore());
    mPullToRefresh.setOnRefreshListener(refreshLayout -> {
      // The header closes at once; setOrders also calls stopRefresh when the reply arrives.
      mPullToRefresh.finishRefresh();

      // Same mapping as loadData: each tab sends its own state code, and a tag that matches no
      // case loads nothing. The 待付款 tab also refetches the balance that toPay needs.
      switch (tag) {
        case "全部订单":
          getPresenter().getAllOrder();
          break;
        case "待付款":
          getPresenter().getOrderByStates("0");
          notifyYue();
          break;
        case "待发货":
          getPresenter().getOrderByStates("4");
          break;
        case "待收货":
          getPresenter().getOrderByStates("5");
          break;
        case "已完成":
          getPresenter().getOrderByStates("6");
          break;
      }
    });
    // Tapping a row opens the order detail screen, passing the order number and sort as extras.
    mAdapter = new MyOrderAdapter(context, dataList, (myOrderBean, position) -> {
      Map<String, Object> params = new HashMap<>();
      params.put("number", myOrderBean.getOrderNum());
      params.put("sort", myOrderBean.getSort());
      ActivityToActivity.toActivity(context, OrderDetailActivity.class, params);
    });
    mAdapter.setPayCall(new MyOrderAdapter.ToPayCall() {
      @Override
      public void toPay(MyOrderBean bean) {
        // These are stored before the checks below because mHandler and onActivityResult read
        // these fields, not the bean, after the payment flow ends.
        orderNum = bean.getOrderNum();
        realPayMoney = bean.getTotalPrice();
        boxId = bean.getBoxId();
        // The balance arrives asynchronously; if it is not here yet, a new fetch starts and the
        // user must tap again. On tabs other than 待付款 nothing has fetched it before, so the first
        // tap there ends here.
        if (TextUtils.isEmpty(yue)) {
          notifyYue();
          Toast.makeText(getContext(), "获取可以余额失败，请稍等重试", Toast.LENGTH_SHORT).show();
          return;
        }
        if (TextUtils.isEmpty(boxId)) {
          Toast.makeText(getContext(), "盲盒ID为空", Toast.LENGTH_SHORT).show();
          return;
        }
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.asCustom(new PaymentDialog(getContext(), yue, String.valueOf(realPayMoney), new PaymentDialog.OnPayListener() {
          @Override
          public void onPay(PaymentBean payBean) {
            // Confirming the dialog asks the presenter for the Alipay order string for the stored
            // order number and amount.
            getPresenter().alipay(orderNum, String.valueOf(realPayMoney), new MyOrderPresenter.OnSimpleCall<String>() {

              @Override
              public void onBack(String data) {
                // payV2 blocks until the Alipay flow finishes, so it runs on its own thread, and
                // its result map goes to mHandler so the follow-up runs on the main thread.
                Runnable payRunnable = new Runnable() {

                  @Override
                  public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(data, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                  }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
              }
            });
          }
        })).show();
      }
    });
    mRvList.setLayoutManager(new LinearLayoutManager(context));
    mRvList.setAdapter(mAdapter);

    // The first load for this tab; later loads come from pull to refresh or autoRefresh.
    loadData();


  }

  private void loadData() {
    switch (tag) {
      case "全部订单":
        getPresenter().getAllOrder();
        break;
      case "待付款":
        getPresenter().getOrderByStates("0");
        notifyYue();
        break;
      case "待发货":
        getPresenter().getOrderByStates("4");
        break;
      case "待收货":
        getPresenter().getOrderByStates("5");
        break;
      case "已完成":
        getPresenter().getOrderByStates("6");
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected MyOrderPresenter createPresenter() {
    return new MyOrderPresenter();
  }

  @Override
  public void setAllOrder(List<MyOrderBean> data) {
    setOrders(data);
  }

  /**
   * The list is cleared even when the result is null or empty. In that case the empty image shows
   * behind the empty list, which can still be pulled to refresh.
   */
  public void setOrders(List<MyOrderBean> data) {
    dataList.clear();
    if (data == null || data.size() <= 0) {
      mIvNoData.setVisibility(View.VISIBLE);
      mPullToRefresh.setVisibility(View.VISIBLE);
    } else {
      mIvNoData.setVisibility(View.GONE);
      mPullToRefresh.setVisibility(View.VISIBLE);
      dataList.addAll(data);
    }
    // One full-change notice covers the case where rows were both removed and added.
    mAdapter.notifyDataSetChanged();
    stopRefresh(mPullToRefresh);
  }

  @Override
  public void setStateOrder(List<MyOrderBean> data) {
    setOrders(data);
  }

  @Override
  public void setOrderDetail(OrderDetailBean bean) {

  }

  @Override
  public void showOrderQuantity(OrderQuantityBean bean) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initView; without it the bus would keep a reference to this
    // fragment and deliver events after it is gone.
    EventBus.getDefault().unregister(this);

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSuccess(NumberBean event) {
    // Only the list on screen, where the dialog was confirmed, sends the confirmation.
    if (!isResumed()) {
      return;
    }
    // Once the receipt is confirmed, autoRefresh runs the refresh listener, which reloads the list
    // for the current tag.
    getPresenter().confirmReceived(event.getNumber(), result -> mPullToRefresh.autoRefresh());
  }

  /**
   * The balance text from the presenter; it stays null until the first getYUE reply, and each
   * later reply overwrites it.
   */
  private String yue;

  /**
   * Asynchronous: yue is set only when the reply arrives, so a caller cannot read the new value
   * right after this returns.
   */
  private void notifyYue() {
    getPresenter().getYUE(new MyOrderPresenter.OnSimpleCall<String>() {
      @Override
      public void onBack(String s) {
        yue = s;
      }
    });
  }

  /**
   * The order being paid, copied from the bean in toPay and read back by mHandler and
   * onActivityResult; the next toPay overwrites them.
   */
  private String orderNum;
  private double realPayMoney;
  private String boxId;

  /**
   * Built with no Looper argument, so it is tied to the thread that creates the fragment, normally
   * the main thread, which lets handleMessage start screens after the background PayTask ends.
   */
  private final Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // The balance is refetched after each attempt, success or not, so the next toPay sees a
      // fresh value once the reply lands.
      notifyYue();
      @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
      /**
       * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
       */
      String resultInfo = payResult.getResult();// 同步返回需要验证的信息
      String resultStatus = payResult.getResultStatus();
      // 判断resultStatus 为9000则代表支付成功
      if (TextUtils.equals(resultStatus, "9000")) {
        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
        Bundle bundle=new Bundle();
        bundle.putString("orderNum", orderNum);
        bundle.putString("realPayMoney", String.valueOf(realPayMoney));
        // Concatenating with an empty string turns a null balance into the text null instead of
        // throwing.
        bundle.putString("accountPayMoney", yue + "");
        bundle.putString("boxId", boxId);
        bundle.putBoolean("isFive", false);

        ARouter.getInstance().build("/user/PaySuccessActivity")
                .with(bundle)
                .navigation();

      } else {
        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", orderNum);
        // Only the failure screen gets the current time; both screens get the same order number,
        // amounts and box id.
        bundle.putString("time", DateUtils.getCurrentDateStr());
        bundle.putString("realPayMoney", String.valueOf(realPayMoney));
        bundle.putString("accountPayMoney", yue + "");
        bundle.putString("boxId", boxId);
        bundle.putBoolean("isFive", false);
        ARouter.getInstance().build("/user/PayFailActivity")
                .with(bundle)
                .navigation(getActivity(), 10000);

      }
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result code of 10000 reruns the Alipay flow for the order held in orderNum and
    // realPayMoney, without reopening the dialog or checking the balance.
    if (resultCode == 10000) {
      getPresenter().alipay(orderNum, String.valueOf(realPayMoney), new MyOrderPresenter.OnSimpleCall<String>() {

        @Override
        public void onBack(String data) {
          Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
              PayTask alipay = new PayTask(getActivity());
              Map<String, String> result = alipay.payV2(data, true);
              Log.i("msp", result.toString());
              Message msg = new Message();
              msg.what = 1;
              msg.obj = result;
              mHandler.sendMessage(msg);
            }
          };

          Thread payThread = new Thread(payRunnable);
          payThread.start();
        }
      });
    }
  }
}
