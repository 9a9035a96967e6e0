/*
 * Collects the device and app fields that BaseRequestManager merges into every signed request
 * form. The IMEI is read through DeviceInfo's first reader, then the permission-checked standard
 * one. When both return nothing, the whole map is null and the request carries only its own
 * fields.
 */
package com.meizu.flyme.indpay.process.base.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meizu.pay.base.util.SignUtil;
import com.meizu.pay.base.util.SimUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The device data every pay server request carries; null while the IMEI can't be read.
 */
public class DeviceInfoHelper {

    public static Map<String, String> getDeviceInfoData(Context context) {
        String imei = DeviceInfo.getMeizuImei();
        if (TextUtils.isEmpty(imei)) {
            imei = DeviceInfo.getDefaultImei(context);
        }
        // Checked again after the fallback: empty from both sources means no device data at all,
        // not a map without an imei.
        if (TextUtils.isEmpty(imei)) {
            return null;
        }
        String packageName = context.getPackageName();
        Map<String, String> data = new HashMap<>();
        data.put("imei", imei);
        data.put("sn", com.meizu.pay.base.util.DeviceInfo.getPhoneSn(context));
        data.put("device_model", Build.MODEL);
        data.put("os_version", Build.VERSION.RELEASE);
        data.put("meizu_device", String.valueOf(com.meizu.pay.base.util.DeviceInfo.isMeizuDevice()));
        data.put("sim_op", SimUtil.getSimOp(context).name());
        data.put("package_name", packageName);
        data.put("app_version", String.valueOf(com.meizu.pay.base.util.DeviceInfo.getAppVersionCode(packageName, context)));
        data.put("app_sign", SignUtil.getAppSignPublicKey(context, packageName));
        return data;
    }
}
