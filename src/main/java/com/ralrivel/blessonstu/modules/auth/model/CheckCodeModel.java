/*
 * Sends the verification-code requests: registration, session login, loginWithWeixin, mobile
 * binding and the password-code check. Each is enqueued on IHttpAuthLoginService with the caller's
 * callback. When the app's channel equals "A9", registration and loginWithWeixin also send a
 * second request through OppoPointsWallModel, with parameters from
 * OppoPointsWallRequestParamsFactory built on a fixed path string. That second request is sent
 * right after the first is enqueued, without waiting for its result, and its response is ignored.
 */
package com.ralrivel.blessonstu.modules.auth.model;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.service.IHttpAuthLoginService;
import com.ralrivel.blessonstu.modules.oppo.OppoPointsWallModel;
import com.ralrivel.blessonstu.modules.oppo.OppoPointsWallRequestParamsFactory;
import com.ralrivel.blessonstu.utils.ChannelUtil;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import retrofit2.Response;

public class CheckCodeModel implements ICheckCodeModel {
    @Override
    public void registerAccount(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .registerAccount(param)
                .enqueue(callback);
        //oppo积分墙
        if("A9".equals(ChannelUtil.getChannel(BLessonStuApp.getInstance()))){
            // The factory gets a fixed path string. If it returns null, no second request is sent
            // and only the registration call goes out.
            Map<String, String> oppoPhoneParam=OppoPointsWallRequestParamsFactory.getOppoPhoneInfo(BLessonStuApp.getInstance(),"mobile/usercenter/v3/registerSaveForXiaoXue.do");
            if (oppoPhoneParam!=null){

                OppoPointsWallModel oppoPointsWallModel=new OppoPointsWallModel();
                // onResponse is empty, so the outcome of this request never reaches the caller's
                // callback.
                oppoPointsWallModel.oppoPointsWall(oppoPhoneParam, new CommonCallback<EmptyVO>() {
                    @Override
                    public void onResponse(Response<EmptyVO> response) {

                    }
                });
            }
        }

    }

    @Override
    public void loginWithSession(CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .loginWithSession()
                .enqueue(callback);
    }

    @Override
    public void loginWithWeixin(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .loginWithWeixin(param)
                .enqueue(callback);
        //oppo积分墙
        if("A9".equals(ChannelUtil.getChannel(BLessonStuApp.getInstance()))){
            // Same pattern as registration, but with the loginWithWeixin path string.
            Map<String, String> oppoPhoneParam=OppoPointsWallRequestParamsFactory.getOppoPhoneInfo(BLessonStuApp.getInstance(),"login/loginWithWeixin.do");
            if (oppoPhoneParam!=null){

                OppoPointsWallModel oppoPointsWallModel=new OppoPointsWallModel();
                oppoPointsWallModel.oppoPointsWall(oppoPhoneParam, new CommonCallback<EmptyVO>() {
                    @Override
                    public void onResponse(Response<EmptyVO> response) {

                    }
                });
            }
        }

    }

    @Override
    public void bindMobile(Map<String, String> param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .bindMobile(param)
                .enqueue(callback);
    }

    @Override
    public void checkPasswordCode(Map param, CommonCallback callback) {
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .checkPasswordCode(param)
                .enqueue(callback);
    }


}
