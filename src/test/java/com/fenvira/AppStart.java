/*
 * Boots MainApplication and its launcher activity under Robolectric and drains the main looper. It
 * then prints the activity's component, the React root view's module name and launch options, the
 * native modules registered, and each call sent to JS. It asserts nothing; the printed lines are
 * its result.
 */
package com.fenvira;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Starts the app as Android does, with Robolectric as its host, and prints what came up. The
 * README's start command runs it; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        // The package's launch intent gives the activity the same intent a launcher would.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Running the queued main-thread work makes the React context, its modules and the JS
        // calls exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The root view is taken as the first child of the content frame, so the cast needs the
        // activity to have set the ReactRootView as its content.
        ReactRootView rootView = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Bundle options = rootView.getAppProperties();
        System.out.println("started: " + activity.getComponentName().flattenToShortString()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("root view: " + rootView.getClass().getSimpleName() + ", component " + rootView.getJSModuleName());
        for (String key : options.keySet()) {
            System.out.println("  launch option " + key + " = " + options.get(key));
        }
        ReactContext reactContext = application.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        System.out.println("native modules: " + reactContext.getNativeModules().keySet());
        for (Object[] call : reactContext.jsCalls) {
            System.out.println("sent to JS: " + Arrays.toString(call));
        }
    }
}
