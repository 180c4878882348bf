/*
 * Binds OrderConfirmActivity's address, goods, remark and submit views to its fields. Clicks on
 * three of them, the choose-address prompt, the address info block and the submit button, go to
 * onViewClicked. Each lookup throws if the id is missing or has the wrong class. The three
 * clickable views are kept here so unbind can remove their listeners after the activity's fields
 * have been nulled.
 */
package com.valsanor.module.user.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

/**
 * 订单提交页
 */
public class OrderConfirmActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Cleared by unbind, and checked there to reject a second call.
   */
  private OrderConfirmActivity target;

  /**
   * Kept only so unbind can detach listeners. These references do not depend on the activity's
   * fields, which are nulled first.
   */
  private View chooseAddressView;
  private View clAddressInfoView;
  private View submitView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    // The base views are bound first.
    super(target, source);

    this.target = target;

    View view;
    // The lookup message names both the field and the click method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'mTvChooseAddress' and method 'onViewClicked'");
    target.mTvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'mTvChooseAddress'", TextView.class);
    this.chooseAddressView = view;
    // The prompt, the info block and the submit button share onViewClicked, which branches on view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // Bound without a listener. The activity keeps the selected address id in this view's tag.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_address_info, "field 'mClAddressInfo' and method 'onViewClicked'");
    target.mClAddressInfo = Utils.castView(view, R.id.cl_address_info, "field 'mClAddressInfo'", ConstraintLayout.class);
    this.clAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mTvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'mTvSpecifications'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'mTvExpress'", TextView.class);
    target.mLlExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'mLlExpress'", LinearLayoutCompat.class);
    target.mEtNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'mEtNotice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", QMUIRoundButton.class);
    this.submitView = view;
    // A debounced listener, so a quick double tap on submit does not open the notice dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws here instead of failing on the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChooseAddress = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mClAddressInfo = null;
    target.mIvPic = null;
    target.mTvProduct = null;
    target.mTvSpecifications = null;
    target.mTvTotalPrice = null;
    target.mTvExpress = null;
    target.mLlExpress = null;
    target.mEtNotice = null;
    target.mBtnSubmit = null;

    // Detaches the listeners, which hold the activity, before dropping the view references.
    this.chooseAddressView.setOnClickListener(null);
    this.chooseAddressView = null;
    this.clAddressInfoView.setOnClickListener(null);
    this.clAddressInfoView = null;
    this.submitView.setOnClickListener(null);
    this.submitView = null;

    // The base bindings are released last, in the reverse of the constructor's order.
    super.unbind();
  }
}
