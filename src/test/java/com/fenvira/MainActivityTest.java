/*
 * Robolectric tests of the app's entry activity and the native bridge module it exposes to
 * JavaScript. Each test starts MainActivity through Launch, then checks one area: the root view's
 * props, the notification prompt, task-root handling, the React package list, or the bridge's bar,
 * toast, cache and orientation calls. The controller field holds the launched activity so that the
 * After method can tear it down. A test that destroys the activity itself sets the field to null
 * so teardown is not repeated.
 */
package com.fenvira;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.InsetsController;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.appcompat.app.AlertDialog;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.fenvira.config.DeviceIdUtils;
import com.microsoft.codepush.react.CodePush;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @After
    public void destroy() {
        // Null when a test kept no controller or already destroyed it itself.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void startGivesTheRootViewItsComponentAndLaunchOptions() {
        controller = Launch.main();
        MainActivity activity = controller.get();

        // The React root view is expected as the first child of the content frame, carrying the
        // launch options as its app properties.
        ReactRootView rootView = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("FENVIRA", rootView.getJSModuleName());
        Bundle options = rootView.getAppProperties();
        assertEquals(DeviceIdUtils.getDeviceId(activity).toString(), options.getString("phoneId"));
        assertEquals("i18n1000", options.getString("stationCode"));
        assertEquals("i18n", options.getString("domainOwn"));
        assertEquals("1.0.0", options.getString("appVersion"));
        assertEquals("24", options.getString("actionBarHeight"));
        assertEquals("0", options.getString("navigationBarHeight"));
        assertFalse(options.getBoolean("hasNotchScreen"));
        assertEquals(0, options.getInt("notchHeight"));

        assertTrue(EventBus.getDefault().isRegistered(activity));
        assertNotNull(activity.geetestUtils);
        assertNull(ShadowDialog.getLatestDialog());
        // the React context came after resume and the emitter sends through it
        ReactEventEmitter.getInstance().emitEvent("hello", "world");
        assertArrayEquals(new Object[] {"emit", "hello", "world"}, Launch.lastJsCall());
        // The bridge module must point back at this same activity, so bridge calls act on the
        // launched instance.
        assertSame(activity, Launch.<BaseJSBridgeAndroid>module("BaseJSBridgeAndroid").getCurrentActivity());
    }

    @Test
    public void withNotificationsOffThePromptOpensTheNotificationSettings() {
        // Notifications are switched off before launch so the activity shows its prompt during
        // startup; its positive button must start the app-notification settings screen for this
        // package.
        shadowOf(Launch.app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        controller = Launch.main();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((AlertDialog) prompt).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle so any work the click queued on the main looper has run before the started intent
        // is read.
        Launch.idle();
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(Launch.app().getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void launcherStartOnTopOfARunningTaskFinishesAndDestroyReleases() {
        // Built without setup so the task-root flag can be set to false before create; create
        // alone must then have called finish.
        Intent launch = Launch.app().getPackageManager().getLaunchIntentForPackage(Launch.app().getPackageName());
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, launch);
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());

        // A finishing activity is still driven through start and resume: the emitter singleton
        // must exist after resume, and destroy must clear it along with the EventBus registration.
        second.start().resume();
        Launch.idle();
        assertNotNull(ReactEventEmitter.getInstance());
        second.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(second.get()));
        assertNull(ReactEventEmitter.getInstance());
    }

    @Test
    public void hostListsEveryPackageThenCodePushForTheStation() {
        controller = Launch.main();
        // The list is checked by position: index 6 must be the app's own package and the last of
        // 24 must be CodePush, whose deployment key is the station code from the launch options
        // followed by -production.
        List<ReactPackage> packages = ((MainReactNativeHost) Launch.app().getReactNativeHost()).getPackages();

        assertEquals(24, packages.size());
        assertTrue(packages.get(6) instanceof AppReactPackage);
        CodePush codePush = (CodePush) packages.get(23);
        assertEquals("http://127.0.0.1:3000/", CodePush.getServiceUrl());
        assertEquals("i18n1000-production", codePush.getDeploymentKey());
        // The app package's first native module must be the bridge; it is created here on a fresh
        // context, apart from the running host.
        assertEquals("BaseJSBridgeAndroid", new AppReactPackage()
                .createNativeModules(new ReactApplicationContext(Launch.app())).get(0).getName());
    }

    @Test
    public void bridgeHidesAndShowsTheBars() {
        controller = Launch.main();
        BaseJSBridgeAndroid bridge = Launch.module("BaseJSBridgeAndroid");
        InsetsController bars = (InsetsController) controller.get().getWindow().getDecorView().getWindowInsetsController();
        // The mask keeps only the status and navigation bar bits, so other requested types don't
        // affect the comparisons below.
        int systemBars = WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars();

        bridge.hideBottomNavigation();
        // Idle so any work the call queued on the main looper is done before the requested types
        // are read.
        Launch.idle();
        assertEquals(0, bars.getRequestedVisibleTypes() & systemBars);

        // Black is set first, so the white asserted afterwards can only have come from
        // showBottomNavigation.
        controller.get().getWindow().setNavigationBarColor(Color.BLACK);
        bridge.showBottomNavigation();
        Launch.idle();
        assertEquals(systemBars, bars.getRequestedVisibleTypes() & systemBars);
        assertEquals(Color.WHITE, controller.get().getWindow().getNavigationBarColor());
    }

    @Test
    public void bridgeToastsClearsCachesAndTurnsTheScreen() throws Exception {
        controller = Launch.main();
        BaseJSBridgeAndroid bridge = Launch.module("BaseJSBridgeAndroid");

        bridge.androidToast("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        // A 1536-byte file in a subfolder of the cache dir: 1536 / 1024 = 1.5, which the log must
        // print as 1.50KB before clearing and 0B after.
        File cached = new File(Launch.app().getCacheDir(), "pages/page.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[1536]);
        }
        // Clearing the log first makes entries 0 and 1 for the tag the two sizes written by this
        // clearCache call.
        ShadowLog.clear();
        bridge.clearCache();
        assertFalse(cached.exists());
        // The subfolder must go as well as the file, since the cache dir has to end up with no
        // entries at all.
        assertEquals(0, Launch.app().getCacheDir().list().length);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ReactNativeJS");
        assertEquals("clearCache:totalCacheSize===1.50KB", logs.get(0).msg);
        assertEquals("clearCache:totalCacheSize===0B", logs.get(1).msg);

        MainActivity activity = controller.get();
        bridge.changeOritentation("horizontal");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // sideways is not a known value; after the horizontal call the orientation must still be
        // landscape, and only vertical brings back portrait.
        bridge.changeOritentation("sideways");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        bridge.changeOritentation("vertical");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        controller.pause().stop().destroy();
        // Nulled so the After method does not destroy the activity a second time; after destroy,
        // bridge calls must neither throw nor change the orientation.
        controller = null;
        bridge.changeOritentation("horizontal");
        bridge.hideBottomNavigation();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
