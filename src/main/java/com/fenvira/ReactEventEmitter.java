/*
 * Keeps one process-wide emitter that holds a React context and sends named string events to
 * JavaScript through RCTDeviceEventEmitter. init replaces the instance. clear drops both the
 * instance and that object's context; after that, getInstance returns null until init runs again.
 */
package com.fenvira;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ReactEventEmitter {
    private ReactContext reactContext;
    private static ReactEventEmitter instance;

    public ReactEventEmitter(ReactContext context) {
        this.reactContext = context;
    }

    public static void init(ReactContext context) {
        instance = new ReactEventEmitter(context);
    }

    public static ReactEventEmitter getInstance() {
        return instance;
    }

    public void clear() {
        if (instance != null) {
            instance = null;
        }

        if (this.reactContext != null)
            this.reactContext = null;
    }

    public void emitEvent(String eventName, String msg) {
        // A cleared emitter drops events silently instead of throwing.
        if (reactContext != null) {
            WritableMap map = Arguments.createMap();
            map.putString("message", msg);
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, msg);
        }
    }
}
