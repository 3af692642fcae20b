/*
 * Returns a per-install device identifier that stays the same across calls by caching it in
 * private shared preferences. On the first call it tries the telephony device ID, then the secure
 * Android ID, then a random UUID, and stores the first non-empty one. The class-level lock keeps
 * concurrent first calls from storing different values.
 */
package com.pelridor.xchat_framework.http_image.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvenix.core.log.L;

import java.util.UUID;

public class DeviceUuidFactory {
    private static final String TAG = "DeviceUuidFactory";


    @SuppressLint("MissingPermission")
    public static String getDeviceUuid(Context context) {
        String id;
        synchronized (DeviceUuidFactory.class) {

            SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);

            // An empty stored string counts as missing, so it is regenerated and overwritten.
            if (TextUtils.isEmpty(id)) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm.getDeviceId() != null) {
                        id = tm.getDeviceId();
                    } else {
                        id = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                } catch (Exception e) {//permission not granted
                    // Any exception leaves id unset, so the random UUID below is used.
                    L.info(TAG, "initDeviceId failed lost promission");

                }
                if (TextUtils.isEmpty(id)) {
                    L.info(TAG, "initDeviceId random ");
                    id = UUID.randomUUID().toString();
                }
                // commit() writes synchronously, so the value is saved before the lock is
                // released.
                prefs.edit().putString("device_id", id).commit();
            }
        }

        return "" + id;
    }

}
