/*
 * Exposes animateNextTransition to JavaScript under the name ReanimatedTransitionManager; each
 * call queues a UI block on the UIManager that applies the config's transitions to the given root
 * view.
 */
package com.swmansion.reanimated.transition;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.UIManagerModule;

public class TransitionsModule extends ReactContextBaseJavaModule {

    public TransitionsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds the module by this name, so changing it breaks its callers.
        return "ReanimatedTransitionManager";
    }

    /**
     * Runs the config's "transitions" on the view rootTag, on the UI thread.
     */
    @ReactMethod
    public void animateNextTransition(int rootTag, ReadableMap config) {
        // addUIBlock runs the block on the UI thread with the next batch of view updates, not at
        // once.
        getReactApplicationContext().getNativeModule(UIManagerModule.class)
                .addUIBlock(new ApplyTransitionsBlock(this, rootTag, config));
    }
}
