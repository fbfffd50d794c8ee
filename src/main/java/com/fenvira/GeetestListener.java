/*
 * Receives Geetest captcha callbacks for MainActivity and reports the outcome to JavaScript as a
 * "verifygetmsg" event. A dialog result is forwarded unchanged and the dialog is dismissed. A
 * failure or a close sends an empty string, so JavaScript reads an empty message as no result. The
 * other callbacks only log.
 */
package com.fenvira;

import android.util.Log;

import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3Listener;

class GeetestListener extends GT3Listener {
    final MainActivity mainActivity;

    GeetestListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDialogResult(String result) {
        Log.e("ReactNativeJS", "GT3BaseListener-->onDialogResult-->" + result);
        Log.e("ReactNativeJS", "onDialogResult: enter");
        // Needs ReactEventEmitter.init to have run first; before that, getInstance() returns null.
        ReactEventEmitter.getInstance().emitEvent("verifygetmsg", result);
        mainActivity.geetestUtils.dismissGeetestDialog();
    }

    public void onStatistics(String result) {
        Log.e("ReactNativeJS", "GT3BaseListener-->onStatistics-->" + result);
    }

    public void onApi1Result(String result) {
        Log.e("ReactNativeJS", "GT3BaseListener-->onApi1Result-->" + result);
    }

    public void onApi2Result(String result) {
        Log.e("ReactNativeJS", "GT3BaseListener-->onApi2Result-->" + result);
    }

    public void onSuccess(String result) {
        Log.e("ReactNativeJS", "GT3BaseListener-->onSuccess-->" + result);
    }

    public void onFailed(GT3ErrorBean error) {
        Log.e("ReactNativeJS", "GT3BaseListener-->onFailed-->" + error.toString());
        // The empty string tells JavaScript that the check produced no result.
        ReactEventEmitter.getInstance().emitEvent("verifygetmsg", "");
    }

    public void onClosed(int closeType) {
        Log.e("ReactNativeJS", "GT3BaseListener-->onClosed-->" + closeType);
        ReactEventEmitter.getInstance().emitEvent("verifygetmsg", "");
    }

    public void onButtonClick() {
    }

    public void onDialogReady(String msg) {
        Log.e("ReactNativeJS", "GT3BaseListener-->onDialogReady-->" + msg);
    }
}
