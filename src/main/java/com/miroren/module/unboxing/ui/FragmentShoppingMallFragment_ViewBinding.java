/*
 * Binds the shopping mall fragment's two lists, refresh layout and empty-state view from an
 * inflated layout, and clears those same four fields on unbind. The constructor sets target, and
 * unbind can succeed only once per instance because it nulls target first.
 */
package com.miroren.module.unboxing.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.miroren.module.unboxing.R;

public class FragmentShoppingMallFragment_ViewBinding implements Unbinder {
  private FragmentShoppingMallFragment target;

  public FragmentShoppingMallFragment_ViewBinding(FragmentShoppingMallFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source, and the typed lookups also fail
    // if the view has another class, so a layout mismatch shows up at bind time.
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_layout = Utils.findRequiredView(source, R.id.empty_layout, "field 'empty_layout'");
  }

  @Override
  public void unbind() {
    FragmentShoppingMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.rvGoods = null;
    target.refreshLayout = null;
    target.empty_layout = null;
  }
}
