/*
 * Binds three view fields of ParticipationRecordMainActivity and routes clicks on im_back and
 * tv_btn through debounced listeners to onClicks. unbind clears the fields, detaches both
 * listeners and may run only once.
 */
package com.miroren.module.lottery.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miroren.module.lottery.R;

public class ParticipationRecordMainActivity_ViewBinding implements Unbinder {
  private ParticipationRecordMainActivity target;

  /**
   * Holds the im_back view so unbind can remove its listener.
   */
  private View view2131362007;

  private View view2131363374;

  public ParticipationRecordMainActivity_ViewBinding(ParticipationRecordMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParticipationRecordMainActivity_ViewBinding(final ParticipationRecordMainActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing; empty accepts any View type.
    target.empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'empty'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvNumber = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'rvNumber'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClicks'");
    view2131362007 = view;
    // The debounced listener passes on the clicked view, so onClicks tells back from tv_btn by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClicks'");
    view2131363374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParticipationRecordMainActivity target = this.target;
    // A null target means unbind already ran; the field is nulled before clearing so this check
    // holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.refreshLayout = null;
    target.rvNumber = null;

    view2131362007.setOnClickListener(null);
    view2131362007 = null;
    view2131363374.setOnClickListener(null);
    view2131363374 = null;
  }
}
