/*
 * Connects NeedSunActivity's two annotated view fields to views looked up by id under a root view,
 * and clears them on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. A lookup throws when a required view is missing or has the wrong type. A second
 * unbind throws IllegalStateException because the first one sets target to null.
 */
package com.valsanor.module.main.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.main.R;

public class NeedSunActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {

    private NeedSunActivity target;

    public NeedSunActivity_ViewBinding(NeedSunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NeedSunActivity_ViewBinding(NeedSunActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NeedSunActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mPullToRefresh = null;

        super.unbind();
    }
}
