package app.analytics.agent.marketing.module;

import com.flurry.android.marketing.messaging.notification.FlurryMessage;

/**
 * Hears Flurry notification clicks; returning true means the click was handled and nothing is
 * opened.
 */
public interface MarketingAgent {
    boolean onNotificationClicked(FlurryMessage flurryMessage);
}
