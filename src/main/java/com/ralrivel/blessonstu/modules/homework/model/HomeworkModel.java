/*
 * Implements the homework model by passing each request to a service object fetched from
 * ApiServiceManager and enqueueing the returned call with the caller's callback. Every method
 * therefore returns at once, and results arrive later through CommonCallback.
 */
package com.ralrivel.blessonstu.modules.homework.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.IUploadFileService;
import com.ralrivel.blessonstu.modules.homework.service.IHomeworkService;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailWrapVO;
import com.ralrivel.blessonstu.modules.homework.vo.UploadFileVO;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import okhttp3.MultipartBody;

public class HomeworkModel implements IHomeworkModel {

    /**
     * Both service fields are fetched once, when the model is built, and reused for every request.
     */
    IHomeworkService hwkService = ApiServiceManager.getService(IHomeworkService.class);
    IUploadFileService uploadFileService = ApiServiceManager.getService(IUploadFileService.class);


    @Override
    public void queryDetail(Map map, CommonCallback<HwkDetailWrapVO> callback) {
        hwkService.queryHwkDetail(map).enqueue(callback);
    }

    @Override
    public void uploadFile(MultipartBody.Part upfile, MultipartBody.Part folder, MultipartBody.Part token, CommonCallback<UploadFileVO> callback) {
        // The three multipart parts are built by the presenter; this method only forwards them in
        // that order.
        uploadFileService.uploadFile(upfile, folder, token).enqueue(callback);
    }

    @Override
    public void saveHomework(Map map, CommonCallback<EmptyVO> callback) {
        hwkService.saveHomework(map).enqueue(callback);
    }


}
