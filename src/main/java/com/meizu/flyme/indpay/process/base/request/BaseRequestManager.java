/*
 * Assembles and signs the form of one pay server POST, then hands it to the caller's builder. post
 * merges the device data, the subclass's params, a timestamp and a signature over all of them. It
 * gives the listener the application context it needs for checking the answer's signature, then
 * adds each non-null pair form-encoded and builds the request.
 */
package com.meizu.flyme.indpay.process.base.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.meizu.flyme.indpay.process.base.request.entry.IPayRequest;
import com.meizu.flyme.indpay.process.base.request.entry.IPayRequestBuilder;
import com.meizu.flyme.indpay.process.base.request.entry.IRequestBuilderFactory;
import com.meizu.flyme.indpay.process.base.request.response.IndPayResponseListener;
import com.meizu.flyme.indpay.process.base.util.DeviceInfoHelper;
import com.meizu.flyme.indpay.process.pay.sdk.IndPayServerConstants;
import com.meizu.flyme.indpay.secure.KeyManager;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one form POST to the pay server through the caller's builder: the device data, the
 * request's own params, a timestamp and their signature with signKey.
 */
abstract class BaseRequestManager {
    protected final Context mContext;
    private final IRequestBuilderFactory mBuilderFactory;

    BaseRequestManager(Context context, IRequestBuilderFactory builderFactory) {
        // Keeps the application context, so a manager kept alive longer than the calling activity
        // does not hold that activity.
        mContext = context.getApplicationContext();
        mBuilderFactory = builderFactory;
    }

    protected <T> IPayRequest post(String path, Map<String, String> params, String signKey,
                                   TypeToken<T> typeToken, IndPayResponseListener<T> listener) {
        Map<String, String> all = new HashMap<>();
        Map<String, String> device = DeviceInfoHelper.getDeviceInfoData(mContext);
        if (device != null) {
            all.putAll(device);
        }
        // Added after the device data, so a param with the same key as a device field replaces it.
        all.putAll(params);
        all.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // Computed last, over every entry put so far including the timestamp, so the sign field is
        // not part of what it signs.
        all.put("sign", KeyManager.sign(all, signKey == null ? "" : signKey));

        listener.setContext(mContext);
        IPayRequestBuilder builder = mBuilderFactory.create()
                .setUrl(IndPayServerConstants.SERVER_HOST + path)
                .setTypeToken(typeToken)
                .setListener(listener);
        try {
            for (Map.Entry<String, String> entry : all.entrySet()) {
                // Keys with null values, such as a null ticket, are not sent.
                if (entry.getValue() != null) {
                    builder.addParam(URLEncoder.encode(entry.getKey(), "UTF-8"),
                            URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        return builder.build();
    }
}
