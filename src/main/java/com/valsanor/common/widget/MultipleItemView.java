package com.valsanor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row holding the views its layout gives it (its demo screen binds it by this type).
 */
public class MultipleItemView extends LinearLayout {

    public MultipleItemView(Context context) {
        super(context);
    }

    public MultipleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
