/*
 * Links FragmentMainLottery's bound fields to views found by id in the source view. A missing
 * required view fails with the quoted field or method name. It also attaches debounced listeners
 * that send clicks on the history-number and rule views to onClicks. unbind reverses all of this:
 * it nulls the fields, detaches both listeners and drops its own references. It may be called
 * once; a second call throws IllegalStateException.
 */
package com.miroren.module.lottery.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miroren.module.lottery.R;
import com.miroren.module.lottery.widget.LotteryViewFlipper;

public class FragmentMainLottery_ViewBinding implements Unbinder {
  private FragmentMainLottery target;

  /**
   * Kept so unbind can detach the listener from the history-number view.
   */
  private View view15d1;

  /**
   * Kept so unbind can detach the listener from the rule view.
   */
  private View view1435;

  public FragmentMainLottery_ViewBinding(final FragmentMainLottery target, View source) {
    this.target = target;

    View view;
    target.tvDateNumber = Utils.findRequiredViewAsType(source, R.id.txt_date_number, "field 'tvDateNumber'", TextView.class);
    target.imWenHao = Utils.findRequiredView(source, R.id.im_need_more_info, "field 'imWenHao'");
    target.numberLayout = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'numberLayout'", LinearLayout.class);
    target.l_vf = Utils.findRequiredViewAsType(source, R.id.roll_vf, "field 'l_vf'", LotteryViewFlipper.class);
    target.tvNumberWinners = Utils.findRequiredViewAsType(source, R.id.tv_number_of_winners, "field 'tvNumberWinners'", TextView.class);
    target.rvWinner = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvWinner'", RecyclerView.class);
    target.pastLottery = Utils.findRequiredView(source, R.id.layout_history, "field 'pastLottery'");
    // The message names the method, so a missing view reports which click handler lacked its
    // target.
    view = Utils.findRequiredView(source, R.id.txt_history_number, "method 'onClicks'");
    view15d1 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rule, "method 'onClicks'");
    view1435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMainLottery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    target.tvDateNumber = null;
    target.imWenHao = null;
    target.numberLayout = null;
    target.l_vf = null;
    target.tvNumberWinners = null;
    target.rvWinner = null;
    target.pastLottery = null;

    // Detached first, so a click can no longer reach the fragment after unbinding.
    view15d1.setOnClickListener(null);
    view15d1 = null;
    view1435.setOnClickListener(null);
    view1435 = null;
  }
}
