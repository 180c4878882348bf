/*
 * Binds the fragment's recycler view and title view to their fields, and clears them on unbind.
 */
package com.miroren.module.lottery.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miroren.module.lottery.R;

public class LotterySimilarRecommendationFragment_ViewBinding implements Unbinder {
    private LotterySimilarRecommendationFragment target;

    @UiThread
    public LotterySimilarRecommendationFragment_ViewBinding(LotterySimilarRecommendationFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field when the id is absent or the view has another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'mRecyclerView'", RecyclerView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LotterySimilarRecommendationFragment target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.txtTitle = null;
    }
}
