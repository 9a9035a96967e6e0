package com.meizu.flyme.indpay.secure;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.flyme.indpay.storage.SharedPrefer;
import com.meizu.flyme.indpay.storage.StorageManager;
import com.meizu.pay.base.util.MD5Util;

import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * @ingroup 客户端密钥管理.
 * The client key is made once per install and kept encrypted; it signs the register request, and
 * the server's answer to it. A ticket names one pay session of this install towards the servers.
 */
public class KeyManager {
    private static final String PREFER_FILE_NAME = "ind_pay_key_storage";
    private static final String PREFER_KEY_CLIENT_KEY = "client_key";
    private static final SecureRandom sRandom = new SecureRandom();

    private static String sClientKey;

    /**
     * 后台线程调用: makes sure the client key and a ticket exist.
     */
    public static boolean init(Context context) {
        return !TextUtils.isEmpty(clientKey(context)) && !TextUtils.isEmpty(StorageManager.getTicket(context));
    }

    public synchronized static String clientKey(Context context) {
        if (TextUtils.isEmpty(sClientKey)) {
            SharedPrefer sp = SharedPrefer.from(context).open(PREFER_FILE_NAME);
            String key = Encryption.decrypt2str(context, sp.read().getString(PREFER_KEY_CLIENT_KEY, null));
            if (TextUtils.isEmpty(key)) {
                key = randomHex(16);
                String encrypted = Encryption.encrypt2str(context, key);
                if (encrypted != null) {
                    sp.edit().putString(PREFER_KEY_CLIENT_KEY, encrypted).apply();
                }
            }
            sClientKey = key;
        }
        return sClientKey;
    }

    /**
     * A new ticket: digest of the client key, the time and a random part; null without a client key.
     */
    public static String newTicket(Context context) {
        String key = clientKey(context);
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return MD5Util.MD5Encode(key + System.currentTimeMillis() + randomHex(8));
    }

    /**
     * Signature of a request or of a response value: MD5 of "k1=v1&k2=v2&...&key=KEY" with the
     * keys sorted, null values left out.
     */
    public static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(key);
        return MD5Util.MD5Encode(sb.toString());
    }

    private static String randomHex(int bytes) {
        byte[] buf = new byte[bytes];
        sRandom.nextBytes(buf);
        return MD5Util.byteArrayToHexString(buf);
    }
}
