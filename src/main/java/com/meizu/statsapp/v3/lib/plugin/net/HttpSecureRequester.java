/*
 * Sends byte content to a server as a multipart POST and turns the reply into a NetResponse. All
 * calls go through one OkHttpClient, built by the first getInstance call and reused by every later
 * request in the process.
 */
package com.meizu.statsapp.v3.lib.plugin.net;

import android.content.Context;

import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts data to the stats server, one client for the process.
 */
public class HttpSecureRequester {

    private static final String TAG = HttpSecureRequester.class.getSimpleName();
    private static HttpSecureRequester sInstance;
    private final OkHttpClient client;

    public static synchronized HttpSecureRequester getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new HttpSecureRequester();
        }
        return sInstance;
    }

    /**
     * Connecting waits up to 15 s and each read up to 30 s; past either, the call fails with an
     * IOException and postMultipart returns null.
     */
    private HttpSecureRequester() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Posts the bytes as the file part of a multipart form.
     *
     * @return the answer, or null when the server could not be reached
     */
    public NetResponse postMultipart(String url, Map<String, String> headers, byte[] content) {
        // A single form part named "file", with file name "file", holds the raw bytes as
        // application/octet-stream.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "file", RequestBody.create(MediaType.parse("application/octet-stream"), content))
                .build();
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any earlier value of the same name rather than adding a second
                // one.
                request.header(header.getKey(), header.getValue());
            }
        }
        // execute() blocks the calling thread until the reply arrives, and try-with-resources
        // closes the response after the body is read. Any HTTP status, error codes included, comes
        // back as a NetResponse; only an IOException gives null.
        try (Response response = client.newCall(request.build()).execute()) {
            return new NetResponse(response.code(), response.body() != null ? response.body().string() : null);
        } catch (IOException e) {
            Logger.w(TAG, "postMultipart failed: " + e);
            return null;
        }
    }
}
