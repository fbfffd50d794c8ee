// Stand-in for React Native (not served here): makes the root view, starts the main component in
// it with the launch options and passes resume and destroy on to the instance manager.
package com.facebook.react;

import android.os.Bundle;

public class ReactActivityDelegate {
  private final ReactActivity activity;
  private final String mainComponentName;
  private ReactRootView reactRootView;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  protected Bundle getLaunchOptions() {
    return null;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(activity);
  }

  protected ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) activity.getApplication()).getReactNativeHost();
  }

  protected void onCreate(Bundle savedInstanceState) {
    reactRootView = createRootView();
    reactRootView.startReactApplication(
        getReactNativeHost().getReactInstanceManager(), mainComponentName, getLaunchOptions());
    activity.setContentView(reactRootView);
  }

  protected void onResume() {
    getReactNativeHost().getReactInstanceManager().onHostResume(activity);
  }

  protected void onDestroy() {
    if (reactRootView != null) {
      reactRootView.unmountReactApplication();
      reactRootView = null;
    }
    getReactNativeHost().getReactInstanceManager().onHostDestroy(activity);
  }
}
