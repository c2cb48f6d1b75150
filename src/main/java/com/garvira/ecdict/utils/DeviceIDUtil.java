/*
 * Returns a random UUID string that is created on first use and kept in the DevicePrefs
 * SharedPreferences, so later calls return the same value until the app's data is cleared.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIDUtil {

    private static final String PREFS_FILE = "DevicePrefs";
    private static final String DEVICE_ID_KEY = "device_id";

    public static String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String deviceId = sharedPreferences.getString(DEVICE_ID_KEY, null);

        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            // apply writes asynchronously, but the in-memory preferences already hold the value
            // for the next call.
            sharedPreferences.edit().putString(DEVICE_ID_KEY, deviceId).apply();
        }

        return deviceId;
    }
}
