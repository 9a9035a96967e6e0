/*
 * Gets the device's UMID and keeps it in private SharedPreferences. A stored value is returned as
 * it is. Only when none is stored does fetchOrRequestUMID post the device id, model and package
 * name to the server and store the id from its answer. The same preferences keep a random device
 * id for devices without ANDROID_ID. There is one instance per process, built on the application
 * context.
 */
package com.meizu.statsapp.v3.lib.plugin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.meizu.statsapp.v3.lib.plugin.constants.UxipConstants;
import com.meizu.statsapp.v3.lib.plugin.net.HttpSecureRequester;
import com.meizu.statsapp.v3.lib.plugin.net.NetResponse;
import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device's UMID: the id the stats server gives this device. Asked for once and kept.
 */
public class UmidFetcher {

    private static final String TAG = UmidFetcher.class.getSimpleName();
    private static final String PREFS = "com.meizu.statsapp.v3.umid";
    private static final String KEY_UMID = "umid";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static UmidFetcher sInstance;

    private final Context context;
    private final SharedPreferences prefs;

    public static synchronized UmidFetcher getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UmidFetcher(context.getApplicationContext());
        }
        return sInstance;
    }

    private UmidFetcher(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** @return the kept UMID, or null before the server gave one */
    public String getUMID() {
        // Reads only the stored value and never calls the network, so it may return null.
        return prefs.getString(KEY_UMID, null);
    }

    /** @return the kept UMID, else the one the server gives now, else null */
    public synchronized String fetchOrRequestUMID() {
        String umid = getUMID();
        if (TextUtils.isEmpty(umid)) {
            umid = requestUMID();
        }
        return umid;
    }

    private String requestUMID() {
        try {
            JSONObject device = new JSONObject();
            device.put("deviceId", getDeviceId());
            device.put("model", Build.MODEL);
            device.put("packageName", context.getPackageName());
            NetResponse response = HttpSecureRequester.getInstance(context)
                    .postMultipart(UxipConstants.UMID_URL, null, device.toString().getBytes(StandardCharsets.UTF_8));
            if (response != null && response.getResponseBody() != null) {
                JSONObject answer = new JSONObject(response.getResponseBody());
                // The answer's own code field decides success, not the HTTP status. For example,
                // {"code":200,"value":{"umid":"x"}} stores x and any other code gives null. A
                // missing field throws JSONException, which also ends in null.
                if (answer.getInt("code") == 200) {
                    String umid = answer.getJSONObject("value").getString("umid");
                    prefs.edit().putString(KEY_UMID, umid).apply();
                    return umid;
                }
            }
        } catch (JSONException e) {
            Logger.w(TAG, "requestUMID: " + e);
        }
        return null;
    }

    /** ANDROID_ID, or a random id kept for devices without one. */
    private String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = prefs.getString(KEY_DEVICE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                // Stored so the same random id is sent on every later request.
                prefs.edit().putString(KEY_DEVICE_ID, id).apply();
            }
        }
        return id;
    }
}
