package com.fenvira.base;

import android.graphics.Color;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * BaseToolbarActivity posts this with a 50 ms delay. Both branches pass the view to statusBar.
 * Only whiteText also passes "#ffffff", and init() runs last in both.
 */
class StatusBarRunnable implements Runnable {
    final BaseToolbarActivity activity;
    final boolean whiteText;
    final ImmersionBar statusBar;
    final View view;

    StatusBarRunnable(BaseToolbarActivity activity, boolean whiteText, ImmersionBar statusBar, View view) {
        this.activity = activity;
        this.whiteText = whiteText;
        this.statusBar = statusBar;
        this.view = view;
    }

    public void run() {
        if (this.whiteText) {
            this.statusBar.titleBar(this.view);
            this.statusBar.statusBarColorInt(Color.parseColor("#ffffff"));
        } else {
            this.statusBar.titleBar(this.view);
        }
        this.statusBar.init();
    }
}
