package com.meizu.flyme.indpay.process.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.meizu.pay.base.util.ReflectHelper;

/**
 * The IMEI as the pay SDK identifies the device: Meizu's own telephony API first (no permission
 * needed), else the standard one, which needs READ_PHONE_STATE. "" when unknown.
 */
public class DeviceInfo {

    public static String getMeizuImei() {
        try {
            Object imei = ReflectHelper.invokeStatic("android.telephony.MzTelephonyManager", "getDeviceId", null, null);
            return imei == null ? "" : (String) imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDefaultImei(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
