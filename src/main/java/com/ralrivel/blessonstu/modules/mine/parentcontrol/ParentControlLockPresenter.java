/*
 * Sends the entered code to MineSettingModel and turns the result into a success or failure
 * callback on the view. It also asks the model to log out, ignoring the response. The view is
 * reached only through getView() inside the asynchronous callbacks.
 */
package com.ralrivel.blessonstu.modules.mine.parentcontrol;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.model.MineSettingModel;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ParentControlLockPresenter extends AeduBasePresenter<IParentControlLockView, IMineSettingModel> implements IParentControlLockPresenter{
    public ParentControlLockPresenter(Context context, IParentControlLockView view) {
        super(context, view);
    }

    @Override
    public IMineSettingModel createModel() {
        return new MineSettingModel();
    }



    @Override
    public void checkParentalSupervisionCode(String inputCode) {
        // The request body is a single entry keyed "code" that holds the raw input.
        Map map = new HashMap();
        map.put("code",inputCode);
        getModel().checkParentalSupervisionCode(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                RevokeCancellationVO vo = (RevokeCancellationVO) response.body();
                // A status of 0 counts as a valid code; any other status is treated as a
                // rejection.
                if(vo.getStatus()==0){
                    getView().checkCodeSucc();
                }else{
                    getView().checkCodeFail();
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                // Request errors and a missing network are also reported as failure, so the view
                // clears the input in every failed case.
                getView().checkCodeFail();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().checkCodeFail();
            }

            @Override
            protected void onComplete() {
                // Dismisses the dialog that the activity's clickSure showed before sending the
                // request.
                BLessonStuLoadingDialog.dismiss();
                super.onComplete();
            }
        });
    }

    @Override
    public void logout() {
        // The logout response is ignored; the callback only dismisses the loading dialog on
        // completion and reports nothing back to the view.
        getModel().logout(new CommonCallback<EmptyVO>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            public void onResponse(Response<EmptyVO> response) {

            }
        });
    }
}
