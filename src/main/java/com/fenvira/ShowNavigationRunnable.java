/*
 * Runnable that BaseJSBridgeAndroid posts to the UI thread. It shows the status and navigation
 * bars of the bridge's current activity again and paints the navigation bar white through
 * ImmersionBar.
 */
package com.fenvira;

import android.util.Log;

import com.outside.health_rpt.i18n1000.R;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

class ShowNavigationRunnable implements Runnable {

    final BaseJSBridgeAndroid bridge;


    ShowNavigationRunnable(BaseJSBridgeAndroid bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Log.e("ReactNativeJS", "run: 切回主线程");

        ImmersionBar immersionBar = ImmersionBar.with(bridge.getCurrentActivity());//这个方法获取当前的Activity
        immersionBar.hideBar(BarHide.FLAG_SHOW_BAR);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.init();
    }
}
