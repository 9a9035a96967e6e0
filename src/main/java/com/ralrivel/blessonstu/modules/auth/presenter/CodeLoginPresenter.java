/*
 * Backs the code-login screen: it asks whether an image code must be entered, sends an SMS code,
 * checks a mobile number and logs out, each through the model with a CommonCallback. In the three
 * calls that check status, 0 drives a view method and other values become errors for the
 * callback's onRequestDataError. Those error paths differ: sendCode only toasts, while
 * isInputRandCode and checkMobile pass the error to the base handler without a toast of their own.
 * Every callback dismisses the loading dialog on completion.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.CheckMobileVO;
import com.ralrivel.blessonstu.modules.auth.VO.CheckUseImageCodeVO;
import com.ralrivel.blessonstu.modules.auth.model.CodeLoginModel;
import com.ralrivel.blessonstu.modules.auth.model.ICodeLoginModel;
import com.ralrivel.blessonstu.modules.auth.view.ICodeLoginView;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class CodeLoginPresenter extends AeduBasePresenter<ICodeLoginView, ICodeLoginModel> implements ICodeLoginPresenter {


    public CodeLoginPresenter(Context context, ICodeLoginView iaAeduMvpView) {
        super(context, iaAeduMvpView);
    }

    @Override
    public ICodeLoginModel createModel() {
        return new CodeLoginModel();
    }


    @Override
    public void isInputRandCode(Map map) {
        getModel().isInputRandCode(map, new CommonCallback<CheckUseImageCodeVO>() {
            @Override
            public void onResponse(Response<CheckUseImageCodeVO> response) {
                CheckUseImageCodeVO vo = response.body();
                if (vo.getStatus() == 0) {
                    // The view gets the server's isNeed value as returned; this presenter does not
                    // interpret it.
                    getView().isInputRandCode(vo.getIsNeed());
                } else {
                    onRequestDataError(new Throwable(vo.getMessage()));
                }
            }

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
            public void onRequestDataError(Throwable e) {
                // Only the base handling runs, so a non-zero status here shows no toast from this
                // class.
                super.onRequestDataError(e);
            }
        });
    }

    @Override
    public void sendCode(String mobile, String type) {
        // The request body has two keys, mobile and type; type is passed through from the caller
        // unchanged.
        final Map map = new HashMap();
        map.put("mobile", mobile);
        map.put("type", type);
        getModel().sendCode(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo = response.body();
                if (vo.getStatus() == 0) {
                    getView().onSendCodeSuccess();
                } else {
                    onRequestDataError(new Throwable(vo.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // This override does not call the base handler, so both non-zero statuses and
                // request errors reach the user only as a toast.
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void checkMobile(Map map) {
        getModel().checkMobile(map, new CommonCallback<CheckMobileVO>() {
            @Override
            public void onResponse(Response<CheckMobileVO> response) {
                // Dismissed as soon as any reply arrives, ahead of the branch on status.
                BLessonStuLoadingDialog.dismiss();
                CheckMobileVO vo = response.body();
                if (vo.getStatus() == 0) {
                    // TextUtils.isEmpty treats null and "" alike: with status 0 and no wxMessage
                    // the check passes, while any non-empty message is shown through showDialog
                    // instead of checkSucc.
                    if (TextUtils.isEmpty(vo.getWxMessage())) {
                        getView().checkSucc();
                    } else {
                        getView().showDialog(vo.getWxMessage());
                    }
                } else {
                    onRequestDataError(new Exception(vo.getMessage()));
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                BLessonStuLoadingDialog.dismiss();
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
        // The reply is ignored; the callback only dismisses the loading dialog once the request
        // completes.
        getModel().logout(new CommonCallback() {
            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onResponse(Response response) {
            }
        });
    }
}
