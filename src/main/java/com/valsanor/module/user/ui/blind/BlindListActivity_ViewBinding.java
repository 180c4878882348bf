/*
 * Binds BlindListActivity's RecyclerView and attaches onViewClicked to nine box image views, and
 * undoes this in unbind(). Each box is found with findRequiredView, which fails with the quoted
 * description if the id is missing from the layout. Each box view is kept in its own field so
 * unbind() can remove its listener later. All nine listeners are ButterKnife's debouncing kind and
 * pass the tapped view to the same handler.
 */
package com.valsanor.module.user.ui.blind;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class BlindListActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); unbind() uses it to detect a second call.
   */
  private BlindListActivity target;

  /**
   * The box views are kept here only to detach their listeners in unbind(); they are not set as
   * activity fields.
   */
  private View box01View;

  private View box02View;

  private View box03View;

  private View box04View;

  private View box05View;

  private View box06View;

  private View box07View;

  private View box08View;

  private View box09View;

  @UiThread
  public BlindListActivity_ViewBinding(BlindListActivity target) {
    // Uses the decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlindListActivity_ViewBinding(final BlindListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The list is the only view stored on the activity.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    View view;
    // Boxes 01 to 09 repeat the same three steps: find the view, remember it, and attach a
    // listener that forwards the view.
    view = Utils.findRequiredView(source, R.id.iv_box01, "method 'onViewClicked'");
    box01View = view;
    // The debouncing listener drops a click that follows another within the same main-thread pass,
    // so a fast double tap gives one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box02, "method 'onViewClicked'");
    box02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box03, "method 'onViewClicked'");
    box03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box04, "method 'onViewClicked'");
    box04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box05, "method 'onViewClicked'");
    box05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box06, "method 'onViewClicked'");
    box06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box07, "method 'onViewClicked'");
    box07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box08, "method 'onViewClicked'");
    box08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_box09, "method 'onViewClicked'");
    box09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlindListActivity target = this.target;
    // A second unbind() throws instead of calling setOnClickListener on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;

    // Each box's listener is cleared and its field dropped, so the views no longer reference the
    // activity.
    box01View.setOnClickListener(null);
    box01View = null;
    box02View.setOnClickListener(null);
    box02View = null;
    box03View.setOnClickListener(null);
    box03View = null;
    box04View.setOnClickListener(null);
    box04View = null;
    box05View.setOnClickListener(null);
    box05View = null;
    box06View.setOnClickListener(null);
    box06View = null;
    box07View.setOnClickListener(null);
    box07View = null;
    box08View.setOnClickListener(null);
    box08View = null;
    box09View.setOnClickListener(null);
    box09View = null;

    // Base bindings are cleared last.
    super.unbind();
  }
}
