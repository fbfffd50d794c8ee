/*
 * Launches MainActivity from the package's launcher intent and then idles the main looper, so
 * anything posted during startup has run before a test looks at it. The other helpers read through
 * the application's React host at the moment they are called: reactContext, native modules by
 * name, and the newest recorded JavaScript call, taken from the context's jsCalls list. The tests
 * call them after main.
 */
package com.fenvira;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Starts the app as Android does: MainActivity from the launcher intent, the main looper idled.
 */
public final class Launch {

    public static ActivityController<MainActivity> main() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // Idling here runs work queued on the main looper during create, start and resume before
        // the controller is handed back.
        idle();
        return controller;
    }

    public static MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    public static ReactContext reactContext() {
        return app().getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    @SuppressWarnings("unchecked")
    public static <T extends NativeModule> T module(String name) {
        return (T) reactContext().getNativeModules().get(name);
    }

    /**
     * The last call made on a JS module, as [method, arguments...].
     */
    public static Object[] lastJsCall() {
        List<Object[]> calls = reactContext().jsCalls;
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
