/*
 * Binds the waiting activity's views and click handlers. The two-argument constructor finds each
 * required view under the given root, assigns it to the activity's fields, and attaches debouncing
 * listeners that forward history, lottery-button and back clicks to onClicks. unbind reverses this
 * by nulling every bound field and detaching each listener, and it may run only once.
 */
package com.miroren.module.lottery.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miroren.module.lottery.R;
import com.miroren.module.lottery.widget.LotteryViewFlipper;

public class ParticipationWaitNumberMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where a null target marks the binding as already cleared.
   */
  private ParticipationWaitNumberMainActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View viewLayoutHistory;

  private View viewBtnToLottery;

  private View viewImBack;

  @UiThread
  public ParticipationWaitNumberMainActivity_ViewBinding(
      ParticipationWaitNumberMainActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipationWaitNumberMainActivity_ViewBinding(final ParticipationWaitNumberMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.tvDateNumber = Utils.findRequiredViewAsType(source, R.id.txt_date_number, "field 'tvDateNumber'", TextView.class);
    target.l_vf = Utils.findRequiredViewAsType(source, R.id.roll_vf, "field 'l_vf'", LotteryViewFlipper.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty'");
    target.rvMyLottery = Utils.findRequiredViewAsType(source, R.id.rv_my_lottery, "field 'rvMyLottery'", RecyclerView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_pr, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_history, "method 'onClicks'");
    viewLayoutHistory = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, and the clicked view
    // is passed on so that onClicks can branch by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_to_lottery, "method 'onClicks'");
    viewBtnToLottery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClicks'");
    viewImBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipationWaitNumberMainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the teardown so that the guard above catches every later call.
    this.target = null;

    target.tvDateNumber = null;
    target.l_vf = null;
    target.empty = null;
    target.rvMyLottery = null;
    target.tvDay = null;
    target.tvTime = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // classes.
    viewLayoutHistory.setOnClickListener(null);
    viewLayoutHistory = null;
    viewBtnToLottery.setOnClickListener(null);
    viewBtnToLottery = null;
    viewImBack.setOnClickListener(null);
    viewImBack = null;
  }
}
