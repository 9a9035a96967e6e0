/*
 * Turns paging and filter arguments into string query maps and hands them to the Retrofit course
 * service, enqueuing each call with the caller's CommonCallback. Four list requests build the same
 * five-key map and differ only in the service method they call; the grouped request swaps grade
 * and organization for a product group id. Grade data first tries a CacheRequest and answers the
 * callback directly when that yields a result, going to the network otherwise. No state is kept
 * between calls beyond the service proxy.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.service.ITakeCourseService;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.CacheRequest;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SubjectAndPublicCourseModel implements ISubjectAndPublicCourseModel {

    /**
     * Service proxy obtained once per model instance and reused by every request method.
     */
    ITakeCourseService iTakeCourseService = ApiServiceManager.getService(ITakeCourseService.class);

    @Override
    public void requestPublicCourseData(String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount, CommonCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("gradeCode", gradeCode);
        map.put("organizationCode", organizationCode);
        // Numbers are sent as decimal strings, so pageSize 20 and pageNo 1 become "20" and "1";
        // the service receives only string values.
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("totalCount", String.valueOf(totalCount));

        // enqueue returns at once, and the callback is invoked later with the response or the
        // failure.
        iTakeCourseService.requestPublicCourseData(map).enqueue(callback);
    }

    @Override
    public void requestSubjectCourseData(String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount, CommonCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("gradeCode", gradeCode);
        map.put("organizationCode", organizationCode);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("totalCount", String.valueOf(totalCount));

        iTakeCourseService.requestSubjectCourseData(map).enqueue(callback);
    }

    @Override
    public void requestTryCourseData(String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount, CommonCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("gradeCode", gradeCode);
        map.put("organizationCode", organizationCode);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("totalCount", String.valueOf(totalCount));

        iTakeCourseService.requestTryCourseData(map).enqueue(callback);
    }

    @Override
    public void requestExcellentListData(String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount, CommonCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("gradeCode", gradeCode);
        map.put("organizationCode", organizationCode);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("totalCount", String.valueOf(totalCount));

        // The interface and service method names differ here, but the map is built exactly as in
        // the other list requests.
        iTakeCourseService.requestExcellentCourseData(map).enqueue(callback);
    }

    @Override
    public void requestGroupedCourseData(String productGroupId, int pageSize, int pageNo, int totalCount, CommonCallback callback) {
        // The request carries only the group id plus the three paging values.
        Map<String, String> map = new HashMap<>();
        map.put("productGroupId", productGroupId);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("totalCount", String.valueOf(totalCount));

        iTakeCourseService.requestGroupedCourseData(map).enqueue(callback);
    }


    @Override
    public void requestGradeData(String organizationCode, CommonCallback callback) {
        Map<String, String> map = new HashMap<>(1);
        map.put("organizationCode", organizationCode);
        // request() returning null is the only case that goes to the network.
        CacheRequest.Result<GradeVo> result = new CacheRequest("mobile/salecenter/gradeListForXiaoXue.do", map, GradeVo.class).request();
        if (result != null) {
            // Answers synchronously on the calling thread with a success Response wrapping the
            // cached value; the Call argument is null, so the callback must not rely on it.
            callback.onResponse(null, Response.success(result.getResult()));
        } else {
            iTakeCourseService.requestGradesData(map).enqueue(callback);
        }
    }
}
