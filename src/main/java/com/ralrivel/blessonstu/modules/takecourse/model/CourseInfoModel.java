/*
 * Serves the course detail screen: it fetches product details and preview resources, starts a
 * purchase, and sends requestAndJump, productPopularizeList and oemTimeout requests. Each method
 * queues one call and hands the result to the given CommonCallback without waiting; only
 * purchaseCourse builds its own parameters and uses IPayService instead of the shared
 * ITakeCourseService.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.http.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

public class CourseInfoModel implements ICourseInfoModel {
    private static final ITakeCourseService iTakeCourseService = ApiServiceManager.getService(ITakeCourseService.class);

    @Override
    public void requestProductDetailData(Map<String, String> params, CommonCallback callback) {
        iTakeCourseService.requestProductDetailData(params).enqueue(callback);
    }

    @Override
    public void requestProfesserCourseData(Map<String, String> params, CommonCallback callback) {
        // Uses the same preview-resource endpoint as CoursePlanModel.
        iTakeCourseService.requestPreviewResourseData(params).enqueue(callback);
    }

    @Override
    public void purchaseCourse(String productId, CommonCallback callback) {
        IPayService service = ApiServiceManager.getService(IPayService.class);
        // Sized for the single productId entry; a null productId is stored as a null value, since
        // HashMap allows it.
        Map<String, String> params = new HashMap<>(1);
        params.put("productId", productId);
        service.purchase(params).enqueue(callback);
    }

    @Override
    public void requestAndJump(Map params, CommonCallback callback) {
        iTakeCourseService.requestAndJump(params).enqueue(callback);
    }

    @Override
    public void productPopularizeList(Map<String, String> params, CommonCallback callback) {
        iTakeCourseService.productPopularizeList(params).enqueue(callback);
    }

    @Override
    public void oemTimeout(Map<String, String> params, CommonCallback callback) {
        iTakeCourseService.oemTimeout(params).enqueue(callback);
    }
}
