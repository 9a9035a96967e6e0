/*
 * Runs the two steps of account cancellation for a bind-style view. sendCancellationSMS posts a
 * mobile number to ask for a verification code, and cancellation posts that number with the
 * entered code. Both requests go through the MineSettingModel made in createModel and report back
 * only through IWrittenOffBindView callbacks. Each callback dismisses the shared
 * BLessonStuLoadingDialog in onComplete, so the loading state is cleared here and not in the view.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.mine.entity.CancellationVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.model.MineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IWrittenOffBindView;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class WrittenOffBindPresenter extends AeduBasePresenter<IWrittenOffBindView,IMineSettingModel> implements IWrittenOffBindPresenter {
    public WrittenOffBindPresenter(Context context, IWrittenOffBindView iWrittenOffBindView) {
        super(context, iWrittenOffBindView);
    }

    @Override
    public IMineSettingModel createModel() {
        return new MineSettingModel();
    }

    @Override
    public void sendCancellationSMS(String mobile) {
        Map<String,String> data = new HashMap<String, String>();
        // The number goes in the form field named "mobile", the key that sendCancellationSMS.do
        // reads.
        data.put("mobile",mobile);
        getModel().sendCancellationSMS(data, new CommonCallback<RevokeCancellationVO>() {


            @Override
            public void onResponse(Response<RevokeCancellationVO> response) {
                RevokeCancellationVO vo = response.body();
                // Both checks must pass for success. For example, status 0 with result false still
                // goes to requestFail with the server's message.
                if(vo.getStatus() == 0 && vo.isResult()){
                    getView().requestSucc();
                }else{
                    getView().requestFail(vo.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // The super call keeps CommonCallback's own error handling, and then the view gets
                // the exception's message as the failure text.
                super.onRequestDataError(throwable);
                getView().requestFail(throwable.getMessage());
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // There is no server message in this case, so a fixed network-error text is passed
                // instead.
                getView().requestFail("网络异常");
            }
        });
    }

    @Override
    public void cancellation(String mobile, String code) {
        Map<String,String> data = new HashMap<String, String>();
        // These field names differ from the SMS request: the number goes as validMobile and the
        // code as validCode.
        data.put("validMobile",mobile);
        data.put("validCode",code);
        getModel().cancellation(data, new CommonCallback<CancellationVO>() {
            @Override
            public void onResponse(Response<CancellationVO> response) {
                CancellationVO vo = response.body();
                // Status 0 means the server processed the request. A null failMassage then means
                // success. Any non-null failMassage, even an empty one, sends the whole vo to
                // cancleFail so the view can read the reason.
                if(vo.getStatus() == 0){
                    if(vo.getFailMassage() == null){
                        getView().cancleSucc(vo);
                    }else{
                        getView().cancleFail(vo);
                    }
                }else{
                    // A non-zero status gives the view no detail. The no-network and data-error
                    // paths below end in this same call, so the view cannot tell these cases
                    // apart.
                    getView().cancleRequestFaile();
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().cancleRequestFaile();
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                super.onRequestDataError(throwable);
                getView().cancleRequestFaile();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
}
