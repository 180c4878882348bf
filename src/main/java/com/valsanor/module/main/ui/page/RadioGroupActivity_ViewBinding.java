/*
 * Looks up RadioGroupActivity's StrongRadioGroup and count TextView by id and stores them in the
 * activity's fields. On unbind it nulls both fields before handing off to the parent binding's own
 * cleanup.
 */
package com.valsanor.module.main.ui.page;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valsanor.common.base.BaseActionBarActivity_ViewBinding;
import com.valsanor.common.widget.StrongRadioGroup;
import com.valsanor.module.main.R;

public class RadioGroupActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private RadioGroupActivity target;

    public RadioGroupActivity_ViewBinding(RadioGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RadioGroupActivity_ViewBinding(RadioGroupActivity target, View source) {
        super(target, source);

        this.target = target;

        // The group is stored in mainTab even though its id is mg. If the view is missing, the
        // exception names field 'mainTab'.
        target.mainTab = Utils.findRequiredViewAsType(source, R.id.mg, "field 'mainTab'", StrongRadioGroup.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        RadioGroupActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mainTab = null;
        target.tvCount = null;

        super.unbind();
    }
}
