/*
 * Fetches the course-home data: banner ads, the product list, trial-course images, grouped
 * products and more, each reported to a CommonCallback. The banner and product-list calls first
 * try a CacheRequest and only go to the network when it yields no result; the other calls always
 * go straight to the network. A cached result calls back at once on the calling thread with a null
 * call object, so callbacks must not rely on the call argument.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.service.IClazzService;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramDetailVO;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.vo.AdvertisementVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseHomeProductsVo;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.CacheRequest;

import java.util.Map;

import retrofit2.Response;

/**
 * 课程中心Fragment model
 */

public class CourseHomeModel implements ICourseHomeModel {
    /**
     * Created once when the class loads and shared by every instance.
     */
    private static final ITakeCourseService iTakeCourseService = ApiServiceManager.getService(ITakeCourseService.class);

    /**
     * 轮播图
     *
     * @param params   参数
     * @param callback 回调
     */
    @Override
    public void requestAdvertisementData(Map<String, String> params, CommonCallback callback) {
        CacheRequest<AdvertisementVo> request = new CacheRequest<>("mobile/salecenter/indexAdList.do", params, AdvertisementVo.class);
        CacheRequest.Result result = request.request();
        // A non-null Result is used in place of a request: the callback runs immediately, wrapped
        // in Response.success, and no network request is made.
        if (null != result) {
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            // No cached result: the same params go to the network and the reply arrives later
            // through callback.
            iTakeCourseService.requestAdvertisementData(params).enqueue(callback);
        }
    }

    /**
     * 轮播图点击数量
     *
     * @param params   参数
     * @param callback 回调
     */
    @Override
    public void updateAdvertisementClickedCount(Map<String, String> params, CommonCallback callback) {
        iTakeCourseService.updateAdvertismentClickedCout(params).enqueue(callback);
    }

    /**
     * 获取课程中心商品列表
     *
     * @param params   参数
     * @param callback 回调
     */
    @Override
    public void requestProductListData(Map<String, String> params, CommonCallback callback) {
        CacheRequest<TakeCourseHomeProductsVo> request = new CacheRequest<>("mobile/salecenter/indexForXiaoXue.do", params, TakeCourseHomeProductsVo.class);
        CacheRequest.Result result = request.request();
        if (null != result) {
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            iTakeCourseService.requestProductListData(params).enqueue(callback);
        }
    }

    /**
     * 获取先修直播，微课数据
     *
     * @param params   参数
     * @param callback 回调
     */
    @Override
    public void requestTrailCourseImgData(Map<String, String> params, CommonCallback callback) {
        // Goes straight to the network with no cache check, unlike the two cached calls above.
        iTakeCourseService.requestHDCourseAdvertisement(params).enqueue(callback);
    }

    @Override
    public void requestGroupedProduct(Map<String, String> params, CommonCallback callback) {
        iTakeCourseService.requestGroupProduct(params).enqueue(callback);
    }

    @Override
    public void attendPoint(Map params, CommonCallback callback) {
        iTakeCourseService.attendPoint(params).enqueue(callback);
    }

    @Override
    public void thirdProgramDetail(Map params, CommonCallback<ThirdProgramDetailVO> callback) {
        // IClazzService is looked up on each call rather than held in a field.
        ApiServiceManager.getService(IClazzService.class).thirdProgramDetail(params).enqueue(callback);
    }
}
