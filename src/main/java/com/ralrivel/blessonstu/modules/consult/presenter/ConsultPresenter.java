/*
 * Turns a JSON-encoded product list into a short link for the consult screen. The string is
 * wrapped in a one-entry form map and handed to the model that createModel builds. On a response,
 * the body's shortUri goes to the view's onSucces.
 */
package com.ralrivel.blessonstu.modules.consult.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.consult.model.ConsultModel;
import com.ralrivel.blessonstu.modules.consult.model.IConsultModel;
import com.ralrivel.blessonstu.modules.consult.view.IConsultView;
import com.ralrivel.blessonstu.modules.consult.vo.ConsultShortLinkVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ConsultPresenter extends AeduBasePresenter<IConsultView,IConsultModel> implements IConsultPresenter {
    public ConsultPresenter(Context context, IConsultView iView) {
        super(context, iView);
    }

    @Override
    public IConsultModel createModel() {
        return new ConsultModel();
    }

    @Override
    public void getBlukShortLinks(String urlList) {
        // Sized for its single entry; "urlList" is the form field name the model sends the list
        // under.
        Map<String, String> map = new HashMap<>(1);
        map.put("urlList", urlList);
        getModel().getBlukShortLinks(map, new CommonCallback<ConsultShortLinkVO>() {
            @Override
            public void onResponse(Response<ConsultShortLinkVO> r) {
                ConsultShortLinkVO vo = r.body();
                getView().onSucces(vo.getShortUri());
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // Errors get only CommonCallback's default handling; nothing here calls the view's
                // onFail.
                super.onRequestDataError(t);
            }
        });
    }
}
