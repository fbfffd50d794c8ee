/*
 * Gives React Native a single native module, TransitionsModule, built on the app's React context.
 */
package com.swmansion.reanimated;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.swmansion.reanimated.transition.TransitionsModule;

import java.util.Collections;
import java.util.List;

public class ReanimatedPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // singletonList is immutable, so nothing can be added to the returned list later.
        return Collections.singletonList(new TransitionsModule(reactContext));
    }
}
