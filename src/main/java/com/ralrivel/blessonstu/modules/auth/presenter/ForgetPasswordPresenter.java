/*
 * Supports the forgot-password screen with two model calls: asking whether an image code is
 * required and sending an SMS code to a mobile number. Status 0 in the reply leads to the matching
 * view method, and any other status is raised through the callback's onRequestDataError. Both
 * callbacks dismiss the loading dialog when the request completes.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.CheckUseImageCodeVO;
import com.ralrivel.blessonstu.modules.auth.model.ForgetPasswordModel;
import com.ralrivel.blessonstu.modules.auth.model.IForgetPasswordModel;
import com.ralrivel.blessonstu.modules.auth.view.IForgetPasswordView;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ForgetPasswordPresenter extends AeduBasePresenter<IForgetPasswordView, IForgetPasswordModel>
    implements IForgetPasswordPresenter {


    public ForgetPasswordPresenter(Context context, IForgetPasswordView iaAeduMvpView) {
        super(context, iaAeduMvpView);
    }

    @Override
    public IForgetPasswordModel createModel() {
        return new ForgetPasswordModel();
    }

    @Override
    public void isInputRandCode(Map map) {
        getModel().isInputRandCode(map, new CommonCallback<CheckUseImageCodeVO>() {
            @Override
            public void onResponse(Response<CheckUseImageCodeVO> response) {
                CheckUseImageCodeVO vo = response.body();
                if (vo.getStatus() == 0) {
                    // getIsNeed is forwarded as is; a non-zero status instead goes to the base
                    // error handler, and this class adds no toast to it.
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
                super.onRequestDataError(e);
            }
        });
    }

    @Override
    public void sendCode(String mobile, String type) {
        // Only mobile and type are sent, with type chosen by the caller.
        final Map map = new HashMap();
        map.put("mobile", mobile);
        map.put("type", type);
        getModel().sendCode(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo = response.body();
                if (vo.getStatus() == 0) {
                    // onSendCodeSuccess takes no arguments; only the status of the EmptyVO reply
                    // is checked.
                    getView().onSendCodeSuccess();
                } else {
                    onRequestDataError(new Throwable(vo.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // The base handler is skipped here, so a server refusal or a request error only
                // shows its message as a toast.
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
}
