/*
 * Serves the screen shown after a cancellation request has been submitted. revokeCancellation
 * posts a cancellationId to withdraw that request and tells the view revokeSucc or revokeFail.
 * logout calls the logout endpoint and signals the view from onComplete only. Both calls go
 * through the MineSettingModel made in createModel. Only the revoke callback dismisses the loading
 * dialog.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.model.MineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IWrittenOffSubmitSuccView;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class WrittenOffSubmitSuccPresenter extends AeduBasePresenter<IWrittenOffSubmitSuccView,IMineSettingModel> implements IWrittenOffSubmitSuccPresenter{
    public WrittenOffSubmitSuccPresenter(Context context, IWrittenOffSubmitSuccView iWrittenOffSubmitSuccView) {
        super(context, iWrittenOffSubmitSuccView);
    }

    @Override
    public IMineSettingModel createModel() {
        return new MineSettingModel();
    }

    @Override
    public void revokeCancellation(String cancellationId) {
        Map<String,String> data = new HashMap<String, String>();
        // The id is sent as the single form field "cancellationId" to revokeCancellation.do.
        data.put("cancellationId",cancellationId);
        getModel().revokeCancellation(data, new CommonCallback<RevokeCancellationVO>() {
            @Override
            public void onResponse(Response<RevokeCancellationVO> response) {
                RevokeCancellationVO vo = response.body();
                // This uses the same success rule as the SMS request: status 0 and result true.
                // Any other reply gives revokeFail, with no message passed.
                if(vo.getStatus() == 0 && vo.isResult()){
                    getView().revokeSucc();
                }else{
                    getView().revokeFail();
                }
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                super.onRequestDataError(throwable);
                // Errors and lost network end in the same revokeFail as a rejected reply, so the
                // view has one failure path.
                getView().revokeFail();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().revokeFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void logout() {
        // The EmptyVO body is ignored in onResponse. The view learns of the logout only through
        // logoutComplete in onComplete, and this callback does not touch the loading dialog.
        getModel().logout(new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {

            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().logoutComplete();
            }
        });
    }
}
