/*
 * Runnable that BaseJSBridgeAndroid posts to the UI thread. It hides both the status bar and the
 * navigation bar of the bridge's current activity through ImmersionBar.
 */
package com.fenvira;

import android.util.Log;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

class HideNavigationRunnable implements Runnable {

    final BaseJSBridgeAndroid bridge;


    HideNavigationRunnable(BaseJSBridgeAndroid bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        Log.e("ReactNativeJS", "run: 切回主线程");

        ImmersionBar immersionBar = ImmersionBar.with(bridge.getCurrentActivity());//这个方法获取当前的Activity
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
    }
}
