/*
 * Course-selection model that serves organization, grade and specialty lists cache-first. Each of
 * these builds a CacheRequest for its endpoint and, when that yields a result, calls the callback
 * at once with a success Response and a null Call; only a null result triggers the Retrofit
 * request. The remaining queries go straight to the class service and are always enqueued. The
 * course service proxy is static, so all instances share one.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.service.IClazzService;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.OrganizationVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.SpecialtyVo;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.CacheRequest;

import java.util.Map;

import retrofit2.Response;

public class TakeCourseModel implements ITakeCourseModel {

    private static final ITakeCourseService iTakeCourseService = ApiServiceManager.getService(ITakeCourseService.class);

    public TakeCourseModel() {
    }

    @Override
    public void requestOrganization(CommonCallback callback) {
        //优先读取缓存
        CacheRequest.Result<OrganizationVo> result = new CacheRequest("mobile/salecenter/organizationList.do", null, OrganizationVo.class).request();
        if (result != null) {
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            iTakeCourseService.requestOrganizationList().enqueue(callback);
        }

    }

    @Override
    public void requestGradeData(Map<String, String> map, CommonCallback callback) {
        // Same endpoint and fallback as the grade request in SubjectAndPublicCourseModel, but here
        // the caller supplies the whole map.
        CacheRequest.Result<GradeVo> result = new CacheRequest("mobile/salecenter/gradeListForXiaoXue.do", map, GradeVo.class).request();
        if (result != null) {
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            iTakeCourseService.requestGradesData(map).enqueue(callback);
        }
    }

    @Override
    public void requestSpecialtyData(Map<String, String> map, CommonCallback callback) {
        CacheRequest.Result<SpecialtyVo> result = new CacheRequest("mobile/salecenter/specialtyList.do", map, SpecialtyVo.class).request();
        if (result != null) {
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            iTakeCourseService.requestSpecialtyData(map).enqueue(callback);
        }
    }

    @Override
    public void queryGiftFlag(CommonCallback callback) {
        // Unlike the course service, the class service proxy is fetched on every call rather than
        // held in a field.
        ApiServiceManager.getService(IClazzService.class).queryGiftFlag().enqueue(callback);
    }

    @Override
    public void queryByUser(CommonCallback callback) {
        ApiServiceManager.getService(IClazzService.class).queryByUser().enqueue(callback);
    }

    @Override
    public void queryByUserV2(CommonCallback callback) {
        ApiServiceManager.getService(IClazzService.class).queryByUserV2().enqueue(callback);
    }

    @Override
    public void queryByGradeCode(Map map, CommonCallback callback) {
        // The raw Map is forwarded unchanged, so its keys are whatever the caller put in.
        ApiServiceManager.getService(IClazzService.class).queryByGradeCode(map).enqueue(callback);
    }
}
