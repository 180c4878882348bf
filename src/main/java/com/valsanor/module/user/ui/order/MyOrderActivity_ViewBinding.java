/*
 * Binds MyOrderActivity's order-summary views to its fields and sends clicks on five rows (all,
 * payment, shipped, received, finish) to the activity's onViewClicked. The constructor looks up
 * each view under the given root, and the lookup throws if a required id is missing or has the
 * wrong class. The five clickable rows are also kept here so that unbind can remove their
 * listeners. unbind works only once, because it clears target first and throws when it finds
 * target already null. The superclass binds before this class does and unbinds after it.
 */
package com.valsanor.module.user.ui.order;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

/**
 * 我的订单
 */
public class MyOrderActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private MyOrderActivity target;

  /**
   * These row references stay here even after unbind nulls the activity's fields, so their
   * listeners can still be removed.
   */
  private View llAllOrderView;
  private View llPaymentView;
  private View llShippedView;
  private View llReceivedView;
  private View llFinishView;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    // The base class binds its own views before the order rows are looked up.
    super(target, source);

    this.target = target;

    // A scratch reference, reused in turn for each clickable row so it can be both cast into a
    // field and given a listener.
    View view;
    target.mTvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'mTvAllOrder'", AppCompatTextView.class);
    target.mTvAllOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_all_order_account, "field 'mTvAllOrderAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'mLlAllOrder' and method 'onViewClicked'");
    target.mLlAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'mLlAllOrder'", LinearLayoutCompat.class);
    this.llAllOrderView = view;
    // All five rows call the same onViewClicked, so the activity must tell them apart by view id.
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mTvPayment'", AppCompatTextView.class);
    target.mTvPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvPaymentAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_payment, "field 'mLlPayment' and method 'onViewClicked'");
    target.mLlPayment = Utils.castView(view, R.id.ll_payment, "field 'mLlPayment'", LinearLayoutCompat.class);
    this.llPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShipped = Utils.findRequiredViewAsType(source, R.id.tv_shipped, "field 'mTvShipped'", AppCompatTextView.class);
    target.mTvShippedAccount = Utils.findRequiredViewAsType(source, R.id.tv_shipped_account, "field 'mTvShippedAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shipped, "field 'mLlShipped' and method 'onViewClicked'");
    target.mLlShipped = Utils.castView(view, R.id.ll_shipped, "field 'mLlShipped'", LinearLayoutCompat.class);
    this.llShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'mTvReceived'", AppCompatTextView.class);
    target.mTvReceivedAccount = Utils.findRequiredViewAsType(source, R.id.tv_received_account, "field 'mTvReceivedAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_received, "field 'mLlReceived' and method 'onViewClicked'");
    target.mLlReceived = Utils.castView(view, R.id.ll_received, "field 'mLlReceived'", LinearLayoutCompat.class);
    this.llReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", AppCompatTextView.class);
    target.mTvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'mTvFinishCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'mLlFinish' and method 'onViewClicked'");
    target.mLlFinish = Utils.castView(view, R.id.ll_finish, "field 'mLlFinish'", LinearLayoutCompat.class);
    this.llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled row references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    target.mTvAllOrder = null;
    target.mTvAllOrderAccount = null;
    target.mLlAllOrder = null;
    target.mTvPayment = null;
    target.mTvPaymentAccount = null;
    target.mLlPayment = null;
    target.mTvShipped = null;
    target.mTvShippedAccount = null;
    target.mLlShipped = null;
    target.mTvReceived = null;
    target.mTvReceivedAccount = null;
    target.mLlReceived = null;
    target.mTvFinish = null;
    target.mTvFinishCount = null;
    target.mLlFinish = null;

    // Removes the listeners, because each anonymous listener holds the activity and would
    // otherwise keep it reachable through its view.
    this.llAllOrderView.setOnClickListener(null);
    this.llAllOrderView = null;
    this.llPaymentView.setOnClickListener(null);
    this.llPaymentView = null;
    this.llShippedView.setOnClickListener(null);
    this.llShippedView = null;
    this.llReceivedView.setOnClickListener(null);
    this.llReceivedView = null;
    this.llFinishView.setOnClickListener(null);
    this.llFinishView = null;

    // Runs last, so the base bindings are released only after this class's own bindings.
    super.unbind();
  }
}
