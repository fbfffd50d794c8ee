package com.fenvira;

import android.util.Log;

import com.outside.health_rpt.i18n1000.R;

import e.e.a.b_2;

class ShowNavigationRunnable implements Runnable {

    final BaseJSBridgeAndroid bridge;


    ShowNavigationRunnable(BaseJSBridgeAndroid bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Log.e("ReactNativeJS", "run: 切回主线程");

        e.e.a.k immersionBar = e.e.a.k.c(bridge.getCurrentActivity());//这个方法获取当前的Activity
        // Re-applies the white bar colour along with showing the bars, since hiding does not keep
        // it.
        immersionBar.a(b_2.FLAG_SHOW_BAR);
        immersionBar.c(R.color.white);
        immersionBar.l();
    }
}
