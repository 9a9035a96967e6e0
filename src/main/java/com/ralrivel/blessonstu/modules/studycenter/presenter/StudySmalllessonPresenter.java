/*
 * Requests the resource for a small-lesson study item through StudySmalllessonModel, forwarding
 * the caller's map as it is. The reply's resource URL is written to the debug log, and failures
 * get CommonCallback's default handling because no error hook is overridden.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.model.IStudySmalllessonModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudySmalllessonModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudySmalllessonView;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;

import retrofit2.Response;

public class StudySmalllessonPresenter extends AeduBasePresenter<IStudySmalllessonView,IStudySmalllessonModel> implements IStudySmalllessonPresenter{

    public StudySmalllessonPresenter(Context context, IStudySmalllessonView view) {
        super(context, view);
    }

    @Override
    public IStudySmalllessonModel createModel () {
        return new StudySmalllessonModel();
    }

    @Override
    public void getStudySmalllesson(Map map){
        getModel().getStudySmalllessonUrl(map, new CommonCallback<StudyDocumentVO>() {
            @Override
            public void onResponse(Response<StudyDocumentVO> response) {
                StudyDocumentVO studyDocumentVO = response.body();
                // Logging reads getObject() from the body, so the reply is expected to carry an
                // object with a resource URL.
                LogUtils.d("smalllesson--=",studyDocumentVO.getObject().getResourceUrl());
            }
        });
    }
}
