/*
 * Application entry point. It stores itself in the static appContext, turns on WebView debugging
 * only for debuggable builds, and loads React Native's native libraries through SoLoader. It then
 * starts the X5 web engine with WebViewInitCallback, and it supplies the ReactNativeHost that
 * activities get through getReactNativeHost.
 */
package com.fenvira;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.tencent.smtt.sdk.QbSdk;

public class MainApplication extends Application implements ReactApplication {

  public static Context appContext;

  private final ReactNativeHost reactNativeHost =
      new MainReactNativeHost(this, this);

  private static void initContext(Context context){
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = this;
    // The FLAG_DEBUGGABLE bit is set only for debuggable builds, so release builds keep WebView
    // debugging off.
    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    SoLoader.init(this, false);

    initContext(this);

    // 腾讯X5内核初始化
    WebViewInitCallback tbsListener = new WebViewInitCallback(this);
    QbSdk.initX5Environment(getApplicationContext(), tbsListener);
  }

}
