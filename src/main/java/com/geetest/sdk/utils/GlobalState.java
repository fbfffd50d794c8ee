package com.geetest.sdk.utils;

public class GlobalState {
    /**
     * The challenge whose timing the next completed session reports; "" when there is none.
     */
    public static String pendingReportId = "";
}
