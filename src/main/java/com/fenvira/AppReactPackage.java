/*
 * Exposes native code to React Native. It adds no custom views and registers a single native
 * module, BaseJSBridgeAndroid, which is built with the app's React context so JavaScript can call
 * its methods.
 */
package com.fenvira;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppReactPackage implements ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        List<NativeModule> modules = new ArrayList<>();
        // The module gets the React context, which it later uses to find the current activity and
        // the app's resources.
        modules.add(new BaseJSBridgeAndroid(reactApplicationContext));
        return modules;
    }
}
