/*
 * Sends parental-control changes through MineSettingModel: daily learning time, learning status,
 * the new-order switch and a supervision code reset. Each method puts its arguments in a raw map
 * under fixed keys and posts it with a raw CommonCallback. The response body is cast to
 * RevokeCancellationVO. Success needs both status 0 and isResult true. Any other reply, a request
 * error or lost network calls that method's single failure callback on the view. Each onComplete
 * dismisses BLessonStuLoadingDialog after the base completion handling.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.model.MineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineParentControlView;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 家长授权的Presenter实现
 */
public class ParentControlPresenter extends AeduBasePresenter<IMineParentControlView, IMineSettingModel>
        implements IMineParentControlPresenter {

    public ParentControlPresenter(Context context, IMineParentControlView view) {
        super(context, view);

    }

    /**
     * Uses MineSettingModel, the same model class the settings presenter creates.
     */
    @Override
    public IMineSettingModel createModel() {
        return new MineSettingModel();
    }

    /**
     * 修改每日的时间上限
     *
     * @param learningTime 学习的范围
     */
    @SuppressWarnings("unchecked")
    @Override
    public void changeParentalLearningTime(String learningTime) {
        Map map = new HashMap();
        // The caller's string is sent unchanged under "learningTime", with no range check here.
        map.put("learningTime",learningTime);
        getModel().changeParentalLearningTime(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                RevokeCancellationVO responseVO = (RevokeCancellationVO) response.body();
                // Both conditions must hold: a body with status 0 but isResult false still goes to
                // changeTimeLengthFail.
                if(responseVO.getStatus() == 0 && responseVO.isResult()){
                    getView().changeTimeLengthSucc();
                }
                else{
                    getView().changeTimeLengthFail();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().changeTimeLengthFail();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // The view gets a failure callback even though no response arrived.
                getView().changeTimeLengthFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 修改学习状态
     *
     *  @param learningStatus 学习状态标识
     */
    @SuppressWarnings("unchecked")
    @Override
    public void changeParentalLearningStatus(String learningStatus) {
        Map map = new HashMap();
        map.put("learningStatus", learningStatus);

        // Same pattern as the learning-time call, reporting to changeParentalLearningStatusSucc or
        // changeParentalLearningStatusFail.
        getModel().changeParentalLearningStatus(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                RevokeCancellationVO responseVO = (RevokeCancellationVO) response.body();
                if(responseVO.getStatus() == 0 && responseVO.isResult()){
                    getView().changeParentalLearningStatusSucc();
                }
                else{
                    getView().changeParentalLearningStatusFail();
                }

            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().changeParentalLearningStatusFail();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().changeParentalLearningStatusFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 变更新订单开关状态
     *
     *  @param orderFlag 开关状态标识
     */
    @SuppressWarnings("unchecked")
    @Override
    public void changeParentalOrderFlag(String orderFlag) {
        Map map = new HashMap();
        map.put("orderFlag", orderFlag);

        // The order switch reports through changePayStatusSucc and changePayStatusFail.
        getModel().changeParentalOrderFlag(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                RevokeCancellationVO responseVO = (RevokeCancellationVO) response.body();
                if(responseVO.getStatus() == 0 && responseVO.isResult()){
                    getView().changePayStatusSucc();
                }
                else{
                    getView().changePayStatusFail();
                }

            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().changePayStatusFail();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().changePayStatusFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });

    }

    /**
     * 修改家长监督密码(重置密码)
     *
     * @param oldPwd 旧密码
     *  @param pwd 新密码
     */
    @SuppressWarnings("unchecked")
    @Override
    public void changeParentalSupervisionCode(String oldPwd,String pwd) {
        Map map = new HashMap();
        // Old and new codes go in one request under "oldPwd" and "pwd". Any reply without both
        // status 0 and isResult true maps to changePwdFil.
        map.put("oldPwd",oldPwd);
        map.put("pwd",pwd);

        getModel().changeParentalSupervisionCode(map, new CommonCallback(){
            @Override
            public void onResponse(Response response) {
                RevokeCancellationVO responseVO = (RevokeCancellationVO) response.body();
                if(responseVO.getStatus() == 0 && responseVO.isResult()){
                    getView().changePwdSucc();
                }
                else{
                    getView().changePwdFil();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                getView().changePwdFil();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().changePwdFil();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });

    }
}
