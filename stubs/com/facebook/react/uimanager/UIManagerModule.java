// Stand-in for React Native (not served here): the UI manager. Root views get tags 1, 11, 21 …
// and UI blocks run on the main thread with the native view hierarchy.
package com.facebook.react.uimanager;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class UIManagerModule extends ReactContextBaseJavaModule {
  private final NativeViewHierarchyManager nativeViewHierarchyManager = new NativeViewHierarchyManager();
  private int nextRootViewTag = 1;

  public UIManagerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "UIManager";
  }

  public int addRootView(ReactRootView rootView) {
    int tag = nextRootViewTag;
    nextRootViewTag += 10;
    rootView.setRootViewTag(tag);
    nativeViewHierarchyManager.addRootView(tag, rootView);
    return tag;
  }

  public void addUIBlock(UIBlock block) {
    new Handler(Looper.getMainLooper()).post(() -> block.execute(nativeViewHierarchyManager));
  }
}
