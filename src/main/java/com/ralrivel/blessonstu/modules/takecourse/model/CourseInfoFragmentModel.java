/*
 * Requests product details and reports page-view or click counts through a class-wide
 * ITakeCourseService, each call queued asynchronously with its result delivered to the given
 * CommonCallback.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class CourseInfoFragmentModel implements ICourseInfoFragmentModel {
    /**
     * Shared by all instances and created when the class loads.
     */
    private static final ITakeCourseService iTakeCourseService = ApiServiceManager.getService(ITakeCourseService.class);


    /**
     * 获取商品详情
     *
     * @param params
     * @param callback
     */
    @Override
    public void requestProductDetailData(Map<String, String> params, CommonCallback callback) {
        iTakeCourseService.requestProductDetailData(params).enqueue(callback);
    }
    /**
     * 统计商品 浏览，点击量
     *
     * @param params
     * @param callback
     */
    @Override
    public void updatePVClickCount(Map<String, String> params, CommonCallback callback) {
        // The outcome reaches callback later; this method returns without waiting for the server.
        iTakeCourseService.updatePVClickCount(params).enqueue(callback);
    }



}
