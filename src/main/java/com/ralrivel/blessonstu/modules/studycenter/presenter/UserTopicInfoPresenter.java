/*
 * Loads one training's detail and refreshes single topics within it for IUserTopicInfoView.
 * requestUserTrainDetail fetches the whole training by its id, while refreshTopic fetches one
 * topic by training id and topic id so the view can update just that entry. Both requests go
 * through StudyCenterModel and close the shared loading dialog when their callback completes.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.model.IStudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IUserTopicInfoView;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailSingleTopicVo;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailVo;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class UserTopicInfoPresenter extends AeduBasePresenter<IUserTopicInfoView,IStudyCenterModel> implements IUserTopicInfoPresenter {
    public UserTopicInfoPresenter (Context context, IUserTopicInfoView view) {
        super(context, view);
    }

    @Override
    public void requestUserTrainDetail (String trainId) {
        getModel().getUserTrainDetails(trainId, new CommonCallback<UserTrainDetailVo>() {
            @Override
            public void onResponse (Response<UserTrainDetailVo> response) {
                UserTrainDetailVo responseBody = response.body();
                // The view receives the unwrapped getObject() payload, not the reply wrapper.
                getView().initTrainDetailData(responseBody.getObject());
            }

            @Override
            protected void onComplete () {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void refreshTopic (String trainId, String topicId) {
        getModel().refreshTopic(trainId, topicId,new CommonCallback<UserTrainDetailSingleTopicVo>() {

            @Override
            public void onResponse (Response<UserTrainDetailSingleTopicVo> response) {
                UserTrainDetailSingleTopicVo responseBody = response.body();
                // Success passes the topic's getTrainTopicDetails(); a failed request calls
                // refreshTopicFail instead, so the view learns the refresh did not happen.
                getView().refreshTopicSuccess(responseBody.getTrainTopicDetails());
            }

            @Override
            public void onRequestDataError (Throwable t) {
                super.onRequestDataError(t);
                getView().refreshTopicFail();
            }

            @Override
            protected void onComplete () {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });

    }

    @Override
    public IStudyCenterModel createModel () {
        return new StudyCenterModel();
    }
}
