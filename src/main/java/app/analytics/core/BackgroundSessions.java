package app.analytics.core;

import java.util.Map;

import config.AnalyticsEvents;

/**
 * Marks where work the app does in the background starts and ends, as events of the analytics
 * session.
 */
public final class BackgroundSessions {
    private static final BackgroundSessions instance = new BackgroundSessions();

    public static BackgroundSessions getInstance() {
        return instance;
    }

    public static void logEvent(String eventName, Map<String, String> params) {
        AnalyticsEvents.logEvent(eventName, params);
    }
}
