/*
 * Stand-in for com.bigkoo.convenientbanner.ConvenientBanner (ConvenientBanner, which no registry
 * serves). Its only user is the checked-in ComplexViscositySlideActivity_ViewBinding, which looks
 * the view up by type and calls none of its members, so this is just a view a layout can hold.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConvenientBanner extends FrameLayout {

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
