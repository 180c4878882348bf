/*
 * ButterKnife binding for BaseActionBarActivity. The constructor finds the action bar, the title
 * and the right text in the source view, which is the window's decor view by default, and wires
 * the back icon to onBackClick. unbind clears all of these again.
 */
package com.valsanor.common.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the action bar of BaseActionBarActivity (layout common_action_bar_activity) and routes the
 * back button to onBackClick. Subclass bindings call this constructor first and unbind last.
 */
public class BaseActionBarActivity_ViewBinding implements Unbinder {
  private BaseActionBarActivity target;

  private View backView;

  @UiThread
  public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActionBarActivity_ViewBinding(final BaseActionBarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every layout bound this way must contain
    // common_action_bar, common_iv_back, common_tv_center and common_tv_right.
    target.actionBar = Utils.findRequiredView(source, R.id.common_action_bar, "field 'actionBar'");
    view = Utils.findRequiredView(source, R.id.common_iv_back, "method 'onBackClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.common_tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.common_tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActionBarActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvCenter = null;
    target.tvRight = null;

    // Removing the listener drops the back view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
