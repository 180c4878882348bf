/*
 * Static shortcuts to the default EventBus: a subscriber receives posts only between register and
 * unregister, and EventBus rejects registering an object that has no @Subscribe methods.
 */
package com.valsanor.common.utils;

import com.valsanor.common.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts Event(action, data) on the default EventBus and (un)registers its subscribers.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(String action) {
        EventBus.getDefault().post(new Event(action));
    }

    public static void sendEvent(String action, Object data) {
        EventBus.getDefault().post(new Event(action, data));
    }
}
