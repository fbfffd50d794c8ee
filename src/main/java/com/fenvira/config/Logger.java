/*
 * Logs error and debug lines under the fixed tag ReactNativeJS.
 */
package com.fenvira.config;

import android.util.Log;

public class Logger {
    private static final String TAG = "ReactNativeJS";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
