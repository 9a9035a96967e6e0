/*
 * Builds one OkHttpClient and Retrofit in init, and getRetrofit builds them lazily when needed.
 * The single interceptor reads the login on every request to add the session header, then passes
 * successful responses under the base path to CacheRequest.save. Response bodies go through
 * JsonStringConverterFactory for ResponseJsonString and through Gson for every other type.
 */
package com.ralrivel.http;

import android.content.Context;
import android.text.TextUtils;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.http.http.CacheRequest;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建App的Retrofit：baseUrl取自字符串资源api_base_url；登录后每个请求带上KEY-SESSIONID头；
 * 读取过缓存的接口（见CacheRequest）其成功响应写入缓存；ResponseJsonString保留响应原文
 */
public class CrystalRetrofitFactory {

    public static final String HEADER_SESSION_ID = "KEY-SESSIONID";

    private static Retrofit sRetrofit;

    public static synchronized void init(Context context) {
        // HttpUrl.get throws when the resource holds a malformed URL, so init fails fast.
        final HttpUrl baseUrl = HttpUrl.get(context.getString(R.string.api_base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The login is read per request, so logging in or out takes effect without
                    // rebuilding the client.
                    LoginVO loginInfo = BLessonContext.getInstance().getLoginInfo();
                    if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getKEYSESSIONID())) {
                        request = request.newBuilder().header(HEADER_SESSION_ID, loginInfo.getKEYSESSIONID()).build();
                    }
                    Response response = chain.proceed(request);
                    // Only successful responses whose path lies under the base path are cached;
                    // for example, with a base path of /api/ the request /api/user/info is saved
                    // under user/info.
                    if (response.isSuccessful() && request.url().encodedPath().startsWith(baseUrl.encodedPath())) {
                        saveCache(request, baseUrl, response);
                    }
                    return response;
                })
                .build();
        sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new JsonStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .build();
    }

    /**
     * init未调用时（如进程重建后直接进入某个页面）用Application初始化
     */
    public static synchronized Retrofit getRetrofit() {
        if (sRetrofit == null) {
            init(BLessonStuApp.getInstance());
        }
        return sRetrofit;
    }

    private static void saveCache(Request request, HttpUrl baseUrl, Response response) throws IOException {
        String path = request.url().encodedPath().substring(baseUrl.encodedPath().length());
        Map<String, String> params = new HashMap<>();
        // Query parameters are collected first and form fields second, so a form field overwrites
        // a query parameter of the same name.
        for (String name : request.url().queryParameterNames()) {
            params.put(name, request.url().queryParameter(name));
        }
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                params.put(form.name(i), form.value(i));
            }
        }
        try {
            // peekBody copies the body without consuming it, so Retrofit can still read the
            // response; Long.MAX_VALUE means the whole body is buffered.
            CacheRequest.save(path, params, response.peekBody(Long.MAX_VALUE).string());
        } catch (RuntimeException e) {
            // 响应不是JSON时不缓存
        }
    }

    /**
     * ResponseJsonString：解析status/message并保留原文
     */
    private static class JsonStringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != ResponseJsonString.class) {
                // Returning null passes every other type on to the Gson factory.
                return null;
            }
            return (Converter<ResponseBody, ResponseJsonString>) body -> {
                // The body is read once into a string, which is parsed and also kept as the raw
                // text.
                String json = body.string();
                ResponseJsonString result = GsonUtil.fromJson(json, ResponseJsonString.class);
                if (result == null) {
                    // When parsing yields null, an empty result is still returned so callers keep
                    // the raw text.
                    result = new ResponseJsonString();
                }
                result.setJsonString(json);
                return result;
            };
        }
    }
}
