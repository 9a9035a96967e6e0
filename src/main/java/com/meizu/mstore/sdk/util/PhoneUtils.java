/*
 * Returns a device id and caches the first non-empty result in a static field. It tries two
 * reflective static getDeviceId lookups, then falls back to the platform TelephonyManager.
 */
package com.meizu.mstore.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class PhoneUtils {
    private static String imei = null;

    public static synchronized String getImei(Context context) {
        if(TextUtils.isEmpty(imei)) {
            try {
                // Passing null types and args makes invokeMethod look up a no-argument method. A
                // missing class or method is caught and only logged, so the next source is tried.
                imei = (String) ReflectUtils.invokeByName("android.telephony.MzTelephonyManager", "getDeviceId", null, null);
            } catch (Exception e) {
                Log.e("PhoneUtils", "reflect error, can not obtain IMEI from android.telephony.MzTelephonyManager");
            }
            if (TextUtils.isEmpty(imei)) {
                try {
                    imei = (String) ReflectUtils.invokeByName("com.meizu.telephony.MzTelephonymanager", "getDeviceId"
                            ,new Class[]{Context.class, int.class}, new Object[]{context,0});
                }catch (Exception e){
                    Log.e("PhoneUtils", "reflect error, can not obtain IMEI from com.meizu.telephony.MzTelephonymanager");
                }
            }
            if (TextUtils.isEmpty(imei)) {
                // This is the last resort and has no catch, so an exception here reaches the
                // caller.
                imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            }
        }
        Log.e("PhoneUtils", "Get Mz Phone IMEI " + imei);
        return imei;
    }
}
