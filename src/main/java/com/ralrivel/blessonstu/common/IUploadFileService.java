/*
 * Retrofit multipart POST sending the file, folder and token parts to a path relative to the base
 * URL, parsed as UploadFileVO.
 */
package com.ralrivel.blessonstu.common;

import com.ralrivel.blessonstu.modules.homework.vo.UploadFileVO;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 *  上传文件的接口
 */
public interface IUploadFileService {
    @Multipart
    @POST("uploadfile/submitFileForMobile.do")
    Call<UploadFileVO> uploadFile(@Part MultipartBody.Part upfile, @Part MultipartBody.Part folder, @Part
            MultipartBody.Part token);
}
