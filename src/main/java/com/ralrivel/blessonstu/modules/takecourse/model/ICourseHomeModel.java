package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramDetailVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 课程中心Fragment model
 */

public interface ICourseHomeModel extends IAeduMvpModel {
    /**
     * 轮播图
     *
     * @param params   参数
     * @param callback 回调
     */
    void requestAdvertisementData(Map<String, String> params, CommonCallback callback);

    /**
     * 轮播图点击数量
     *
     * @param params   参数
     * @param callback 回调
     */
    void updateAdvertisementClickedCount(Map<String, String> params, CommonCallback callback);

    /**
     * 课程中心商品列表接口请求
     *
     * @param params   参数
     * @param callback 回调
     */
    void requestProductListData(Map<String, String> params, CommonCallback callback);

    /**
     * 获取先修直播，微课数据
     *
     * @param params   参数
     * @param callback 回调
     */
    void requestTrailCourseImgData(Map<String, String> params, CommonCallback callback);

    /**
     * These three methods have no cache path. The two that take a Map use a raw Map, so the
     * compiler does not check the key or value types.
     */
    void requestGroupedProduct(Map<String, String> params, CommonCallback callback);

    void attendPoint(Map params, CommonCallback callback);

    void thirdProgramDetail(Map params, CommonCallback<ThirdProgramDetailVO> callback);

}
