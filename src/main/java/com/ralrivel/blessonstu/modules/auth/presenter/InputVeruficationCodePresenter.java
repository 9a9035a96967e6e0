/*
 * Sends the phone-binding request through the model and reports the result to the view. The params
 * map goes to the model unchanged. Whenever the callback's onComplete runs, the view gets
 * bindPhoneNumComplete, whatever the status.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.model.IInputVeruficationCodeModel;
import com.ralrivel.blessonstu.modules.auth.model.InputVeruficationCodeModel;
import com.ralrivel.blessonstu.modules.auth.view.IInputVeruficationCodeView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class InputVeruficationCodePresenter extends AeduBasePresenter<IInputVeruficationCodeView,IInputVeruficationCodeModel> implements IInputVeruficationCodePresenter {
    public InputVeruficationCodePresenter(Context context,IInputVeruficationCodeView view){
        super(context,view);
    }

    @Override
    public IInputVeruficationCodeModel createModel() {
        return new InputVeruficationCodeModel();
    }

    @Override
    public void bindPhoneNum(Map params) {
        getModel().bindPhoneNum(params,new CommonCallback<LoginVO>(){
            @Override
            public void onResponse(Response<LoginVO> response) {
                if (response.body().getStatus() == 0) {
                    // The login info is stored before the view is notified, so the view's success
                    // handler already finds it in BLessonContext. A non-zero status skips both
                    // steps.
                    BLessonContext.getInstance().setLoginInfo(response.body());
                    getView().bindPhoneNumSucc(response.body());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Runs after super.onComplete, so any base-class completion work happens first.
                getView().bindPhoneNumComplete();
            }
        });
    }
}
