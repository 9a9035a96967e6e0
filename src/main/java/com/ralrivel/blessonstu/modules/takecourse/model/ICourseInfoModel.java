/*
 * Contract for the course detail model; each method takes request data and a CommonCallback that
 * receives the result. purchaseCourse takes only a product id, while requestAndJump accepts a raw
 * Map.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ICourseInfoModel extends IAeduMvpModel {
    void requestProductDetailData(Map<String, String> params, CommonCallback callback);
    void requestProfesserCourseData(Map<String, String> params, CommonCallback callback);
    void purchaseCourse(String productId, CommonCallback callback);
    void requestAndJump(Map params, CommonCallback callback);
    void productPopularizeList(Map<String, String> params, CommonCallback callback);
    void oemTimeout(Map<String, String> params, CommonCallback callback);
}
