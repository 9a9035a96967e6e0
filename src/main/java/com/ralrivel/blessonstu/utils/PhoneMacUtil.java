/*
 * Reads the device MAC from the wlan0 network interface first, then from WifiManager if that
 * yields nothing. Every failure path, exceptions included, ends in an empty string.
 */
package com.ralrivel.blessonstu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 获取手机的MAC地址（大写，冒号分隔），取不到时返回空字符串
 */
public class PhoneMacUtil {

    /**
     * Android 6.0起 WifiInfo 只返回这个固定值
     */
    private static final String FAKE_MAC = "02:00:00:00:00:00";

    public static String getMac(Context context) {
        String mac = getMacFromInterface("wlan0");
        if (mac.isEmpty()) {
            mac = getMacFromWifiManager(context);
        }
        return mac;
    }

    /**
     * Only the first interface whose name matches, ignoring case, is used. An interface without a
     * hardware address ends the search with "".
     */
    private static String getMacFromInterface(String name) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!name.equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] bytes = nif.getHardwareAddress();
                if (bytes == null || bytes.length == 0) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte formats as two unsigned hex digits, so -1 becomes "FF" and 10
                    // becomes "0A".
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static String getMacFromWifiManager(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            // The fixed placeholder counts as no address. A real address is upper-cased to match
            // the interface format.
            if (mac != null && !FAKE_MAC.equals(mac)) {
                return mac.toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
