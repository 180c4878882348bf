/*
 * Attaches ten view fields of ParticipationNumberInfoMainActivity and wires three clickable views
 * to its onClicks method; unbind undoes both. Each listener is a DebouncingOnClickListener that
 * passes on the clicked view, so onClicks can branch on its id. The clickable views are kept in
 * fields because unbind must remove their listeners, which capture the activity.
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

public class ParticipationNumberInfoMainActivity_ViewBinding implements Unbinder {
  private ParticipationNumberInfoMainActivity target;

  /**
   * Clickable views, kept only so unbind can detach their listeners.
   */
  private View view2131362026;

  private View view2131363375;

  private View view2131362029;

  public ParticipationNumberInfoMainActivity_ViewBinding(
      ParticipationNumberInfoMainActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ParticipationNumberInfoMainActivity_ViewBinding(final ParticipationNumberInfoMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or has the wrong class; the
    // quoted label names the field or method in that error.
    target.tvHNumber = Utils.findRequiredViewAsType(source, R.id.txt_history_number, "field 'tvHNumber'", TextView.class);
    target.tvInfoOfLottery = Utils.findRequiredViewAsType(source, R.id.tv_info_of_lottery, "field 'tvInfoOfLottery'", TextView.class);
    target.tvDateNumber = Utils.findRequiredViewAsType(source, R.id.txt_date_number, "field 'tvDateNumber'", TextView.class);
    target.numberLayout = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'numberLayout'", LinearLayout.class);
    target.l_vf = Utils.findRequiredViewAsType(source, R.id.roll_vf, "field 'l_vf'", LotteryViewFlipper.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty'");
    target.rvMyLottery = Utils.findRequiredViewAsType(source, R.id.rv_my_lottery, "field 'rvMyLottery'", RecyclerView.class);
    target.txtWinner = Utils.findRequiredViewAsType(source, R.id.tv_thi_time_winner, "field 'txtWinner'", TextView.class);
    target.rvWinner = Utils.findRequiredViewAsType(source, R.id.rv_winner, "field 'rvWinner'", RecyclerView.class);
    target.winnerMore = Utils.findRequiredView(source, R.id.layout_more, "field 'winnerMore'");
    // The local view is reused for each clickable view, so it is copied to its field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.layout_history, "method 'onClicks'");
    view2131362026 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, so a
    // quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_to_lottery, "method 'onClicks'");
    view2131363375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rule, "method 'onClicks'");
    view2131362029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParticipationNumberInfoMainActivity target = this.target;
    // Nulling target first makes a second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHNumber = null;
    target.tvInfoOfLottery = null;
    target.tvDateNumber = null;
    target.numberLayout = null;
    target.l_vf = null;
    target.empty = null;
    target.rvMyLottery = null;
    target.txtWinner = null;
    target.rvWinner = null;
    target.winnerMore = null;

    // Removing each listener breaks the link from these views back to the activity held by the
    // anonymous listeners.
    view2131362026.setOnClickListener(null);
    view2131362026 = null;
    view2131363375.setOnClickListener(null);
    view2131363375 = null;
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
  }
}
