/*
 * Loads the single-subject specialty product list, trying a CacheRequest first and falling back to
 * the network through ITakeCourseService.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseProductsVo;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.CacheRequest;

import java.util.Map;

import retrofit2.Response;

/**
 * 单科专业商品
 */

public class CourseListModel implements ICourseListModel {
    private static final ITakeCourseService iTakeCourseService = ApiServiceManager.getService(ITakeCourseService.class);

    @Override
    public void requestProductListData(Map<String, String> params, final CommonCallback callback) {
        // Built from this path, the caller's params and TakeCourseProductsVo as the body type.
        CacheRequest<TakeCourseProductsVo> request = new CacheRequest<>(
                "mobile/salecenter/excellentSubjectListForXiaoXue.do", params, TakeCourseProductsVo.class);
        CacheRequest.Result result = request.request();
        if (null != result) {
            // Cached result: the callback runs at once on this thread with a null call, and no
            // network request follows.
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            iTakeCourseService.requestSpecialtyProductListData(params).enqueue(callback);
        }

    }
}
