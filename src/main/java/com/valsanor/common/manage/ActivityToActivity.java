package com.valsanor.common.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valsanor.common.activity.WebViewActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * Starts activities, with map entries as intent extras, and the in-app web view.
 */
public class ActivityToActivity {

    public static void toActivity(Context context, Class<?> cls) {
        toActivity(context, cls, null);
    }

    /**
     * Each value is put with the putExtra of its own type, so the target reads it back with
     * getStringExtra, getBooleanExtra, getIntExtra, getSerializableExtra and so on.
     */
    public static void toActivity(Context context, Class<?> cls, Map<String, ?> extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            for (Map.Entry<String, ?> entry : extras.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (Long) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (Double) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(key, (Serializable) value);
                }
            }
        }
        start(context, intent);
    }

    /**
     * type says which page is opened ("url", "from_type_red_packet", "from_type_shake").
     */
    public static void toWebView(Context context, String url, String title, String type) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_TYPE, type);
        start(context, intent);
    }

    public static void toWebView(Activity activity, String url, String title) {
        toWebView(activity, url, title, "url");
    }

    private static void start(Context context, Intent intent) {
        // Started from outside an activity (e.g. the application context) it needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
