/*
 * Handles a tap on a marketing notification by pulling the message out of the broadcast intent and
 * offering it to the registered marketing agent. Unless the agent reports that it handled the tap,
 * it opens an activity that carries the message. The click is then reported through
 * NotificationEvents whether or not an activity was opened.
 */
package com.flurry.android.marketing.messaging.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.text.TextUtils;

import app.analytics.agent.marketing.module.MarketingAgent;
import app.analytics.core.Logger;
import app.messaging.NotificationEvents;
import app.messaging.NotificationUtil;

import java.util.Locale;

public final class NotificationClickedReceiver extends BroadcastReceiver {

  @Override public final void onReceive(final Context context, final Intent intent) {
    final FlurryMessage flurryMessage = NotificationUtil.getFlurryMessage(intent);

    if (flurryMessage == null) {
      Logger.debug("NotificationClickedReceiver", "No flurry message receive in clicked receiver.");
      return;
    }

    final MarketingAgent marketingAgent = NotificationEvents.getAgent();
    // doDeepLink is false only when an agent exists and its onNotificationClicked returns true; a
    // missing agent falls back to opening an activity.
    final boolean doDeepLink = !(marketingAgent != null && marketingAgent.onNotificationClicked(flurryMessage));

    if (doDeepLink) {
      // Start the launch activity of the app by default
      final PackageManager packageManager = context.getPackageManager();
      Intent pushIntent = packageManager.getLaunchIntentForPackage(context.getPackageName());

      // Use the message's click action instead when it resolves to an activity
      final String clickAction = flurryMessage.getClickAction();
      Intent action = null;
      if (TextUtils.isEmpty(clickAction)) {
        Logger.debug("ParsingUtil", "No click action specified, opening default launcher intent.");
      } else {
        final Intent clickIntent = new Intent(clickAction);
        // A click action that no installed activity can handle is ignored, which leaves the
        // launcher intent in place.
        if (clickIntent.resolveActivity(packageManager) == null) {
          Logger.warn("ParsingUtil",
              String.format(Locale.getDefault(),
                  "The specified 'click_action',%s, does resolve to an intent'", clickAction));
        } else {
          Logger.log(Log.DEBUG, "ParsingUtil", "Valid click action!");
          action = clickIntent;
        }
      }
      if (action != null) {
        pushIntent = action;
      }

      pushIntent.putExtra("flurryMessage", flurryMessage);
      // A broadcast receiver's context is not an activity, so starting an activity from it needs a
      // new task.
      pushIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(pushIntent);
    }

    NotificationEvents.onNotificationClicked(flurryMessage);
  }
}
