/*
 * Produces a device identifier that persists across launches. An id already stored in the SpUtils
 * preferences short-circuits everything; otherwise the phone and settings sources are tried in
 * turn, and the first non-empty one is saved through keep. A random UUID, stored under its own
 * key, is the last resort and also the fallback whenever a lookup throws.
 */
package com.cynemex.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.UUID;

public class PhoneCodeUtils {
    /**
     * Tries IMEI, SIM serial, Android ID, Wi-Fi MAC, then a stored random UUID. The first
     * non-empty value wins, and is stored under "deviceId", so later launches return the same id
     * even once the phone permission has been granted.
     */
    public static String getDeviceId(Context context) {

        // A stored id always wins, so whichever source was chosen on the first run stays in use
        // from then on.
        String saved = SpUtils.getString(context, "deviceId");
        if (!StringUtils.isEmpty(saved)) {
            return saved;
        }
        StringBuilder deviceId = new StringBuilder();
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // The permission request is asynchronous and does not wait for an answer, so the calls
            // below run with whatever permission exists right now. The context must be an
            // Activity, or this cast throws and the catch falls back to the UUID.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
            // Without READ_PHONE_STATE this call throws SecurityException, which lands in the
            // catch below.
            String imei = tm.getDeviceId();
            if (!StringUtils.isEmpty(imei)) {
                deviceId.append(imei);
                Log.e("getDeviceId : ", deviceId.toString());
                return keep(context, deviceId.toString());
            }

            //序列号（sn）
            String sn = tm.getSimSerialNumber();
            if (!StringUtils.isEmpty(sn)) {
                deviceId.append(sn);
                Log.e("getDeviceId : ", deviceId.toString());
                return keep(context, deviceId.toString());
            }

            //Android ID
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (!StringUtils.isEmpty(androidId)) {
                // The Android ID is stored without a prefix, unlike both UUID-based forms.
                return keep(context, androidId);
            }

            //wifi mac地址
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            if (!StringUtils.isEmpty(mac)) {
                deviceId.append(mac);
                Log.e("getDeviceId : ", deviceId.toString());
                return keep(context, deviceId.toString());
            }


            String phoneId = getUUID(context);
            if (!StringUtils.isEmpty(phoneId)) {
                // Ids from this normal path get the "uuid" prefix, while the exception path uses
                // "id", so the two fallbacks can be told apart even though they share the same
                // UUID.
                deviceId.append("uuid");
                deviceId.append(phoneId);
                Log.e("getDeviceId : ", deviceId.toString());
                return keep(context, deviceId.toString());

            }


        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a missing permission or a context that is not an Activity,
            // gives "id" followed by the stored UUID.
            deviceId.append("id").append(getUUID(context));

        }

        // This point is reached after the catch, or when getUUID returns empty; in that case an
        // empty id would be stored.
        Log.e("getDeviceId : ", deviceId.toString());
        return keep(context, deviceId.toString());
    }

    private static String keep(Context context, String deviceId) {
        SpUtils.saveValue(context, "deviceId", deviceId);
        return deviceId;
    }


    /**
     * 得到全局唯一UUID
     */
    public static String getUUID(Context context) {
        // The UUID is generated once and saved under "uuid", so repeated calls and both fallback
        // paths reuse the same value.
        String uuid = SpUtils.getString(context, "uuid", "");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.saveValue(context, "uuid", uuid);
        }
        Log.e("UUID", "getUUID : " + uuid);
        return uuid;
    }

}
