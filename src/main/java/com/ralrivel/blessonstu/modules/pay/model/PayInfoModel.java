/*
 * Issues the payment step requests, fetching a service for each call and enqueuing it with the
 * caller's callback. Most calls go to the pay service with the map unchanged. The parental code
 * check goes to the mine service, and the pay center post also takes a full URL read from the
 * app's string resources, so that resource decides where the request goes.
 */
package com.ralrivel.blessonstu.modules.pay.model;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class PayInfoModel implements IPayInfoModel {

    @Override
    public void getPayInfo(Map<String ,String> map, CommonCallback callback) {
        ApiServiceManager.getService(IPayService.class).getPayInfo(map).enqueue(callback);
    }

    @Override
    public void commitOrder(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IPayService.class).commitOrder(map).enqueue(callback);
    }

    @Override
    public void commitOrderMeizu(Map<String, String> map, CommonCallback meizuPayVOCommonCallback) {
        ApiServiceManager.getService(IPayService.class)
                .commitOrderMeizu(map).enqueue(meizuPayVOCommonCallback);
    }


    @Override
    public void postAeduPayCenter(Map<String, String> map, CommonCallback callback) {
        ApiServiceManager.getService(IPayService.class)
                .postAeduPayCenter(BLessonStuApp.getInstance().getString(R.string.aedu_pay_center_url), map).enqueue(callback);
    }

    @Override
    public void checkParentalSupervisionCode(Map map, CommonCallback callback) {
        // Unlike the rest of this class, this check goes through the mine service.
        ApiServiceManager.getService(IHttpMineService.class).checkParentalSupervisionCode(map).enqueue(callback);
    }

    @Override
    public void ordPayForFlash(Map map, CommonCallback commonCallback) {
        ApiServiceManager.getService(IPayService.class).ordPayForFlash(map).enqueue(commonCallback);
    }
}
