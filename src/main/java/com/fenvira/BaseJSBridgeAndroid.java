/*
 * Native module that JavaScript calls by the name BaseJSBridgeAndroid. It hides or shows the
 * system bars, shows toasts, clears caches, forces the screen orientation, opens one of four web
 * screens and forwards captcha data. Bar changes are posted to the current activity's UI thread,
 * and captcha data goes over the default EventBus to MainActivity. The promise from the web-screen
 * call is kept in a public static field.
 */
package com.fenvira;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.fenvira.config.CacheUtils;
import com.fenvira.config.JsonUtils;
import com.fenvira.config.Logger;
import com.fenvira.config.StringHolder;
import com.fenvira.config.ToastHelper;
import com.fenvira.webview.GameActivity;
import com.fenvira.webview.GameActivityOg;
import com.fenvira.webview.GameActivityOgPortrait;
import com.fenvira.webview.GameActivityPortrait;
import com.fenvira.webview.GameInfo;

public class BaseJSBridgeAndroid extends ReactContextBaseJavaModule {

    private static final String TAG = "ReactNativeJS";
    /**
     * Holds the promise from the latest reactGotoAndroidX5Webview call, and this class itself only
     * ever rejects it.
     */
    public static Promise promiseToRn;

    public BaseJSBridgeAndroid(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * RN 中使用的模块名
     */
    @Override
    public String getName() {
        return "BaseJSBridgeAndroid";
    }


    /**
     * RN 调用原生的方法
     */
    @ReactMethod
    public void hideBottomNavigation() {
        try {
            Log.e(TAG, "hideBottomNavigation: 隐藏导航栏和状态栏");
            // React methods run off the main thread, so the bar change is posted to the activity's
            // UI thread. With no current activity this line throws, and the catch below only logs
            // it.
            getCurrentActivity().runOnUiThread(new HideNavigationRunnable(BaseJSBridgeAndroid.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @ReactMethod
    public void showBottomNavigation() {
        try {
            Log.e(TAG, "hideBottomNavigation: 显示导航栏和状态栏");
            getCurrentActivity().runOnUiThread(new ShowNavigationRunnable(BaseJSBridgeAndroid.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * RN 调用原生的方法
     *
     * @param msg 提示内容
     */
    @ReactMethod
    public void androidToast(String msg) {
        try {
            new ToastHelper().show(getReactApplicationContext(), msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * RN 调用原生的方法
     */
    @ReactMethod
    public void clearCache() {
        try {
            // Logs the total cache size before and after clearing, so the effect shows in the log.
            Log.e(TAG, "clearCache:totalCacheSize===" + CacheUtils.getTotalCacheSize(getReactApplicationContext()));
            CacheUtils.clearAll(getReactApplicationContext());
            Log.e(TAG, "clearCache:totalCacheSize===" + CacheUtils.getTotalCacheSize(getReactApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * RN 调用原生的方法
     * 打开原生网页界面
     */
    @ReactMethod
    public void reactGotoAndroidX5Webview(String json, final Promise promise) {
        Log.e(TAG, "reactGotoAndroidX5Webview: 进入原生网页界面");
        try {
            // If the JSON cannot be parsed, the exception is caught below and no screen opens; the
            // promise is then rejected.
            GameInfo gameInfo = JsonUtils.fromJson(json, GameInfo.class);
            Log.e(TAG, "reactGotoAndroidX5Webview: json===" + json);
            // Assigned only after parsing succeeds, so a parse failure leaves the previous promise
            // in place. If starting the activity then fails, this same promise is rejected below.
            promiseToRn = promise;
            // isOg() picks the pair of activities. Orientation "1" picks the non-Portrait one of
            // the pair, and any other value, including null, picks the Portrait one: og with "2"
            // opens GameActivityOgPortrait.
            String orientation = gameInfo.getOrientation();
            if (gameInfo.isOg()) {
                if (TextUtils.equals(orientation, "1")) {
                    GameActivityOg.start(getCurrentActivity(), gameInfo);
                } else {
                    GameActivityOgPortrait.start(getCurrentActivity(), gameInfo);
                }
            } else {
                if (TextUtils.equals(orientation, "1")) {
                    GameActivity.start(getCurrentActivity(), gameInfo);
                } else {
                    GameActivityPortrait.start(getCurrentActivity(), gameInfo);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /**
     * RN 调用原生的方法
     * 收到图形验证码数据
     */
    @ReactMethod
    public void verifyView(String json) {
        Logger.error("图形验证码-收到消息==" + json);
        // MainActivity.customVerity receives this on the main thread and starts the captcha with
        // the JSON; if no subscriber is registered, nothing handles it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StringHolder(json));
    }


    /**
     * RN 调用原生的方法
     * 改变横竖屏
     */
    @ReactMethod
    public void changeOritentation(String status) {
        Log.e(TAG, "changeOritentation: 切換橫豎");
        // Returns quietly when no activity is attached. Status values other than "vertical" and
        // "horizontal" are ignored, so the current orientation stays.
        if (getCurrentActivity() == null) {
            return;
        }
        if (TextUtils.equals("vertical", status)) {
            getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (TextUtils.equals("horizontal", status)) {
            getCurrentActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


}
