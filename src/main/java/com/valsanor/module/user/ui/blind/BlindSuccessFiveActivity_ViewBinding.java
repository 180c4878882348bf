/*
 * Attaches BlindSuccessFiveActivity's onViewClicked to the again button through ButterKnife's
 * debouncing listener, and removes it in unbind(). No view fields are set on the activity.
 */
package com.valsanor.module.user.ui.blind;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class BlindSuccessFiveActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private BlindSuccessFiveActivity target;

  /**
   * Kept only so unbind() can clear its listener.
   */
  private View btnAgainView;

  @UiThread
  public BlindSuccessFiveActivity_ViewBinding(BlindSuccessFiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlindSuccessFiveActivity_ViewBinding(final BlindSuccessFiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onViewClicked'");
    btnAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws. target is cleared directly because no activity fields need
    // resetting.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAgainView.setOnClickListener(null);
    btnAgainView = null;

    super.unbind();
  }
}
