/*
 * Writes info and debug lines under the tag Geetest, with the caller's tag as a prefix of the
 * message, for example "Reporter: …".
 */
package com.geetest.sdk.utils;

import android.util.Log;

public class GtLogUtil {
    private static final String TAG = "Geetest";

    public static void log(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }
}
