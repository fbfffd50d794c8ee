package com.fenvira;

import android.util.Log;

import e.e.a.b_2;

class HideNavigationRunnable implements Runnable {

    final BaseJSBridgeAndroid bridge;


    HideNavigationRunnable(BaseJSBridgeAndroid bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Log.e("ReactNativeJS", "run: 切回主线程");

        // Uses whatever activity is current at run time, which may differ from the one current
        // when the task was posted.
        e.e.a.k immersionBar = e.e.a.k.c(bridge.getCurrentActivity());//这个方法获取当前的Activity
        immersionBar.a(b_2.FLAG_HIDE_BAR);
        immersionBar.l();
    }
}
