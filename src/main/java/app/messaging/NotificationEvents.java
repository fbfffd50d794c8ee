package app.messaging;

import android.util.Log;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;

import app.analytics.agent.marketing.module.MarketingAgent;
import app.analytics.core.Logger;

/**
 * Static entry points that log notification clicks and cancellations. Both do nothing while
 * initialized is false.
 */
public final class NotificationEvents {

    private static final String TAG = "FlurryMessagingImpl";
    private static MarketingAgent agent;
    /**
     * Both event handlers check this flag first, and while it is false they log an error and
     * return.
     */
    private static boolean initialized = false;

    /**
     * Called when Flurry is initialised with messaging; the agent may be null.
     */
    public static void init(MarketingAgent marketingAgent) {
        agent = marketingAgent;
        initialized = true;
    }

    public static MarketingAgent getAgent() {
        return agent;
    }

    public static void onNotificationClicked(FlurryMessage flurryMessage) {
        if (!isInitialized())
            return;

        // flurryMessage must be non-null here, because its id is read without a check.
        Logger.log(Log.DEBUG, TAG, "Flurry notification clicked, with notification id - " + flurryMessage.notificationId);
        // If flurryMessage.getParams() returns null, logNotificationEvent logs an error and records
        // nothing.
        NotificationUtil.logNotificationEvent("Flurry.PushOpened", flurryMessage.getParams());
    }

    public static void onNotificationCancelled(FlurryMessage flurryMessage) {
        if (!isInitialized())
            return;

        Logger.log(Log.DEBUG, TAG, "Flurry notification cancelled, with notification id - " + flurryMessage.notificationId);
        NotificationUtil.logNotificationEvent("Flurry.PushCanceled", flurryMessage.getParams());
    }

    /**
     * Returns false, after logging an error, for every call made before initialization. Callers
     * then return silently instead of throwing.
     */
    private static boolean isInitialized() {
        if (!initialized) {
            Logger.error(TAG, "Flurry Marketing must be initialized to use messaging! Make sure you've initialized Flurry with the Marketing module in the app application class.");
            return false;
        } else {
            return true;
        }
    }
}
