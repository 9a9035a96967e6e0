/*
 * Personal data model that turns each request into a call on the mine HTTP service and enqueues it
 * with the caller's callback. Image upload is the only method with logic. It checks the file name
 * for an extension and builds a two-part multipart body holding the file and that extension. It
 * then sends the body to a file server base address read from a string resource, rather than the
 * default address.
 */
package com.ralrivel.blessonstu.modules.mine.model;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.service.IHttpMineService;
import com.ralrivel.blessonstu.modules.mine.vo.MineImageUploadVO;
import com.ralrivel.http.ApiServiceManager;
import com.ralrivel.http.http.EmptyVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MinePersonalDataModel implements IMinePersonalDataModel {

    @Override
    public void getAllArea(CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class).getAllArea().enqueue(callback);
    }

    @Override
    public void uploadImage(File imgFile, CommonCallback<MineImageUploadVO> callback) {
        // Holds the two multipart parts: the file itself and its extension field.
        List<MultipartBody.Part> parts = new ArrayList<>();
        String fileName = imgFile.getName();
        final String fileType = "multipart/form-data";
        // A name with no dot, or one that ends in a dot, has no usable extension.
        int pos = fileName.lastIndexOf(".");
        // Files without an extension are not uploaded
        if (pos < 0 || pos == fileName.length() - 1) {
            // Returns before any request is made, so the callback is never called for such a file.
            return;
        } else {
            // This finds the same index as pos. For photo.jpg, pos is 5, so the suffix is jpg. For
            // photo., pos equals length minus one, so the method has already returned above.
            String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
            parts.add(MultipartBody.Part.createFormData("file", imgFile.getName(), RequestBody.create(MediaType.parse(fileType), imgFile)));
            parts.add(MultipartBody.Part.createFormData("extName", suffix));

            // This overload passes an explicit base address for the file server (a setting).
            ApiServiceManager.getService(BLessonStuApp.getInstance().getString(R.string.file_server_url), IHttpMineService
                    .class)
                    .uploadImage(parts).enqueue(callback);
        }
    }
    @Override
    public void modifyPortrait(String correctImgurl, CommonCallback<EmptyVO> callback) {
        ApiServiceManager.getService(IHttpMineService.class)
                .modifyPortrait(correctImgurl).enqueue(callback);
    }

    @Override
    public void updateGender(Map map, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class)
                .updateGender(map).enqueue(callback);
    }

    @Override
    public void updateArea(Map map, CommonCallback callback) {
        ApiServiceManager.getService(IHttpMineService.class)
                .updateArea(map).enqueue(callback);
    }
}
