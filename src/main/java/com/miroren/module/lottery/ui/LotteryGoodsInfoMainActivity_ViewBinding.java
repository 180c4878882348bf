/*
 * Attaches the views of a LotteryGoodsInfoMainActivity layout to the activity's fields, and later
 * detaches them. The constructor finds each id under a source view and stores the view in the
 * matching activity field. unbind nulls those same fields and drops the activity reference. No
 * click listeners are set, so unbind has only fields to clear.
 */
package com.miroren.module.lottery.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miroren.module.lottery.R;
import com.miroren.module.lottery.widget.LotteryViewFlipper;

/**
 * Holds the activity from construction until unbind; null means the binding has already been
 * cleared.
 */
public class LotteryGoodsInfoMainActivity_ViewBinding implements Unbinder {
  private LotteryGoodsInfoMainActivity target;

  /**
   * For an activity, the search root is the window's decor view, so every id below must exist in
   * the activity's view hierarchy.
   */
  public LotteryGoodsInfoMainActivity_ViewBinding(LotteryGoodsInfoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LotteryGoodsInfoMainActivity_ViewBinding(LotteryGoodsInfoMainActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not of the
    // requested class; the quoted label names the field in that error. Note that imGoods comes
    // from R.id.vp_goods and tvPrice from R.id.txt_goods_size.
    target.imGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods, "field 'imGoods'", ImageView.class);
    target.l_vf = Utils.findRequiredViewAsType(source, R.id.l_vf, "field 'l_vf'", LotteryViewFlipper.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_size, "field 'tvPrice'", TextView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.rvNumber = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'rvNumber'", RecyclerView.class);
    // back, layoutBottom1, layoutBottom2, vBtn and imToWait are found without a type check, so any
    // View class is accepted for them.
    target.back = Utils.findRequiredView(source, R.id.layout_back, "field 'back'");
    target.imClick = Utils.findRequiredViewAsType(source, R.id.im_click, "field 'imClick'", ImageView.class);
    target.txtJoinNumber = Utils.findRequiredViewAsType(source, R.id.txt_join_number, "field 'txtJoinNumber'", TextView.class);
    target.layoutHeads = Utils.findRequiredViewAsType(source, R.id.layout_user_heads, "field 'layoutHeads'", FrameLayout.class);
    target.layoutBottom1 = Utils.findRequiredView(source, R.id.layout_bottom_1, "field 'layoutBottom1'");
    target.layoutBottom2 = Utils.findRequiredView(source, R.id.layout_bottom_2, "field 'layoutBottom2'");
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_lottery_time2, "field 'tvTime2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
    target.vBtn = Utils.findRequiredView(source, R.id.v_btn_to_join, "field 'vBtn'");
    target.imToWait = Utils.findRequiredView(source, R.id.im_to_wait, "field 'imToWait'");
    target.mFlCjgl = Utils.findRequiredViewAsType(source, R.id.fl_cjgl, "field 'mFlCjgl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing twice.
    LotteryGoodsInfoMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imGoods = null;
    target.l_vf = null;
    target.tvPrice = null;
    target.txtGoodsName = null;
    target.rvNumber = null;
    target.back = null;
    target.imClick = null;
    target.txtJoinNumber = null;
    target.layoutHeads = null;
    target.layoutBottom1 = null;
    target.layoutBottom2 = null;
    target.tvTime2 = null;
    target.tvTime = null;
    target.tvTime1 = null;
    target.vBtn = null;
    target.imToWait = null;
    target.mFlCjgl = null;
  }
}
