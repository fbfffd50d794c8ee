// Stand-in for Flurry's React Native plug-in (not served here). Its module sets up the parts of
// the Flurry SDK that the app carries when JS initialises Flurry.
package com.flurry.android.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Collections;
import java.util.List;

import app.messaging.NotificationEvents;
import sdk.SdkState;

public class FlurryPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new FlurryModule(reactContext));
  }

  public static class FlurryModule extends ReactContextBaseJavaModule {
    FlurryModule(ReactApplicationContext reactContext) {
      super(reactContext);
    }

    @Override
    public String getName() {
      return "ReactNativeFlurry";
    }

    @ReactMethod
    public void build(String apiKey, boolean withMessaging) {
      SdkState.init(getReactApplicationContext());
      if (withMessaging) {
        NotificationEvents.init(null);
      }
    }
  }
}
