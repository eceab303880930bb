/*
 * Writes events at info level and throwables at error level to android.util.Log, both under one
 * tag; nothing is sent anywhere else.
 */
package com.brinedor.ad;

import android.util.Log;

/**
 * Stands in for the analytics service, which can't be had here: every event and throwable goes to
 * android.util.Log under one tag instead.
 */
public class StaticFlurryEvent {
    public static final String key_ad_wall_click = "ad_wall_click";

    private static final String TAG = "StaticFlurryEvent";

    public static void logThrowable(Throwable e) {
        Log.e(TAG, "throwable", e);
    }

    public static void logBrinedorADEvent(String key, String value) {
        Log.i(TAG, key + ": " + value);
    }
}
