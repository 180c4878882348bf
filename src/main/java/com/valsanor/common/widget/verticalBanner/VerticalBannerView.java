package com.valsanor.common.widget.verticalBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.valsanor.common.base.R;

/**
 * One line at a time from its adapter, rolling up to the next every few seconds after start().
 */
public class VerticalBannerView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_vf_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_vf_out));
        setFlipInterval(INTERVAL);
    }

    /**
     * Replaces the lines with one view per adapter item.
     */
    public <T> void setAdapter(BaseBannerAdapter<T> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this);
            adapter.setItem(view, adapter.getItem(i));
            addView(view);
        }
    }

    /**
     * Starts rolling; a single line stays still.
     */
    public void start() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
