/*
 * Model that turns the two program requests into service calls: each method looks up IClazzService
 * from ApiServiceManager on every call and passes the caller's map and callback straight through
 * to enqueue.
 */
package com.ralrivel.blessonstu.modules.clazz.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.service.IClazzService;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramDetailVO;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramListVO;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class ClazzModel implements IClazzModel {
    @Override
    public void thirdProgramList(Map map, CommonCallback<ThirdProgramListVO> callback) {
        // The map is sent unchanged, and results reach the caller only through the callback.
        ApiServiceManager.getService(IClazzService.class).thirdProgramList(map).enqueue(callback);
    }

    @Override
    public void thirdProgramDetail(Map map, CommonCallback<ThirdProgramDetailVO> callback) {
        ApiServiceManager.getService(IClazzService.class).thirdProgramDetail(map).enqueue(callback);
    }
}
