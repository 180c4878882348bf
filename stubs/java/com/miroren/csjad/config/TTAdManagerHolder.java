package com.miroren.csjad.config;

import android.content.Context;

/** Stand-in for the ad module's SDK holder (no ad SDK is served): init and the permission request do nothing. */
public class TTAdManagerHolder {

    private static final TTAdManagerHolder INSTANCE = new TTAdManagerHolder();

    public static void init(Context context) {
    }

    public static TTAdManagerHolder get() {
        return INSTANCE;
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
