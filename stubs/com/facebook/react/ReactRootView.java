// Stand-in for React Native (not served here): the root view that a JS component renders into.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private ReactInstanceManager reactInstanceManager;
  private String jsModuleName;
  private Bundle appProperties;
  private int rootViewTag;

  public ReactRootView(Context context) {
    super(context);
  }

  public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
    reactInstanceManager = manager;
    jsModuleName = moduleName;
    appProperties = initialProperties;
    // Unlike React Native, this never starts building the React context; the instance manager
    // waits for a host resume.
    manager.attachRootView(this);
  }

  public void unmountReactApplication() {
    if (reactInstanceManager != null) {
      reactInstanceManager.detachRootView(this);
      reactInstanceManager = null;
    }
  }

  public String getJSModuleName() {
    return jsModuleName;
  }

  public Bundle getAppProperties() {
    return appProperties;
  }

  public int getRootViewTag() {
    return rootViewTag;
  }

  public void setRootViewTag(int rootViewTag) {
    this.rootViewTag = rootViewTag;
  }
}
