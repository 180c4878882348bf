/*
 * Binds the history screen: it finds the required history list under the given root, sets it into
 * the activity, and forwards debounced clicks on the back image to onClicks. unbind clears that
 * field and listener, and it throws if called a second time.
 */
package com.miroren.module.lottery.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miroren.module.lottery.R;

public class PreviousAwardsMainActivity_ViewBinding implements Unbinder {
  private PreviousAwardsMainActivity target;

  private View viewImBack;

  @UiThread
  public PreviousAwardsMainActivity_ViewBinding(PreviousAwardsMainActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousAwardsMainActivity_ViewBinding(final PreviousAwardsMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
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
    PreviousAwardsMainActivity target = this.target;
    // Guards against a second call, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    viewImBack.setOnClickListener(null);
    viewImBack = null;
  }
}
