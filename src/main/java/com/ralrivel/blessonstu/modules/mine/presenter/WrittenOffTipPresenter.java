/*
 * Asks the server which mobile number is tied to the account before cancellation and tells the
 * view what it found. cancellationMobile passes the caller's map unchanged to the model from
 * createModel. The reply is turned into hadMobile, noMobile or requestFail, and the loading dialog
 * is dismissed when the callback completes.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.entity.CancellationMobileVO;
import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.model.MineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IWrittenOffTipView;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class WrittenOffTipPresenter extends AeduBasePresenter<IWrittenOffTipView,IMineSettingModel> implements IWrittenOffTipPresenter{
    public WrittenOffTipPresenter(Context context, IWrittenOffTipView iWrittenOffTipView) {
        super(context, iWrittenOffTipView);
    }

    @Override
    public IMineSettingModel createModel() {
        return new MineSettingModel();
    }

    @Override
    public void cancellationMobile(Map data) {
        // The raw Map is passed straight through, so the caller chooses every form field sent to
        // cancellationMobile.do.
        getModel().cancellationMobile(data, new CommonCallback<CancellationMobileVO>() {
            @Override
            public void onResponse(Response<CancellationMobileVO> response) {
                CancellationMobileVO vo = response.body();
                if(vo.getStatus() == 0){
                    // TextUtils.isEmpty is true for both null and "". So status 0 with a missing
                    // or empty mobile calls noMobile, and a value such as a non-empty number
                    // string calls hadMobile with it.
                    if(!TextUtils.isEmpty(vo.getMobile())){
                        getView().hadMobile(vo.getMobile());
                    }else{
                        getView().noMobile();
                    }
                }else{
                    // A non-zero status, lost network and data errors all end in requestFail with
                    // no argument.
                    getView().requestFail();
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().requestFail();
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                super.onRequestDataError(throwable);
                getView().requestFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // This is the only place this presenter dismisses the loading dialog, and it runs
                // after the handlers above.
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
}
