/*
 * Receives Tencent QbSdk pre-init callbacks for MainApplication; only the view-init result is
 * logged, and core-init completion is ignored.
 */
package com.fenvira;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

class WebViewInitCallback implements QbSdk.PreInitCallback {
    final MainApplication mainApplication;

    WebViewInitCallback(MainApplication mainApplication) {
        this.mainApplication = mainApplication;
    }

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean result) {
        Log.d("app", " onViewInitFinished is " + result);
    }
}
