/*
 * Sends a mobile-number change request through MineChangePhoneNumberModel and reports the server
 * reply to the view. A reply body with status 0 is treated as success; any other status forwards
 * the body's message as a failure. The completion hook then tells the view the request has
 * finished.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.mine.model.IMineChangePhoneNumberModel;
import com.ralrivel.blessonstu.modules.mine.model.MineChangePhoneNumberModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineChangePhoneNumberView;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class MineChangePhoneNumberPresenter extends AeduBasePresenter<IMineChangePhoneNumberView, IMineChangePhoneNumberModel> implements IMineChangePhoneNumberPresenter {
    public MineChangePhoneNumberPresenter(Context context, IMineChangePhoneNumberView view) {
        super(context, view);
    }

    @Override
    public IMineChangePhoneNumberModel createModel() {
        return new MineChangePhoneNumberModel();
    }

    @Override
    public void updateMobile(Map data) {
        getModel().updateMobile(data, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                // Status 0 is success: the view, which must also implement INoNetworkUI for the
                // cast to hold, hides its no-network screen, then gets the generic success
                // callback and the mobile-change success callback, in that order.
                if (emptyVO.getStatus() == 0){
                    ((INoNetworkUI)getView()).hideNoNetworkUI();
                    getView().requestSucc();
                    getView().changeMobileSucc();
                }else {
                    // For a non-zero status the server's message from the body is handed to the
                    // view unchanged.
                    getView().requestFail(emptyVO.getMessage());
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Base completion handling runs before the view is notified that the request is
                // over.
                getView().requestComplete();
            }
        });
    }
}
