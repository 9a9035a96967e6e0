/*
 * Presenter for the program list and program detail: the view calls thirdProgramList or
 * thirdProgramDetail, the ClazzModel from createModel sends the request, and the callback hands
 * the list or the detail URL back to the view. Both callbacks close the static loading dialog in
 * onComplete after the base completion handling, though this presenter never opens that dialog
 * itself.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.model.ClazzModel;
import com.ralrivel.blessonstu.modules.clazz.model.IClazzModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzView;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramDetailVO;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramListVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ClazzPresenter extends AeduBasePresenter<IClazzView, IClazzModel> implements IQuestionPresenter {

    public ClazzPresenter(Context context, IClazzView view) {
        super(context, view);
    }

    @Override
    public IClazzModel createModel() {
        return new ClazzModel();
    }

    @Override
    public void thirdProgramList() {
        // Sends an empty parameter map, so the list request carries no parameters.
        Map map = new HashMap();
        getModel().thirdProgramList(map, new CommonCallback<ThirdProgramListVO>() {
            @Override
            public void onResponse(Response<ThirdProgramListVO> response) {
                // Only the program list from the response body is passed on to the view.
                getView().initData(response.body().getProgList());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void thirdProgramDetail(Map map) {
        getModel().thirdProgramDetail(map, new CommonCallback<ThirdProgramDetailVO>() {
            @Override
            public void onResponse(Response<ThirdProgramDetailVO> response) {
                // Only the URL from the detail response reaches the view; the other fields of the
                // body are not used here.
                getView().programDetail(response.body().getUrl());

            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
}
