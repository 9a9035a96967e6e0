/*
 * Declares the homework model's three asynchronous operations: detail lookup, attachment upload
 * and homework save. Each reports its outcome through a CommonCallback rather than a return value.
 */
package com.ralrivel.blessonstu.modules.homework.model;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailWrapVO;
import com.ralrivel.blessonstu.modules.homework.vo.UploadFileVO;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import okhttp3.MultipartBody;

public interface IHomeworkModel extends IAeduMvpModel {
    void queryDetail(Map map, CommonCallback<HwkDetailWrapVO> commoncallback);

    /**
     * Parts arrive already encoded as named multipart form fields.
     */
    void uploadFile(MultipartBody.Part upfile, MultipartBody.Part folder, MultipartBody.Part token, CommonCallback<UploadFileVO> callback);

    void saveHomework(Map map, CommonCallback<EmptyVO> callback);
}
