/*
 * Finds the three views of SunListFragment's layout by id, casts each to its type and assigns it
 * to the fragment field. unbind clears those fields again. findRequiredViewAsType fails with the
 * field name in its message when a view is missing or has another type.
 */
package com.valsanor.module.main.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.module.main.R;

public class SunListFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null means the bindings were already cleared, so a second unbind
     * throws IllegalStateException.
     */
    private SunListFragment target;

    public SunListFragment_ViewBinding(SunListFragment target, View source) {
        this.target = target;

        target.mTvSunList = Utils.findRequiredViewAsType(source, R.id.tv_sun_list, "field 'mTvSunList'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'mPullToRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SunListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSunList = null;
        target.mRvList = null;
        target.mPullToRefresh = null;
    }
}
