/*
 * Builds one shared notification filter when the class loads, reads a FlurryMessage out of an
 * Intent's extras, and records notification events. Each event is logged inside a session opened
 * and closed around it, between start and end background markers.
 */
package app.messaging;

import android.content.Intent;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;
import com.google.firebase.messaging.RemoteMessage;

import config.AnalyticsEvents;
import app.analytics.agent.marketing.module.AnalyticsSession;
import app.analytics.core.BackgroundSessions;
import app.analytics.core.Logger;

import java.util.Collections;
import java.util.Map;

public final class NotificationUtil {

    private static MessageFilter<RemoteMessage> messageFilter = new NoOpMessageFilter();
    /**
     * Set once by the static initializer; stays null if either builder check fails.
     */
    private static NotificationFilter<RemoteMessage> notificationFilter;

    static {
    // With path ["fl.Data"] and a non-null listener, the middle branch runs and builds a filter
    // with a null name; the two error branches are not reached with these values.
    NotificationFilter.Builder<RemoteMessage> builder = new NotificationFilter.Builder<>();
    builder.path.add("fl.Data");
    builder.listener = new DefaultFilterListener();
    NotificationFilter<RemoteMessage> notificationFilter = null;
    if (builder.listener == null) {
        Logger.error("Builder", "FlurryNotificationFilterListener can not be null");
    } else if (!builder.path.isEmpty()) {
        notificationFilter = new NotificationFilter<>(builder.path, builder.name, builder.listener, (byte) 0);

    } else {
        Logger.error("Builder", "Can not pass an empty path to FlurryNotificationFilter");
    }
    NotificationUtil.notificationFilter = notificationFilter;
}

    public static FlurryMessage getFlurryMessage(Intent intent) {
        if (intent == null || intent.getExtras() == null)
            return null;


        // Returns null when the extras hold no entry under this key.
        return intent.getExtras().getParcelable("flurryMessage");
    }

    public static void logNotificationEvent(String eventName, Map<String, String> params) {
        // Only null is rejected; an empty map is still logged, and no session is opened on
        // rejection.
        if (params == null) {
            Logger.error("NotificationUtil", "Attempting to log notification event with a non flurry notification.");
            return;
        }

        AnalyticsSession.startSession();
        BackgroundSessions.getInstance();
        BackgroundSessions.logEvent("Start background session", Collections
                .emptyMap());
        AnalyticsEvents.logEvent(eventName, params);
        BackgroundSessions.getInstance();
        BackgroundSessions.logEvent("End background session", Collections
                .emptyMap());
        AnalyticsSession.endSession();
    }

}
