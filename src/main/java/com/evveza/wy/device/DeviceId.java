package com.evveza.wy.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * Process-wide device UUID, computed once and kept in the prefs file so it stays the same across
 * restarts.
 */
public class DeviceId {
    private static final String PREFS_FILE_NAME = "device_id.xml";
    private static final String KEY_DEVICE_ID = "device_id";

    private static UUID deviceUuid;

    public DeviceId(Context context) {
        // Double-checked lock: the outer check avoids locking once set, and the inner one keeps
        // two threads from both computing it.
        if (deviceUuid == null) {
            synchronized (DeviceId.class) {
                if (deviceUuid == null) {
                    final SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE_NAME, 0);
                    final String id = prefs.getString(KEY_DEVICE_ID, null);
                    if (id != null) {
                        // Use the id previously computed and stored in the prefs file
                        deviceUuid = UUID.fromString(id);
                    } else {
                        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // Use the Android ID unless it's missing or the known broken value, in which
                        // case fall back on a random id; either way the result is stored to the prefs file
                        try {
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes gives a name-based (MD5) UUID, so the same
                                // Android ID always maps to the same UUID.
                                deviceUuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                            } else {
                                deviceUuid = UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }

                        // commit() writes synchronously, so the id is on disk before the
                        // constructor returns.
                        prefs.edit().putString(KEY_DEVICE_ID, deviceUuid.toString()).commit();
                    }
                }
            }
        }
    }


    /**
     * Static value, so every instance returns the UUID set by the first constructor call.
     */
    public UUID getDeviceUuid() {
        return deviceUuid;
    }
}
