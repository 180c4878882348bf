/*
 * dp2px uses the system display density and adds 0.5 before truncating in order to round, e.g. 10
 * dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package com.valsanor.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class PxUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
