/*
 * Requests audio or video study content by looking up the study-center API service on each call,
 * passing the parameter map through and enqueuing the call so the callback receives the response
 * later.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.service.IStudyCenterService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class StudyAudioAndVideoModel implements IStudyAudioAndVideoModel {

    @Override
    public void getStudyAudioAndVedioUrl(Map<String, String> map, CommonCallback cb) {
        ApiServiceManager.getService(IStudyCenterService.class)
                .getStudyAudioAndVideo(map)
                .enqueue(cb);
    }
}
