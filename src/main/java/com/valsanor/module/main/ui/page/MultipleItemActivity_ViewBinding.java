/*
 * Binds the four MultipleItemView fields of MultipleItemActivity to their layout views by id, and
 * clears them again on unbind. The parent binding is built first and released last, so the
 * superclass fields stay in place while this class works. Each binding can be unbound only once.
 */
package com.valsanor.module.main.ui.page;

import android.view.View;

import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.common.widget.MultipleItemView;
import com.valsanor.module.main.R;

public class MultipleItemActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private MultipleItemActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public MultipleItemActivity_ViewBinding(MultipleItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MultipleItemActivity_ViewBinding(MultipleItemActivity target, View source) {
        super(target, source);

        this.target = target;

        target.miv02 = Utils.findRequiredViewAsType(source, R.id.miv_02, "field 'miv02'", MultipleItemView.class);
        target.miv03 = Utils.findRequiredViewAsType(source, R.id.miv_03, "field 'miv03'", MultipleItemView.class);
        target.miv04 = Utils.findRequiredViewAsType(source, R.id.miv_04, "field 'miv04'", MultipleItemView.class);
        target.miv05 = Utils.findRequiredViewAsType(source, R.id.miv_05, "field 'miv05'", MultipleItemView.class);
    }

    @Override
    public void unbind() {
        MultipleItemActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.miv02 = null;
        target.miv03 = null;
        target.miv04 = null;
        target.miv05 = null;
        super.unbind();
    }
}
