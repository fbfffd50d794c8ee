// Stand-in for React Native (not served here). There is no JS engine: every call made on a
// JavaScriptModule is kept, in order, in jsCalls (the method's name, then its arguments).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
  public final List<Object[]> jsCalls = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public void initializeWithModules(List<NativeModule> modules) {
    for (NativeModule module : modules) {
      // A second module with the same name silently replaces the first, where React Native's
      // module registration throws unless overriding is allowed.
      nativeModules.put(module.getName(), module);
    }
  }

  public Map<String, NativeModule> getNativeModules() {
    return nativeModules;
  }

  public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
    for (NativeModule module : nativeModules.values()) {
      if (moduleInterface.isInstance(module)) {
        return moduleInterface.cast(module);
      }
    }
    return null;
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          List<Object> call = new ArrayList<>();
          call.add(method.getName());
          if (args != null) {
            Collections.addAll(call, args);
          }
          jsCalls.add(call.toArray());
          return null;
        }));
  }

  /**
   * Unlike React Native, no lifecycle event listeners hear of resume or destroy.
   */
  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  public void onHostDestroy() {
    currentActivity = null;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }
}
