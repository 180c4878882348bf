/*
 * Connects BlindBoxHomeFragment's annotated fields and click handler to views in its inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. The banner image and the more label both forward clicks to the
 * fragment's onViewClicked through DebouncingOnClickListener. The two clicked views are kept here
 * so unbind can remove their listeners.
 */
package com.miroren.module.blindbox.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miroren.module.blindbox.R;

public class BlindBoxHomeFragment_ViewBinding implements Unbinder {
  private BlindBoxHomeFragment target;

  private View bannerView;

  private View moreView;

  public BlindBoxHomeFragment_ViewBinding(final BlindBoxHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.recycleView2 = Utils.findRequiredViewAsType(source, R.id.recycle_view2, "field 'recycleView2'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    // The banner is both a field and a click target, so it is looked up once and then cast. The
    // description names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.home_blindbox_banner_iv, "field 'home_blindbox_banner_iv' and method 'onViewClicked'");
    target.home_blindbox_banner_iv = Utils.castView(view, R.id.home_blindbox_banner_iv, "field 'home_blindbox_banner_iv'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spaceStatusView = Utils.findRequiredViewAsType(source, R.id.space_status_view, "field 'spaceStatusView'", Space.class);
    // The more label has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.home_blindbox_more_tv, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BlindBoxHomeFragment target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.recycleView2 = null;
    target.pullToRefreshLayout = null;
    target.home_blindbox_banner_iv = null;
    target.spaceStatusView = null;

    bannerView.setOnClickListener(null);
    bannerView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
