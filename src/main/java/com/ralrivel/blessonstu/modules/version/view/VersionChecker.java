/*
 * Asks the server for the newest version for this app's channel and hands the answer to an
 * OnCheckResultListener. A checker is made only through create. check and checkMajia both go
 * through request and differ only in the majia form field, "0" or "1". request enqueues the form
 * post and returns at once, and the listener is called later from the callback. When the channel
 * is "A9", the same call also sends a separate report built from phone info for this endpoint.
 */
package com.ralrivel.blessonstu.modules.version.view;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.oppo.OppoPointsWallModel;
import com.ralrivel.blessonstu.modules.oppo.OppoPointsWallRequestParamsFactory;
import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.EmptyVO;
import com.ralrivel.http.http.HttpUrls;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * APP版本检查：向服务器取当前渠道的最新版本，结果交给 OnCheckResultListener。
 * 是否需要升级由调用方比较 versionCode 决定。
 */
public class VersionChecker {

    /**
     * 版本检查接口
     */
    public interface IVersionService {
        @POST(HttpUrls.GET_MAX_VERSION)
        @FormUrlEncoded
        Call<VersionEntity> getMaxVersion(@FieldMap Map<String, String> map);
    }

    public interface OnCheckResultListener {
        void onSuccess(VersionEntity versionEntity);

        void onFailure(Throwable throwable);

        /**
         * 请求网络失败
         */
        void onNetworkFailure();
    }

    private final Context mContext;

    private VersionChecker(Context context) {
        // Only the application context is kept, so a checker held past an Activity's life does not
        // keep that Activity alive.
        mContext = context.getApplicationContext();
    }

    public static VersionChecker create(Context context) {
        return new VersionChecker(context);
    }

    /**
     * 检查正式包的版本
     */
    public void check(OnCheckResultListener listener) {
        request(false, listener);
    }

    /**
     * 检查马甲包的版本
     */
    public void checkMajia(OnCheckResultListener listener) {
        request(true, listener);
    }

    private void request(boolean majia, final OnCheckResultListener listener) {
        Map<String, String> map = new HashMap<>();
        // The field named packageName carries the channel string, not the Android package name.
        map.put("packageName", ChannelUtil.getChannel(mContext));
        map.put("majia", majia ? "1" : "0");
        ApiServiceManager.getService(IVersionService.class).getMaxVersion(map)
                .enqueue(new CommonCallback<VersionEntity>() {
                    @Override
                    public void onResponse(Response<VersionEntity> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    public void onRequestDataError(Throwable t) {
                        listener.onFailure(t);
                    }

                    @Override
                    protected void onNoNetwork() {
                        listener.onNetworkFailure();
                    }
                });
        //oppo积分墙：版本检查即为激活上报
        if ("A9".equals(ChannelUtil.getChannel(mContext))) {
            // The report is sent only when the factory returns params; it runs alongside the
            // version request and neither waits for it nor reaches the listener.
            Map<String, String> oppoPhoneParam = OppoPointsWallRequestParamsFactory.getOppoPhoneInfo(mContext, HttpUrls.GET_MAX_VERSION);
            if (oppoPhoneParam != null) {
                new OppoPointsWallModel().oppoPointsWall(oppoPhoneParam, new CommonCallback<EmptyVO>() {
                    @Override
                    public void onResponse(Response<EmptyVO> response) {

                    }
                });
            }
        }
    }
}
