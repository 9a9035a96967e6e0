/*
 * Sends quick-login and session-login requests through IHttpAuthLoginService, each enqueued with
 * the caller's callback. On the "A9" channel, quickLogin also sends a report through
 * OppoPointsWallModel after enqueuing, and that report's response is ignored.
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

/**
 * 快速登录Model
 */
public class QuickLoginModel implements IQuickLoginModel {
    @Override
    public void quickLogin(Map map, CommonCallback callback) {
        // The interface's quickLogin maps to the getQuickLogin service call.
        ApiServiceManager.getService(IHttpAuthLoginService.class)
                .getQuickLogin(map)
                .enqueue(callback);

        //oppo积分墙
        if("A9".equals(ChannelUtil.getChannel(BLessonStuApp.getInstance()))){
            // Uses a fixed path string. If the factory returns null, no report is sent.
            Map<String, String> oppoPhoneParam=OppoPointsWallRequestParamsFactory.getOppoPhoneInfo(BLessonStuApp.getInstance(),"login/v2/geetestQuicklogin.do");
            if (oppoPhoneParam!=null){

                OppoPointsWallModel oppoPointsWallModel=new OppoPointsWallModel();
                // onResponse is empty, so the report's outcome never reaches the caller's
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
}
