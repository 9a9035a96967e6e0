/*
 * Drives the same cancellation steps as the bind flow, but for an IWrittenOffMessageView.
 * sendCancellationSMS requests a verification code for a mobile number, and cancellation submits
 * the number with that code. Both go through the MineSettingModel returned by createModel. Each
 * callback turns the server reply or the transport failure into one view method and dismisses the
 * shared loading dialog when it completes.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.mine.entity.CancellationVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.model.MineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IWrittenOffMessageView;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class WrittenOffMessagePresenter extends AeduBasePresenter<IWrittenOffMessageView,IMineSettingModel> implements IWrittenOffMessagePresenter{

    public WrittenOffMessagePresenter(Context context, IWrittenOffMessageView iWrittenOffMessageView) {
        super(context, iWrittenOffMessageView);
    }

    @Override
    public IMineSettingModel createModel() {
        return new MineSettingModel();
    }

    @Override
    public void sendCancellationSMS(String mobile) {
        Map<String,String> data = new HashMap<String, String>();
        // The single form field "mobile" is all the SMS endpoint receives from this presenter.
        data.put("mobile",mobile);
        getModel().sendCancellationSMS(data, new CommonCallback<RevokeCancellationVO>() {


            @Override
            public void onResponse(Response<RevokeCancellationVO> response) {
                RevokeCancellationVO vo = response.body();
                // The reply's status must be 0 and its result flag must be true. Any other
                // combination shows the server's message through requestFail.
                if(vo.getStatus() == 0 && vo.isResult()){
                    getView().requestSucc();
                }else{
                    getView().requestFail(vo.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Dismissing here, after super.onComplete, clears the loading dialog once the
                // request has finished.
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                super.onRequestDataError(throwable);
                // A transport or parsing failure shows the exception's message, unlike the fixed
                // text used when there is no network.
                getView().requestFail(throwable.getMessage());
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().requestFail("网络异常");
            }
        });
    }

    @Override
    public void cancellation(String mobile, String code) {
        Map<String,String> data = new HashMap<String, String>();
        // The cancellation endpoint takes the number as validMobile and the code as validCode, not
        // as "mobile".
        data.put("validMobile",mobile);
        data.put("validCode",code);
        getModel().cancellation(data, new CommonCallback<CancellationVO>() {
            @Override
            public void onResponse(Response<CancellationVO> response) {
                CancellationVO vo = response.body();
                // There are three outcomes. Status 0 with a null failMassage goes to cancleSucc.
                // Status 0 with any failMassage goes to cancleFail with the vo. A non-zero status
                // goes to cancleRequestFaile.
                if(vo.getStatus() == 0){
                    if(vo.getFailMassage() == null){
                        getView().cancleSucc(vo);
                    }else{
                        getView().cancleFail(vo);
                    }
                }else{
                    getView().cancleRequestFaile();
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // Network loss uses the same cancleRequestFaile call as a non-zero status. No
                // message is passed.
                getView().cancleRequestFaile();
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                super.onRequestDataError(throwable);
                getView().cancleRequestFaile();
            }

            @Override
            protected void onComplete() {
                // Runs after the response or error handlers of this callback, so the dialog is
                // dismissed last.
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
}
