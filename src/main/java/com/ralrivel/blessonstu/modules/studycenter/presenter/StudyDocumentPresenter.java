/*
 * Fetches the document resource for a study item and gives its URL and training activity name to
 * the view's setStudyDocumentUrl. The caller's map goes to StudyDocumentModel as it is; failures
 * get CommonCallback's default handling, since onRequestDataError only delegates to super.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.model.IStudyDocumentModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudyDocumentModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudyDocumentView;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;

import retrofit2.Response;

public class StudyDocumentPresenter extends AeduBasePresenter<IStudyDocumentView,IStudyDocumentModel> implements IStudyDocumentPresenter{

    public StudyDocumentPresenter(Context context, IStudyDocumentView view) {
        super(context, view);
    }

    @Override
    public IStudyDocumentModel createModel () {
        return new StudyDocumentModel();
    }

    @Override
    public void getStudyDocument(Map map){
        getModel().getStudyDocumentUrl(map, new CommonCallback<StudyDocumentVO>() {
            @Override
            public void onResponse(Response<StudyDocumentVO> response) {
                StudyDocumentVO studyDocumentVO = response.body();
                LogUtils.d("-=---->",studyDocumentVO.getObject().getResourceUrl());
                // Both arguments come from the same getObject() result: the resource URL first,
                // then the training activity name.
                getView().setStudyDocumentUrl(studyDocumentVO.getObject().getResourceUrl(),studyDocumentVO.getObject().getTrainActivityName());
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                super.onRequestDataError(throwable);
            }
        });
    }
}
