/*
 * Shows short toasts; the one-argument form uses the application instance as its context, for
 * callers that have no Activity.
 */
package com.valsanor.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.valsanor.common.base.BaseApplication;

public class ToastUtils {

    public static void show(String msg) {
        show(BaseApplication.getInstance(), msg);
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
