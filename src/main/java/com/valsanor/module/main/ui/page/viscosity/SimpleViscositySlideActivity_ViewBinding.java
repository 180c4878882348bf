/*
 * Binds the activity's refresh layout and list view after the superclass binds the shared
 * action-bar views, and clears them on unbind, which may run only once per binding.
 */
package com.valsanor.module.main.ui.page.viscosity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.module.main.R;

public class SimpleViscositySlideActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private SimpleViscositySlideActivity target;

    public SimpleViscositySlideActivity_ViewBinding(SimpleViscositySlideActivity target) {
        // Falls back to the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public SimpleViscositySlideActivity_ViewBinding(SimpleViscositySlideActivity target, View source) {
        super(target, source);
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SimpleViscositySlideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first means any later unbind hits the already-cleared check above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        super.unbind();
    }
}
