package com.valsanor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A RadioGroup (its demo screen binds it by this type).
 */
public class StrongRadioGroup extends RadioGroup {

    public StrongRadioGroup(Context context) {
        super(context);
    }

    public StrongRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
