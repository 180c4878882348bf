/*
 * Connects InfoActivity's annotated fields to the views in its layout and sends taps on both tab
 * rows to onViewClicked. The constructor fills the fields from a root view. unbind clears those
 * fields and the click listeners, after which this binding cannot be used again.
 */
package com.valsanor.module.user.ui.info;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class InfoActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private InfoActivity target;

  /**
   * Kept so that unbind can remove the listener set on this row; llGoodsView serves the same
   * purpose for the goods row.
   */
  private View llBlindBoxView;

  private View llGoodsView;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.mTvBindBox = Utils.findRequiredViewAsType(source, R.id.tv_bind_box, "field 'mTvBindBox'", AppCompatTextView.class);
    target.mTvBindBoxAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_box_account, "field 'mTvBindBoxAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blind_box, "field 'mLlBlindBox' and method 'onViewClicked'");
    target.mLlBlindBox = Utils.castView(view, R.id.ll_blind_box, "field 'mLlBlindBox'", LinearLayoutCompat.class);
    llBlindBoxView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mTvGoods'", AppCompatTextView.class);
    target.mTvGoodsAccount = Utils.findRequiredViewAsType(source, R.id.tv_goods_account, "field 'mTvGoodsAccount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'mLlGoods' and method 'onViewClicked'");
    target.mLlGoods = Utils.castView(view, R.id.ll_goods, "field 'mLlGoods'", LinearLayoutCompat.class);
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlContext = Utils.findRequiredViewAsType(source, R.id.fl_context, "field 'mFlContext'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) {
      // A second unbind fails here because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvBindBox = null;
    target.mTvBindBoxAccount = null;
    target.mLlBlindBox = null;
    target.mTvGoods = null;
    target.mTvGoodsAccount = null;
    target.mLlGoods = null;
    target.mFlContext = null;

    // Removing the listeners stops the rows from calling into the activity.
    llBlindBoxView.setOnClickListener(null);
    llBlindBoxView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
