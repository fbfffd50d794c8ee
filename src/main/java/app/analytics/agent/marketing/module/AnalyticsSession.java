package app.analytics.agent.marketing.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The analytics session that events are logged in. An ended session keeps its events, in order,
 * in getEndedSessions until they are sent.
 */
public final class AnalyticsSession {
    private static List<String> current;
    private static final List<List<String>> endedSessions = Collections.synchronizedList(new ArrayList<>());

    public static synchronized void startSession() {
        current = new ArrayList<>();
    }

    public static synchronized void endSession() {
        if (current != null) {
            endedSessions.add(current);
            current = null;
        }
    }

    /**
     * The events of the session in progress, or null outside a session.
     */
    public static synchronized List<String> current() {
        return current;
    }

    public static List<List<String>> getEndedSessions() {
        return endedSessions;
    }
}
