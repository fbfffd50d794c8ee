package com.geetest.sdk.dialog.views;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The captcha dialog's size: nine tenths of the screen's shorter side, square.
 */
public class GtDialogSize {
    public static int WIDTH;
    public static int HEIGHT;

    public static void update(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WIDTH = Math.min(metrics.widthPixels, metrics.heightPixels) * 9 / 10;
        HEIGHT = WIDTH;
    }
}
