/*
 * Looks up the fragment's recycler view and refresh layout in the given view and stores them in
 * its fields; findRequiredViewAsType throws if an id is absent or of another type. unbind clears
 * both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.miroren.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miroren.module.home.R;

public class ChildListFragment_ViewBinding implements Unbinder {
  private ChildListFragment target;

  public ChildListFragment_ViewBinding(ChildListFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChildListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.pullToRefreshLayout = null;
  }
}
