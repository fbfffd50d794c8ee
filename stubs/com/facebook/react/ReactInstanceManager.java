// Stand-in for React Native (not served here). It runs no JS engine: after the first resume it
// makes the React context, has every package make its native modules and tells the listeners.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {

  public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
  }

  private final Context applicationContext;
  private final List<ReactPackage> packages;
  private final String jsBundleFile;
  private final List<ReactInstanceEventListener> listeners = new CopyOnWriteArrayList<>();
  private final List<ReactRootView> attachedRootViews = new ArrayList<>();
  private ReactApplicationContext currentReactContext;
  private Activity currentActivity;
  private boolean creating;

  ReactInstanceManager(Context applicationContext, List<ReactPackage> packages, String jsBundleFile) {
    this.applicationContext = applicationContext;
    this.packages = packages;
    this.jsBundleFile = jsBundleFile;
  }

  public ReactContext getCurrentReactContext() {
    return currentReactContext;
  }

  public String getJSBundleFile() {
    return jsBundleFile;
  }

  public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
    listeners.add(listener);
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
    if (currentReactContext != null) {
      currentReactContext.onHostResume(activity);
    } else if (!creating) {
      creating = true;
      // React Native builds the context in the background and then posts back to the main thread.
      new Handler(Looper.getMainLooper()).post(this::createReactContext);
    }
  }

  public void onHostDestroy(Activity activity) {
    if (activity == currentActivity) {
      currentActivity = null;
      if (currentReactContext != null) {
        currentReactContext.onHostDestroy();
      }
    }
  }

  void attachRootView(ReactRootView rootView) {
    attachedRootViews.add(rootView);
    if (currentReactContext != null) {
      currentReactContext.getNativeModule(UIManagerModule.class).addRootView(rootView);
    }
  }

  void detachRootView(ReactRootView rootView) {
    attachedRootViews.remove(rootView);
  }

  private void createReactContext() {
    ReactApplicationContext context = new ReactApplicationContext(applicationContext);
    List<NativeModule> modules = new ArrayList<>();
    // React Native adds its whole core package here; this stub adds only UIManagerModule, so other
    // core modules resolve to null.
    modules.add(new UIManagerModule(context));
    for (ReactPackage reactPackage : packages) {
      // Unlike React Native, createViewManagers is never called, so the packages' view managers
      // are ignored.
      modules.addAll(reactPackage.createNativeModules(context));
    }
    context.initializeWithModules(modules);
    if (currentActivity != null) {
      context.onHostResume(currentActivity);
    }
    currentReactContext = context;
    // React Native also starts the JS application in each root view; this stub only tags them.
    for (ReactRootView rootView : attachedRootViews) {
      context.getNativeModule(UIManagerModule.class).addRootView(rootView);
    }
    for (ReactInstanceEventListener listener : listeners) {
      listener.onReactContextInitialized(context);
    }
  }
}
