/*
 * Static helpers read device, SIM, network and app facts from Android system services. They return
 * an empty string, zero or false instead of throwing when the data or a permission is missing. The
 * serial and IMEI are cached in static fields once a read succeeds, and both getters are
 * synchronized so concurrent callers share one lookup. Several reads are guarded by the private
 * hasPermission check, and the IMSI read also requires getSimState to report a ready SIM.
 */
package com.meizu.pay.base.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceInfo {
    private static final String TAG = "DeviceInfo";

    // sn码,保持不变
    private static String sPhoneSn;
    // 手机IMEI
    private static String sPhoneIMEI;

    /**
     * Below Android O the serial comes from the ro.serialno system property. From O onward
     * Build.getSerial needs READ_PHONE_STATE, and without it the field stays null, so this call
     * returns an empty string and a later call retries the lookup.
     */
    public synchronized static String getPhoneSn(Context context) {
        if (sPhoneSn == null) {
        	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                sPhoneSn = SystemProperties.get(context, "ro.serialno");
            } else {
                if (hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                    sPhoneSn = Build.getSerial();
                } else {
                    Log.e(TAG, "READ_PHONE_STATE permission isn't granted");
                }
            }
            
        }
        Log.e(TAG, "Get Mz Phone SN " + sPhoneSn + "XXX");
        return (sPhoneSn == null) ? "" : sPhoneSn;
    }

    /**
     * First tries the static getDeviceId of android.telephony.MzTelephonyManager by reflection,
     * printing and swallowing any exception. If that result is null or empty, it falls back to
     * TelephonyManager.getDeviceId when READ_PHONE_STATE is granted. Because the cache test uses
     * isEmpty, an empty result is looked up again on the next call.
     */
    public synchronized static String getPhoneImei(Context context) {
        if (TextUtils.isEmpty(sPhoneIMEI)) {
            try {
                sPhoneIMEI = (String) ReflectHelper.invokeStatic("android.telephony.MzTelephonyManager","getDeviceId", null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(sPhoneIMEI)) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                    sPhoneIMEI = telephonyManager.getDeviceId();
                } else {
                    Log.e(TAG, "without permission to get Imei");
                }
            }
        }
        Log.e(TAG, "Get Mz Phone IMEI " + sPhoneIMEI);
        return (sPhoneIMEI == null) ? "" : sPhoneIMEI;
    }

    /**
     * Returns 0 when the package isn't installed or the lookup throws.
     */
    public static final int getAppVersionCode(String packageName, Context context) {
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            Log.e(TAG, "get app version code error !!!");
        }
        return code;
    }

    /**
     * Uses the same package lookup as getAppVersionCode, but falls back to an empty string when
     * the lookup throws.
     */
    public static String getAppVersionName(String packageName, Context context) {
        String name = "";
        try {
            name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            Log.e(TAG, "get app version name error !!!");
        }
        return name;
    }

    /**
     * Returns the raw TelephonyManager SIM state constant, or 0 if the service lookup or call
     * throws. TelephonyManager also uses 0 for SIM_STATE_UNKNOWN, so a caller cannot tell a
     * failure from an unknown state.
     */
    public static int getSimState(Context context) {
        int simState = 0;
        try {
        	final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        	simState = tm.getSimState();
        	Log.d(TAG, "[getSimState] simState = " + simState);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return simState;
    }
    
    public static String getPhoneIMSI(Context context) {
        String phoneIMSI = null;
        
        // Only a SIM in the READY state is queried. Any other state, a missing permission or a
        // null subscriber id all yield an empty string.
        if (getSimState(context) == TelephonyManager.SIM_STATE_READY) {
        	TelephonyManager telephonyManager = (TelephonyManager) context
        			.getSystemService(Context.TELEPHONY_SERVICE);
        	if (hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
        		phoneIMSI = telephonyManager.getSubscriberId();
        	} else {
        		Log.e(TAG, "without permission to get Imsi");
        	}
        }
        
        return (phoneIMSI == null) ? "" : phoneIMSI;
    }

    /**
     * Matches the brand MEIZU case-insensitively. Brands starting with the lowercase prefix alps
     * also count, and that prefix test is case-sensitive.
     */
    public static boolean isMeizuDevice() {
        final String MZ_BRAND_NAME = "MEIZU";
        boolean isMeizu = MZ_BRAND_NAME.equalsIgnoreCase(Build.BRAND);
        if (!isMeizu) {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand) && brand.startsWith("alps")) {
                isMeizu = true;
            }
        }
        return isMeizu;
    }

    /**
     * Returns the pixel size of the framework dimen navigation_bar_height only when
     * isHasNavigationBar reports a bar. A missing resource id (0) also yields 0.
     */
    public static int getNavigationBarHeight(Context context) {
        if (isHasNavigationBar(context)) {
            Resources localResources = context.getResources();
            int id = localResources.getIdentifier("navigation_bar_height", "dimen", "android");
            return id > 0 ? localResources.getDimensionPixelSize(id) : 0;
        } else {
            return 0;
        }
    }

    /**
     * Infers an on-screen bar from the absence of hardware keys: it returns true only when there
     * is neither a permanent menu key nor a hardware back key.
     */
    public static boolean isHasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasKeycode = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasKeycode;
    }

    /**
     * Returns an empty string without ACCESS_WIFI_STATE, or when the Wi-Fi service or its
     * connection info is null. Otherwise it returns whatever WifiInfo.getMacAddress reports.
     */
    public static String getPhoneMAC(Context ctx) {
        WifiManager wifiService = (WifiManager) ctx.getSystemService("wifi");
        if (!hasPermission(ctx, android.Manifest.permission.ACCESS_WIFI_STATE)) {
            return "";
        }
        WifiInfo wifiinfo = wifiService == null ? null : wifiService.getConnectionInfo();
        return wifiinfo == null ? "" : wifiinfo.getMacAddress();
    }

    /**
     * Calls the static isProductInternational on android.os.BuildExt by reflection. If the class
     * or method is absent or the call fails with one of the four caught reflection exceptions, the
     * exception is printed and the result stays false.
     */
    public static boolean isProductInternational() {
        //魅族手机获取是否为国际版
        boolean isInternational = false;
        try {
            Class buildExtClass = Class.forName("android.os.BuildExt");
            Method method = buildExtClass.getMethod("isProductInternational");
            isInternational = (Boolean) method.invoke(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return isInternational;
    }
    
    /**
     * Any one of READ_PHONE_STATE, READ_SMS or READ_PHONE_NUMBERS, checked in that order, is
     * enough to read the Line1 number. Every branch normalizes it the same way, and with none of
     * the three granted the result is empty.
     */
    public static String getLocalPhoneNumber(Context context) {
		TelephonyManager mTM = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		PackageManager pm = context.getPackageManager();
		String result = "";
		if (hasPermission(context, Manifest.permission.READ_PHONE_STATE))
			result = checkAndNormalizePhoneNum(mTM.getLine1Number());
		else if (hasPermission(context, Manifest.permission.READ_SMS))
			result = checkAndNormalizePhoneNum(mTM.getLine1Number());
		else if (hasPermission(context, Manifest.permission.READ_PHONE_NUMBERS))
			result = checkAndNormalizePhoneNum(mTM.getLine1Number());
		return result;
	}
    
    /**
     * Null or empty input gives an empty string. Otherwise every occurrence of +86, wherever it
     * appears, is removed; for example "+86123" becomes "123".
     */
    public static String checkAndNormalizePhoneNum(String phoneNum) {
		String result = "";
		if (TextUtils.isEmpty(phoneNum))
			return result;
		return phoneNum.contains("+86") ? phoneNum.replace("+86", "") : phoneNum;
	}
    
    /**
     * Asks the package manager whether this app's own package holds the permission, so the answer
     * reflects only the calling app's grants.
     */
    private static boolean hasPermission(Context context, String permission) {
		return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}
}
