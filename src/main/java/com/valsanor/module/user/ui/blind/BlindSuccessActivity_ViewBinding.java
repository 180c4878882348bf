/*
 * Binds BlindSuccessActivity's product text, its two image views and its again button, whose
 * clicks go through ButterKnife's debouncing listener to onViewClicked. A missing id makes
 * findRequiredViewAsType fail with the quoted field name. unbind() clears the fields and the
 * listener, and it can run only once.
 */
package com.valsanor.module.user.ui.blind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class BlindSuccessActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private BlindSuccessActivity target;

  /**
   * Kept so unbind() can remove the listener; the button is not stored on the activity.
   */
  private View btnAgainView;

  @UiThread
  public BlindSuccessActivity_ViewBinding(BlindSuccessActivity target) {
    // Uses the decor view as root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlindSuccessActivity_ViewBinding(final BlindSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.iv_bg_product = Utils.findRequiredViewAsType(source, R.id.iv_bg_product, "field 'iv_bg_product'", ImageView.class);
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
    BlindSuccessActivity target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProduct = null;
    target.mIvPic = null;
    target.iv_bg_product = null;

    // Removing the listener drops its reference to the activity.
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;

    super.unbind();
  }
}
