/*
 * Writes info-level logcat lines under one fixed tag; ExampleGame routes them to standard output.
 */
package com.norsadex.gamesdk.framework.common.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "norsadex";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
