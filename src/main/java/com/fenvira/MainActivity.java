/*
 * Hosts the React Native UI and a captcha dialog. The nested delegate builds a gesture-enabled
 * root view and passes device, channel and screen-inset values to JavaScript as launch options. It
 * also registers the activity on the default EventBus and creates the captcha helper, and its
 * onDestroy undoes both. Captcha data from JavaScript arrives as a StringHolder in customVerity on
 * the main thread. On each resume the activity styles the system bars and registers a listener
 * that initialises ReactEventEmitter once the React context is ready.
 */
package com.fenvira;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.outside.health_rpt.i18n1000.R;
import com.fenvira.config.AppUtils;
import com.fenvira.config.DeviceIdUtils;
import com.fenvira.config.Logger;
import com.fenvira.config.NotificationUtils;
import com.fenvira.config.ScreenUtils;
import com.fenvira.config.StringHolder;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.NotchUtils;
import com.microsoft.codepush.react.CodePush;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ReactActivity {

  /**
   * Rebuilt on every captcha request. The helper below is created in the delegate's onCreate and
   * is then used by customVerity, onConfigurationChanged and onDestroy.
   */
  private GT3ConfigBean configBean;
  GT3GeetestUtils geetestUtils;

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "FENVIRA";
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    Log.e(TAG, "onWindowFocusChanged: hasFocus==" + hasFocus);
    if (hasFocus) {
      Log.e(TAG, "onWindowFocusChanged: 设置1");
    } else {
      Log.e(TAG, "onWindowFocusChanged: 设置2");
    }
  }

  private static final String TAG = "ReactNativeJS";


  /**
   * Shows the prompt only while notifications are disabled, so it comes back on each onCreate
   * until they are turned on.
   */
  private void requestPermissions() {
    // 检查通知权限
    if (!NotificationUtils.isNotificationsEnabled(this)) {
      // 显示自定义弹框
      NotificationUtils.showUpdateDialog(this);
    }
  }


  /**
   * 将站点定义的区分渠道入参做转化
   */
  private String resolveDomainOwn(String pu) {
    // Branch order matters because prefixes overlap: "oguat" must be tested before "og", and a
    // prefix that is checked first always wins. Unknown codes give "".
    String domainOwn;
    // Each code is tested in this order and the first match wins: "op6x" gives "op666", "newpuat5"
    // and "twnpuat1" both give "twnpuat", and "abc" gives the empty string.
    if (pu.startsWith("oguat")) {
      domainOwn = "oguat";
    } else if (pu.startsWith("og")) {
      domainOwn = "og";
    } else if (pu.startsWith("reop1")) {
      domainOwn = "reop1";
    } else if (pu.startsWith("reop3")) {
      domainOwn = "reop3";
    } else if (pu.startsWith("reop4")) {
      domainOwn = "reop4";
    } else if (pu.startsWith("i18n")) {
      domainOwn = "i18n";
    } else if (pu.startsWith("op1")) {
      domainOwn = "op1";
    } else if (pu.startsWith("op2")) {
      domainOwn = "op2";
    } else if (pu.startsWith("op3")) {
      domainOwn = "op3";
    } else if (pu.startsWith("op6")) {
      domainOwn = "op666";
    } else if (pu.startsWith("puat0")) {
      domainOwn = "puat0";
    } else if (pu.startsWith("uat2")) {
      domainOwn = "uat2";
    } else if (pu.startsWith("psit0")) {
      domainOwn = "psit0";
    } else if (pu.startsWith("sit")) {
      domainOwn = "sit";
    } else if (pu.startsWith("haitian")) {
      domainOwn = "haitian";
    } else if (pu.startsWith("psit1")) {
      domainOwn = "psit1";
    } else if (pu.startsWith("psit2")) {
      domainOwn = "psit2";
    } else if (pu.startsWith("psit3")) {
      domainOwn = "psit3";
    } else if (pu.startsWith("puat1")) {
      domainOwn = "puat1";
    } else if (pu.startsWith("puat2")) {
      domainOwn = "puat2";
    } else if (pu.startsWith("xuat")) {
      domainOwn = "xuat";
    } else if (pu.startsWith("twxuat")) {
      domainOwn = "twxuat";
    } else if (pu.startsWith("newsit")) {
      domainOwn = "newsit";
    } else if (pu.startsWith("newpsit3")) {
      domainOwn = "newpsit3";
    } else if (pu.startsWith("twnpuat") || pu.startsWith("newpuat")) {
      domainOwn = "twnpuat";
    } else if (pu.startsWith("twpuat")) {
      domainOwn = "twpuat";
    } else {
      domainOwn = "";
    }
    return domainOwn;
  }



  /**
   * ReactActivity forwards its lifecycle calls to this delegate. Its onCreate runs inside
   * MainActivity.onCreate's super call, so the captcha helper exists before requestPermissions
   * runs.
   */
  public class MainActivityDelegate extends ReactActivityDelegate {

    public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
      super(activity, mainComponentName);
    }

    @Override
    protected ReactRootView createRootView() {
      // The gesture-handler root view is needed for react-native-gesture-handler touches to reach
      // JavaScript.
      ReactRootView reactRootView = new RNGestureHandlerEnabledRootView(MainActivity.this);
      return reactRootView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // An instance that is not the task root but was started from the launcher with ACTION_MAIN
      // sits on top of an existing task. It finishes itself so the earlier instance stays in
      // front.
      if (!isTaskRoot()) {
        final Intent intent = getIntent();
        if (intent != null) {
          final String action = intent.getAction();
          if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
              && Intent.ACTION_MAIN.equals(action)) {
            MainActivity.this.finish();
          }
        }
      }
      // Runs even if finish() was called above, so the EventBus registration and the captcha
      // helper always exist before onDestroy() tears them down.
      initGeetest();
    }

    @Override
    protected void onDestroy() {
      // Unregistering stops customVerity from being called on a destroyed activity, and the
      // captcha helper is released with it.
      super.onDestroy();
      EventBus.getDefault().unregister(MainActivity.this);
      geetestUtils.destory();
    }

    @Override
    protected Bundle getLaunchOptions() {
      Bundle initialProperties = new Bundle();

      // The station code comes from a string resource. It is sent both as it is and cut down to
      // its channel prefix by resolveDomainOwn.
      String originStationCode = getResources().getString(R.string.station_code);
      Log.e(TAG, "getLaunchOptions: stationCode==" + originStationCode);
      String domainOwn = resolveDomainOwn(originStationCode);

      boolean hasNotchScreen = NotchUtils.hasNotchScreen(MainActivity.this);
      // Every height goes through ScreenUtils.toDp before it is sent. The two bar heights are sent
      // as strings, notchHeight as an int and hasNotchScreen as a boolean.
      int notchHeight = ScreenUtils.toDp(NotchUtils.getNotchHeight(MainActivity.this));

      Log.e(TAG, "getLaunchOptions: hasNotchScreen==" + hasNotchScreen);
      Log.e(TAG, "getLaunchOptions: notchHeight==" + notchHeight);

      int actionBarHeight = ScreenUtils.toDp(ImmersionBar.getStatusBarHeight(MainActivity.this));
      int navigationBarHeight = ScreenUtils.toDp(ImmersionBar.getNavigationBarHeight(MainActivity.this));

      Log.e(TAG, "getLaunchOptions: actionBarHeight==" + actionBarHeight);
      Log.e(TAG, "getLaunchOptions: navigationBarHeight==" + navigationBarHeight);

      String phoneId = DeviceIdUtils.getDeviceId(getApplicationContext()).toString();

      initialProperties.putString("phoneId", phoneId);//设备 id
      initialProperties.putString("stationCode", originStationCode);//android 渠道编码, oguat,og
      initialProperties.putString("domainOwn", domainOwn);//android 渠道编码, oguat,og
      initialProperties.putString("appVersion", AppUtils.getVersionName(getApplicationContext()));
      initialProperties.putString("actionBarHeight", actionBarHeight + "");//状态栏的高度
      initialProperties.putString("navigationBarHeight", navigationBarHeight + "");//底部导航栏的高度
      initialProperties.putBoolean("hasNotchScreen", hasNotchScreen);//是否是刘海屏手机
      initialProperties.putInt("notchHeight", notchHeight);//刘海的高度


      return initialProperties;
    }


    /**
     * EventBus throws if the same subscriber registers twice, so this must run only once per
     * activity instance.
     */
    private void initGeetest() {
      // 注册 EventBus
      EventBus.getDefault().register(MainActivity.this);
      //初始化极验工具类
      geetestUtils = new GT3GeetestUtils(MainActivity.this);
    }

  }

  /**
   * Handles captcha data from BaseJSBridgeAndroid.verifyView on the main thread. A new config is
   * built and passed to init, and the custom flow is started. Only then is the received JSON set
   * as api1 data and getGeetest called. If the message is not valid JSON, the flow has started but
   * getGeetest is never called.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void customVerity(StringHolder message) {
    Logger.error("开启验证窗口");

    configBean = new GT3ConfigBean();
    //设置验证模式
    configBean.setPattern(1);
    //设置点击灰色区域是否消失
    configBean.setCanceledOnTouchOutside(false);
    //设置语言
    configBean.setLang(null);
    //设置加载webview超时时间，单位毫秒
    configBean.setTimeout(10000);
    //设置webview请求超时
    configBean.setWebviewTimeout(10000);
    //设置回调监听
    configBean.setListener(new GeetestListener(this));
    //初始化配置
    geetestUtils.init(configBean);
    // 开启验证
    geetestUtils.startCustomFlow();

    try {
      configBean.setApi1Json(new JSONObject(message.getValue()));
      //传入收到的验证json并开始验证
      geetestUtils.getGeetest();
    } catch (JSONException e) {
      e.printStackTrace();
    }


  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    // Replaces ReactActivity's default delegate, so the custom root view, launch options and
    // lifecycle hooks above are used.
    return new MainActivityDelegate(this, getMainComponentName());
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Lays out the captcha dialog again for the new configuration. This depends on geetestUtils
    // having been created in the delegate's onCreate.
    geetestUtils.changeDialogLayout();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestPermissions();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    //清除事件
    try {
      // Any failure while clearing ReactEventEmitter is only logged, so destruction still
      // completes.
      ReactEventEmitter.getInstance().clear();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    Log.e(TAG, "onResume: serviceUrl==" + CodePush.getServiceUrl());
    // Applied on every resume, so the white navigation bar comes back whenever the activity
    // returns to the foreground.
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.navigationBarColor(R.color.white);
    immersionBar.init();
    ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
    Log.e(TAG, "onReactContextInitialized: currentReactContext==" + reactInstanceManager.getCurrentReactContext());
    // When the React context is created, the listener hands it to ReactEventEmitter.init.
    reactInstanceManager.addReactInstanceEventListener(new ReactContextInitListener(MainActivity.this));
  }
}
