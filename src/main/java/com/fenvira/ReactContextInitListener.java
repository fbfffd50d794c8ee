/*
 * Listener that waits for React Native to report that its context is ready, then hands that
 * context to ReactEventEmitter.init. A null context is skipped, and failures in init are only
 * logged.
 */
package com.fenvira;

import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

class ReactContextInitListener implements ReactInstanceManager.ReactInstanceEventListener {

    final MainActivity activity;

    ReactContextInitListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReactContextInitialized(ReactContext reactContext) {
        Log.e("ReactNativeJS", "onReactContextInitialized: context==" + reactContext);
        if (reactContext != null) {
            try {
                ReactEventEmitter.init(reactContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
