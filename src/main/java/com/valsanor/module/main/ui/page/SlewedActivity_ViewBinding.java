/*
 * Binds SlewedActivity's RecyclerView from the layout and releases it on unbind. The parent
 * binding sets up its own fields first on bind and clears them last on unbind.
 */
package com.valsanor.module.main.ui.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.main.R;

public class SlewedActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private SlewedActivity target;

    public SlewedActivity_ViewBinding(SlewedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SlewedActivity_ViewBinding(SlewedActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SlewedActivity target = this.target;
        // Because the first call nulls this.target, a second unbind throws here instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        super.unbind();
    }
}
