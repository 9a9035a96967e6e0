/*
 * Drives the homework detail screen by asking the model to fetch a homework's detail, upload one
 * attachment with progress, or save the homework. Each callback outcome is turned into a matching
 * call on the view. createModel supplies the HomeworkModel this presenter works with. Upload
 * progress is posted to the UI thread, which requires the view to be an Activity. extractImageUrls
 * makes no request and returns its list directly.
 */
package com.ralrivel.blessonstu.modules.homework.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.FileRequestBody;
import com.ralrivel.blessonstu.modules.homework.model.HomeworkModel;
import com.ralrivel.blessonstu.modules.homework.model.IHomeworkModel;
import com.ralrivel.blessonstu.modules.homework.view.IHwkDetailView;
import com.ralrivel.blessonstu.modules.homework.vo.AttachVO;
import com.ralrivel.blessonstu.modules.homework.vo.HomeworkVersionVO;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailVO;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailWrapVO;
import com.ralrivel.blessonstu.modules.homework.vo.UploadFileVO;
import com.ralrivel.http.http.EmptyVO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class HwkDetailPresenter extends AeduBasePresenter<IHwkDetailView, IHomeworkModel> implements IHwkDetailPresenter {


    public HwkDetailPresenter(Context context, IHwkDetailView view) {
        super(context, view);
    }

    @Override
    public void queryHwkDetail(Map map) {
        getModel().queryDetail(map, new CommonCallback<HwkDetailWrapVO>() {
            @Override
            public void onResponse(Response<HwkDetailWrapVO> response) {
                // When the wrapper carries no detail object, the view is left unchanged rather
                // than told of a failure.
                HwkDetailWrapVO hwkWrapVO = response.body();
                HwkDetailVO hwkDetailVO = hwkWrapVO.getObject();
                if (hwkDetailVO != null) {
                    getView().showHwkDetail(hwkDetailVO);
                }
            }

            @Override
            protected void onNoNetwork() {
                // A lost network is reported apart from other failures, so the view can treat the
                // two differently.
                getView().queryDetailNoNetwork();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                Log.e(HwkDetailPresenter.class.getSimpleName(), Log.getStackTraceString(e));
                getView().queryDetailFailed();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void saveHomework(Map map) {
        getModel().saveHomework(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                // The EmptyVO body is not read; reaching onResponse is itself treated as success.
                getView().onSubmitSuccess();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onSubmitFail();
            }
        });


    }

    @Override
    public void uploadFile(final AttachVO uploadingAttach, Map map) {
        // The attachment's URL is opened as a local file path, and its bytes are sent as raw
        // octet-stream data.
        final File file = new File(uploadingAttach.getUrl());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The wrapper receives progress through onUploading, with the total length and the bytes
        // written so far.
        FileRequestBody fileRequestBody = new FileRequestBody(requestBody, new FileRequestBody.ProgressCallback() {
            @Override
            public void onUploading(long fileLength, long bytesWritten) {
                // Float division keeps fractions, so 500 of 2000 bytes gives 0.25 * 100 = 25,
                // where integer division would give 0. A zero fileLength yields NaN or infinity,
                // which the int cast turns into 0 or Integer.MAX_VALUE.
                final int progress = (int) (bytesWritten / (float) fileLength * 100);
                ((Activity) getView()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is keyed by the file's absolute path, the same string sent as
                        // the upfile part's filename.
                        getView().onFileUploadProgress(file.getAbsolutePath(), progress);
                    }
                });
                LogUtils.d(progress + "%");
            }
        });

        // Folder and token are read from the map and cast to String, so a value of any other type
        // throws ClassCastException here.
        MultipartBody.Part upfile = MultipartBody.Part.createFormData("upfile", file.getAbsolutePath(), fileRequestBody);
        MultipartBody.Part folder = MultipartBody.Part.createFormData("folder", (String) map.get("folder"));
        MultipartBody.Part token = MultipartBody.Part.createFormData("token", (String) map.get("token"));

        // uploadingAttach is captured so the success handler can give the view both the server's
        // reply and the attachment it belongs to.
        getModel().uploadFile(upfile, folder, token, new CommonCallback<UploadFileVO>() {

            @Override
            public void onResponse(Response<UploadFileVO> response) {
                getView().onFileUploadSuccess(response.body(), uploadingAttach);
                LogUtils.d(file.getAbsolutePath() + "....上传成功！");
            }

            @Override
            public void onRequestDataError(Throwable e) {
                LogUtils.d(Log.getStackTraceString(e));
                getView().onFileUploadFailed();
            }

            // The empty override skips the base completion handling for uploads, whereas the
            // detail query calls super.
            @Override
            protected void onComplete() {

            }
        });
    }


    @Override
    public IHomeworkModel createModel() {
        return new HomeworkModel();
    }

    @Override
    public List<String> extractImageUrls(HwkDetailVO hwkDetailVO) {
        // Returns an empty list, never null, when there are no versions. Otherwise URLs are
        // gathered in version order, then attachment order; for example, versions [a.jpg, b.pdf]
        // and [c.png] give [a.jpg, c.png].
        List<String> imgs = new ArrayList<>();
        List<HomeworkVersionVO> contentList = hwkDetailVO.getContentList();
        if (contentList == null || contentList.isEmpty()) {
            return imgs;
        }
        for (int i = 0; i < contentList.size(); i++) {
            HomeworkVersionVO hwkVersionVO = contentList.get(i);
            List<AttachVO> attachVOList = hwkVersionVO.getAttachList();
            // Versions whose attachment list is null or empty add nothing.
            if (!(attachVOList == null || attachVOList.isEmpty())) {
                for (int j = 0; j < attachVOList.size(); j++) {
                    // The suffix test is case-sensitive, so names ending in .JPG or .jpeg are not
                    // collected.
                    AttachVO attachVO = attachVOList.get(j);
                    // images are recognised by file extension only
                    if (attachVO.getUrl().endsWith(".jpg") || attachVO.getUrl().endsWith(".png")) {
                        imgs.add(attachVO.getUrl());
                    }
                }
            }
        }
        return imgs;
    }
}
