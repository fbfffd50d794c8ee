package com.fenvira.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIdUtils {

    /**
     * A random id made on the first call and kept in the app's preferences, so it stays the same
     * for this device until the app's data is cleared.
     */
    public static UUID getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", deviceId).apply();
        }
        return UUID.fromString(deviceId);
    }
}
