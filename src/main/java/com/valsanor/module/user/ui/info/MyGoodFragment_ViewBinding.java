/*
 * Fills MyGoodFragment's list, refresh layout and no-data image from the fragment's root view, and
 * throws if any id is missing or has another type. unbind clears these fields again and can run
 * only once.
 */
package com.valsanor.module.user.ui.info;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.module.user.R;

public class MyGoodFragment_ViewBinding implements Unbinder {
  private MyGoodFragment target;

  public MyGoodFragment_ViewBinding(MyGoodFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SmartRefreshLayout.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyGoodFragment target = this.target;
    if (target == null) {
      // Unbinding twice throws, because the first call sets target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRvList = null;
    target.mPullToRefresh = null;
    target.mIvNoData = null;
  }
}
