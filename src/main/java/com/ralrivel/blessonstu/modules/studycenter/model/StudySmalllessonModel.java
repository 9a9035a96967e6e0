/*
 * Requests small-lesson study content by looking up the study-center API service on each call,
 * forwarding the parameter map and enqueuing the call so the callback receives the response later.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.service.IStudyCenterService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class StudySmalllessonModel implements IStudySmalllessonModel {

    @Override
    public void getStudySmalllessonUrl(Map<String, String> map, CommonCallback cb) {
        ApiServiceManager.getService(IStudyCenterService.class)
                .getStudySmalllesson(map)
                .enqueue(cb);
    }
}
