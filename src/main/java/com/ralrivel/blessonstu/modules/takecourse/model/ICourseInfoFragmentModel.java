/*
 * Contract for the course-info fragment model: fetching product details and reporting view or
 * click counts, each answering through a CommonCallback.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ICourseInfoFragmentModel extends IAeduMvpModel {
    void requestProductDetailData(Map<String, String> params, CommonCallback callback);
    void updatePVClickCount(Map<String, String> params, CommonCallback callback);
}
