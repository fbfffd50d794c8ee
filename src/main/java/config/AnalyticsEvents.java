package config;

import java.util.List;
import java.util.Map;

import app.analytics.agent.marketing.module.AnalyticsSession;

public final class AnalyticsEvents {

    /**
     * Records the event, with its parameters, in the analytics session in progress; outside a
     * session nothing is recorded.
     */
    public static EventResult logEvent(String eventName, Map<String, String> params) {
        List<String> session = AnalyticsSession.current();
        if (session == null) {
            return EventResult.kFlurryEventFailed;
        }
        session.add(eventName + params);
        return EventResult.kFlurryEventRecorded;
    }
}
