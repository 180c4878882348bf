/*
 * Finds each view that OrderDetailActivity shows by its layout id, stores it in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor lets the parent binding fill its own fields
 * first, then fills this class's fields. A missing id, or a view of the wrong class, fails when
 * binding happens rather than on first use. unbind can run once: it nulls this class's fields,
 * then hands off to the parent.
 */
package com.valsanor.module.user.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class OrderDetailActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it; call this only after the content view is set, or the required lookups below
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The base activity's fields are bound first, so they are ready before this class's own views
    // are looked up.
    super(target, source);

    this.target = target;

    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'mTvPayMode'", TextView.class);
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'mTvRealPrice'", TextView.class);
    // Field names do not match the ids from here on: layoutPingJia comes from layout_evaluate, the
    // vLine fields from the v_state ids and the ivState fields from iv_1 to iv_4, so renaming an
    // id means editing this mapping. These four plain View lookups use no cast.
    target.layoutPingJia = Utils.findRequiredView(source, R.id.layout_evaluate, "field 'layoutPingJia'");
    target.vLine1 = Utils.findRequiredView(source, R.id.v_state_1, "field 'vLine1'");
    target.vLine2 = Utils.findRequiredView(source, R.id.v_state_2, "field 'vLine2'");
    target.vLine3 = Utils.findRequiredView(source, R.id.v_state_3, "field 'vLine3'");
    target.tvState1 = Utils.findRequiredViewAsType(source, R.id.tv_state_1, "field 'tvState1'", TextView.class);
    target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state_2, "field 'tvState2'", TextView.class);
    target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state_3, "field 'tvState3'", TextView.class);
    target.tvState4 = Utils.findRequiredViewAsType(source, R.id.tv_state_4, "field 'tvState4'", TextView.class);
    target.ivState1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'ivState1'", ImageView.class);
    target.ivState2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'ivState2'", ImageView.class);
    target.ivState3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'ivState3'", ImageView.class);
    target.ivState4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'ivState4'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity even if a later step throws.
    this.target = null;

    target.mTvStatus = null;
    target.mTvTime = null;
    target.mIvPic = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvCount = null;
    target.mTvOrderNumber = null;
    target.mTvOrderTime = null;
    target.mTvPayStatus = null;
    target.mTvPayTime = null;
    target.mTvTotalPrice = null;
    target.mTvPayMode = null;
    target.mTvRealPrice = null;
    target.layoutPingJia = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.vLine3 = null;
    target.tvState1 = null;
    target.tvState2 = null;
    target.tvState3 = null;
    target.tvState4 = null;
    target.ivState1 = null;
    target.ivState2 = null;
    target.ivState3 = null;
    target.ivState4 = null;

    // The parent's fields are cleared last, the reverse of the order used when binding.
    super.unbind();
  }
}
