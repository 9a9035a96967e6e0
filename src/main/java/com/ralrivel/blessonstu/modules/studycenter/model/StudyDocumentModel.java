/*
 * Requests study document content by looking up the study-center API service on each call, passing
 * the parameter map through and enqueuing it so the callback gets the response.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.service.IStudyCenterService;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

public class StudyDocumentModel implements IStudyDocumentModel {

    @Override
    public void getStudyDocumentUrl(Map<String, String> map, CommonCallback cb) {
        ApiServiceManager.getService(IStudyCenterService.class)
                .getStudyDocument(map)
                .enqueue(cb);
    }
}
