/*
 * Presenter for a set-new-password screen. updatePassword passes the form map to SetNewPassModel,
 * calls updateSucc on the view when the reply has status 0, and otherwise toasts the server
 * message.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.model.ISetNewPassModel;
import com.ralrivel.blessonstu.modules.auth.model.SetNewPassModel;
import com.ralrivel.blessonstu.modules.auth.view.ISetNewPassView;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class SetNewPassPresenter extends AeduBasePresenter<ISetNewPassView, ISetNewPassModel> implements ISetNewPassPresenter {

    public SetNewPassPresenter(Context context, ISetNewPassView view) {
        super(context, view);
    }

    @Override
    public ISetNewPassModel createModel() {
        return new SetNewPassModel();
    }

    @Override
    public void updatePassword(Map param) {
        getModel().updatePassword(param, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                if (emptyVO.getStatus() == 0) {
                    getView().updateSucc();
                } else {
                    ToastUtil.show(emptyVO.getMessage());
                }
            }

            // The loading dialog is closed in the completion hook, so neither branch of onResponse
            // has to close it.
            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }

            // Transport errors get only base handling, and no view method runs for them.
            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }
}
