/*
 * Animates a TextView's number from 0 to num with a ValueAnimator.
 */
package com.valsanor.common.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up from 0 in a TextView.
 */
public class NumAnimUtil {

    public static void startAnim(TextView textView, float num) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, num);
        animator.setDuration(1000);
        // Each frame writes the current value with two decimals, e.g. num 12.5 runs from 0.00 to
        // 12.50 over 1000 ms.
        animator.addUpdateListener(animation ->
                textView.setText(String.format(Locale.getDefault(), "%.2f", (float) animation.getAnimatedValue())));
        animator.start();
    }
}
