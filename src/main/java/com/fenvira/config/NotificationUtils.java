/*
 * Checks whether the user lets the app post notifications and, when asked, shows a dialog that
 * leads to the app's notification settings page.
 */
package com.fenvira.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    public static boolean isNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Asks the user to allow notifications; the confirm button opens the app's notification
     * settings.
     */
    public static void showUpdateDialog(final Activity activity) {
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("请允许通知，以便及时收到消息")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    // ACTION_APP_NOTIFICATION_SETTINGS needs EXTRA_APP_PACKAGE to know which app's
                    // page to open.
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    // Started from the activity, so the settings page opens in its task without a
                    // new-task flag.
                    activity.startActivity(intent);
                })
                .show();
    }
}
