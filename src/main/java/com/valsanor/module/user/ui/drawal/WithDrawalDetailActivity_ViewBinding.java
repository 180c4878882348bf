/*
 * Binds WithDrawalDetailActivity's three required views by id into its fields, after the base
 * class binds its own. No click listeners are attached. unbind clears the fields and marks the
 * binding spent, and a second call throws.
 */
package com.valsanor.module.user.ui.drawal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.user.R;

public class WithDrawalDetailActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private WithDrawalDetailActivity target;

  @UiThread
  public WithDrawalDetailActivity_ViewBinding(WithDrawalDetailActivity activity) {
    // The decor view works as the source only after the layout has been set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawalDetailActivity_ViewBinding(WithDrawalDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or wrong view type throws, quoting the field description.
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'mTvCash'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mTvCash = null;
    target.mRvList = null;
    target.mPullToRefresh = null;

    super.unbind();
  }
}
