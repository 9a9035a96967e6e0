/*
 * Feeds hand-built OkHttp responses straight into ResponseCallback.onResponse, with a null Call
 * and no network. The callback delivers through a Handler on the main looper, so receive idles
 * that looper before the test reads value and errorCode. The listener's sign key is "device-key",
 * and body() signs the value with KeyManager.sign. A body signed with that same key is parsed; any
 * other key gives -4.
 */
package com.meizu.mstore.sdk.pay.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.meizu.flyme.indpay.process.base.request.data.SecureInfo;
import com.meizu.flyme.indpay.process.base.request.entry.IPayResponseError;
import com.meizu.flyme.indpay.process.base.request.response.IndPayResponseListener;
import com.meizu.flyme.indpay.secure.KeyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A pay server answer is only used when its value carries the signature of the device's key;
 * otherwise the listener gets -4. Error answers carry no signature and keep their code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseSignTest {
    /**
     * null and 0 mean the listener was not called; JUnit makes a new instance per test, so they
     * start fresh.
     */
    private SecureInfo value;
    private int errorCode;

    private void receive(String body) {
        IndPayResponseListener<SecureInfo> listener = new IndPayResponseListener<SecureInfo>() {
            @Override
            public void onResponse(SecureInfo response) {
                value = response;
            }

            @Override
            public void onError(IPayResponseError error) {
                errorCode = error.getBusinessCode();
            }

            // Key the answer's sign is checked against.
            @Override
            protected String getClientSignKey(Context context) {
                return "device-key";
            }
        };
        // OkHttp's Response.Builder needs a request, protocol, code and message before build
        // succeeds.
        Response response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        // The TypeToken tells the callback to parse the value as SecureInfo.
        new ResponseCallback(new Handler(Looper.getMainLooper()), listener, new TypeToken<SecureInfo>() {})
                .onResponse(null, response);
        // Runs what the callback posted to the main handler.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String body(String value, String key) {
        // The sign covers a one-entry map from "value" to the raw value string.
        String sign = KeyManager.sign(Collections.singletonMap("value", value), key);
        // The value is embedded as a quoted JSON string, e.g.
        // {"code":200,"value":"{\"device_id\":\"D1\",...}","sign":"..."}.
        return "{\"code\":200,\"value\":" + org.json.JSONObject.quote(value) + ",\"sign\":\"" + sign + "\"}";
    }

    @Test
    public void signedValueIsParsed() {
        receive(body("{\"device_id\":\"D1\",\"device_key\":\"k2\"}", "device-key"));
        assertEquals("D1", value.device_id);
        assertEquals(0, errorCode);
    }

    @Test
    public void valueSignedWithAnotherKeyIsRejected() {
        receive(body("{\"device_id\":\"D1\",\"device_key\":\"k2\"}", "other-key"));
        assertNull(value);
        // Rejection leaves value null.
        assertEquals(-4, errorCode);
    }

    @Test
    public void unsignedErrorKeepsItsCode() {
        // Code 21001 arrives without value or sign and reaches onError unchanged.
        receive("{\"code\":21001,\"message\":\"device unknown\"}");
        assertEquals(21001, errorCode);
    }
}
