/*
 * Sends experience-card activation and verification-image requests through ITakeCourseService,
 * handing each result to the caller's CommonCallback.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

/**
 * @className: ActivateVipModel
 * @description: 体验卡激活Model层
 */

public class ActivateVipModel implements IActivateVipModel {
    private ITakeCourseService service;

    public ActivateVipModel() {
        // Each instance gets its service once here, so both request methods share it.
        service = ApiServiceManager.getService(ITakeCourseService.class);
    }


    /**
     * 体验卡激活接口
     *
     * @param params   参数
     * @param callback 回调
     */
    @Override
    public void requestActivateExperienceCard(Map<String, String> params, CommonCallback callback) {
        // enqueue returns at once; the outcome reaches callback later, not before this method
        // returns.
        service.requestActivateExperienceCard(params).enqueue(callback);
    }

    /**
     * 验证码图片
     *
     * @param callback 回调
     */
    @Override
    public void requestVerifyCodeImg(CommonCallback callback) {
        service.requestVerifyCodeImg().enqueue(callback);
    }
}
