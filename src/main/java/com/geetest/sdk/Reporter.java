package com.geetest.sdk;

import com.geetest.sdk.utils.GtLogUtil;

/**
 * Reports how long a challenge took, from its session's start to its end.
 */
public class Reporter {
    public static void report(String id, long timeStart, long timeEnd) {
        GtLogUtil.log("Reporter", "challenge " + id + " took " + (timeEnd - timeStart) + " ms");
    }
}
