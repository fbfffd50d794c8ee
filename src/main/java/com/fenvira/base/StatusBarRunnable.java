package com.fenvira.base;

import android.graphics.Color;
import android.view.View;

import e.e.a.k;

/**
 * BaseToolbarActivity posts this with a 50 ms delay. Both branches pass the view to statusBar.
 * Only whiteText also passes "#ffffff", and l() runs last in both.
 */
class StatusBarRunnable implements Runnable {
    final BaseToolbarActivity activity;
    final boolean whiteText;
    final k statusBar;
    final View view;

    StatusBarRunnable(BaseToolbarActivity activity, boolean whiteText, k statusBar, View view) {
        this.activity = activity;
        this.whiteText = whiteText;
        this.statusBar = statusBar;
        this.view = view;
    }

    public void run() {
        k localStatusBar;
        if (this.whiteText) {
            localStatusBar = this.statusBar;
            localStatusBar.b(this.view);
            localStatusBar.a(Color.parseColor("#ffffff"));
        } else {
            localStatusBar = this.statusBar;
            localStatusBar.b(this.view);
        }
        localStatusBar.l();
    }
}
