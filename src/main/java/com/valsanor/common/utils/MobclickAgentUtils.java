package com.valsanor.common.utils;

import android.content.Context;
import android.util.Log;

/**
 * Analytics events; no analytics SDK is in the build, so they are written to the log.
 */
public class MobclickAgentUtils {

    private static final String TAG = "MobclickAgent";

    public static void mainHomePage(Context context) {
        Log.i(TAG, "main_home_page");
    }

    public static void payClick(Context context, String date, String orderNum, String money) {
        Log.i(TAG, "pay_click date=" + date + " orderNum=" + orderNum + " money=" + money);
    }
}
