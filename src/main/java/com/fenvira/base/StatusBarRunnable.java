package com.fenvira.base;

import android.graphics.Color;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

/**
 * BaseToolbarActivity posts this with a 50 ms delay. Both branches pass the view to statusBar.
 * Only whiteText also passes "#ffffff", and l() runs last in both.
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
        ImmersionBar localStatusBar;
        if (this.whiteText) {
            localStatusBar = this.statusBar;
            localStatusBar.titleBar(this.view);
            localStatusBar.statusBarColorInt(Color.parseColor("#ffffff"));
        } else {
            localStatusBar = this.statusBar;
            localStatusBar.titleBar(this.view);
        }
        localStatusBar.init();
    }
}
