/*
 * Requests the playback resource for an audio or video study item and hands the whole
 * StudyDocumentVO to the view's requestSucc. The caller's map goes to StudyAudioAndVideoModel as
 * it is, and the resource URL is logged before the view is told.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.model.IStudyAudioAndVideoModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudyAudioAndVideoModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudyAudioAndVideoView;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;

import retrofit2.Response;

public class StudyAudioAndVideoPresenter extends AeduBasePresenter<IStudyAudioAndVideoView,IStudyAudioAndVideoModel> implements IStudyAudioAndVideoPresenter{

    public StudyAudioAndVideoPresenter(Context context, IStudyAudioAndVideoView view) {
        super(context, view);
    }

    @Override
    public IStudyAudioAndVideoModel createModel () {
        return new StudyAudioAndVideoModel();
    }

    @Override
    public void getStudyAudioAndVideo(Map map){
        getModel().getStudyAudioAndVedioUrl(map, new CommonCallback<StudyDocumentVO>() {
            @Override
            public void onResponse(Response<StudyDocumentVO> response) {
                StudyDocumentVO studyDocumentVO = response.body();
                // The log line reads getObject() from the body, so requestSucc is only reached
                // when the body and its object are present.
                LogUtils.d("audioandvideo--=",studyDocumentVO.getObject().getResourceUrl());
                getView().requestSucc(studyDocumentVO);
            }
        });
    }
}
