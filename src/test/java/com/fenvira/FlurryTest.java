/*
 * Tests notification and remote-config handling with Flurry both before and after JS initialises
 * it. A clicked notification opens MainActivity, or an activity for its action when one resolves,
 * and it is logged as PushOpened only after initialisation. Cancels are logged and non-Flurry
 * notifications are not. FlurryConfig fetches from LocalServer and then activates. Logged events
 * are read from the sessions AnalyticsSession has ended.
 */
package com.fenvira;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.flurry.android.marketing.messaging.notification.NotificationClickedReceiver;
import com.flurry.android.reactnative.FlurryPackage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.agent.marketing.module.AnalyticsSession;
import app.messaging.NotificationEvents;
import app.messaging.NotificationUtil;
import config.ConfigListener;
import config.FlurryConfig;
import sdk.SdkState;
import standin.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class FlurryTest {
    private ActivityController<MainActivity> main;

    @Before
    public void start() {
        // Flurry is set up once per process; each test starts from a process where it is not.
        ReflectionHelpers.setStaticField(NotificationEvents.class, "initialized", false);
        // With context null, SdkState.isInitialized is false, which the checks made before
        // initFlurryFromJs rely on.
        ReflectionHelpers.setStaticField(SdkState.class, "context", null);
        main = Launch.main();
        // Drops activities started during launch, so click sees only what its own broadcast
        // started.
        shadowOf(Launch.app()).clearNextStartedActivities();
    }

    @After
    public void destroy() {
        main.pause().stop().destroy();
    }

    private static void initFlurryFromJs() {
        // Calls the React module's build with a key and a flag, as JS would, which initialises
        // Flurry for the rest of the test.
        Launch.<FlurryPackage.FlurryModule>module("ReactNativeFlurry").build("API_KEY", true);
    }

    private static Intent click(FlurryMessage message) {
        // Sends a click broadcast carrying the message as "flurryMessage", or no extra when
        // message is null, then returns the next started activity, or null if none.
        Intent intent = new Intent(Launch.app(), NotificationClickedReceiver.class);
        if (message != null) {
            intent.putExtra("flurryMessage", message);
        }
        Launch.app().sendBroadcast(intent);
        Launch.idle();
        return shadowOf(Launch.app()).getNextStartedActivity();
    }

    private static List<String> lastSession() {
        List<List<String>> sessions = AnalyticsSession.getEndedSessions();
        // Each entry is an event name followed by its parameter map's text, so PushOpened with
        // offer b reads "Flurry.PushOpened{offer=b}". Index 1 is the event just after the
        // session's start entry.
        return sessions.get(sessions.size() - 1);
    }

    @Test
    public void aClickOpensTheAppOrItsActionAndIsLoggedOnceFlurryIsUp() {
        // Before initialisation the click still opens MainActivity in a new task with the message
        // attached, but no session ends and an error is logged.
        int sessions = AnalyticsSession.getEndedSessions().size();
        Intent opened = click(new FlurryMessage(7, null, Map.of("offer", "a")));
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(7, ((FlurryMessage) opened.getParcelableExtra("flurryMessage")).notificationId);
        assertEquals(sessions, AnalyticsSession.getEndedSessions().size());
        assertTrue(ShadowLog.getLogsForTag("FlurryMessagingImpl").get(0).msg.startsWith("Flurry Marketing must be initialized"));

        initFlurryFromJs();
        // An action no activity resolves falls back to MainActivity, and the click is now logged
        // in its own session.
        assertEquals(MainActivity.class.getName(), click(new FlurryMessage(8, "com.fenvira.NOBODY", Map.of("offer", "b"))).getComponent().getClassName());
        assertEquals(List.of("Start background session{}", "Flurry.PushOpened{offer=b}", "End background session{}"), lastSession());

        Intent action = new Intent("com.fenvira.OPEN_OFFER");
        ResolveInfo resolved = new ResolveInfo();
        resolved.activityInfo = new ActivityInfo();
        resolved.activityInfo.packageName = Launch.app().getPackageName();
        resolved.activityInfo.name = "com.fenvira.webview.TestActivity";
        // Once an activity resolves the custom action, the click starts an intent with that action
        // instead of MainActivity.
        shadowOf(Launch.app().getPackageManager()).addResolveInfoForIntent(action, resolved);
        assertEquals("com.fenvira.OPEN_OFFER", click(new FlurryMessage(9, "com.fenvira.OPEN_OFFER", Map.of())).getAction());

        // With a click handler that returns true, nothing is started, but the click is still
        // logged.
        NotificationEvents.init(message -> true);
        assertNull(click(new FlurryMessage(10, null, Map.of("offer", "c"))));
        assertEquals("Flurry.PushOpened{offer=c}", lastSession().get(1));

        ShadowLog.clear();
        // A click with no message starts nothing and logs why.
        assertNull(click(null));
        assertEquals("No flurry message receive in clicked receiver.", ShadowLog.getLogsForTag("NotificationClickedReceiver").get(0).msg);
    }

    @Test
    public void cancelsAreLoggedAndNonFlurryNotificationsAreNot() {
        initFlurryFromJs();
        NotificationEvents.onNotificationCancelled(new FlurryMessage(3, null, Map.of("offer", "d")));
        assertEquals("Flurry.PushCanceled{offer=d}", lastSession().get(1));

        int sessions = AnalyticsSession.getEndedSessions().size();
        // A null message is refused: no session ends and a warning is logged.
        NotificationUtil.logNotificationEvent("Flurry.PushOpened", null);
        assertEquals(sessions, AnalyticsSession.getEndedSessions().size());
        assertEquals("Attempting to log notification event with a non flurry notification.",
                ShadowLog.getLogsForTag("NotificationUtil").get(0).msg);

        // getFlurryMessage gives null for a null intent, for one with no extras and for one with
        // unrelated extras.
        assertNull(NotificationUtil.getFlurryMessage(null));
        assertNull(NotificationUtil.getFlurryMessage(new Intent()));
        assertNull(NotificationUtil.getFlurryMessage(new Intent().putExtra("other", 1)));
    }

    @Test
    public void remoteConfigFetchesAndActivatesOnceFlurryIsUp() throws Exception {
        FlurryConfig config = FlurryConfig.getInstance();
        List<String> heard = new ArrayList<>();
        config.addListener(new ConfigListener() {
            public void onFetchResult(boolean success) {
                heard.add("fetched " + success);
            }

            public void onFetchCompleted() {
                heard.add("fetch completed");
            }

            public void onActivateResult(boolean success) {
                heard.add("activated " + success);
            }

            public void onActivated() {
                heard.add("activate completed");
            }
        });
        // Before initialisation, activate returns false, neither call reaches the listener even
        // after idling, and FlurryConfig logs that the SDK must be initialised.
        config.fetch();
        assertFalse(config.activate());
        Launch.idle();
        assertTrue(heard.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FlurryConfig").stream()
                .anyMatch(log -> log.msg.equals("Flurry SDK must be initialized before fetching config")));

        initFlurryFromJs();
        // The local server is given one key to serve before it starts.
        LocalServer.config.put("welcome", "hi");
        LocalServer.start();
        try {
            config.fetch();
            // The fetch finishes on another thread. The loop polls for up to 10 seconds, idling
            // the main looper every 20 ms so posted callbacks run, until the listener hears
            // something.
            for (long end = System.currentTimeMillis() + 10000; heard.isEmpty() && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                Launch.idle();
            }
        } finally {
            LocalServer.stop();
        }
        assertEquals(List.of("fetched true", "fetch completed"), heard);
        // Fetched values stay hidden until activate.
        assertEquals("none", config.getString("welcome", "none"));

        assertTrue(config.activate());
        Launch.idle();
        assertEquals("hi", config.getString("welcome", "none"));
        assertEquals("none", config.getString("farewell", "none"));
        // Nothing has been fetched since the last activation, so this gives false, yet listeners
        // still get both activate callbacks.
        assertFalse(config.activate());
        Launch.idle();
        assertEquals(List.of("fetched true", "fetch completed", "activated true", "activate completed",
                "activated false", "activate completed"), heard);
    }
}
