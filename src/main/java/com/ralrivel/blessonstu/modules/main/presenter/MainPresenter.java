/*
 * Reports an advertisement click to the server and, once a response comes back, hands the clicked
 * ad entity back to the view. updateAdvertisementClickedCount stores the entity, builds the two
 * form fields and sends them through the model. The inner callback later reads that stored entity.
 */
package com.ralrivel.blessonstu.modules.main.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.main.model.IMainModel;
import com.ralrivel.blessonstu.modules.main.model.MainModel;
import com.ralrivel.blessonstu.modules.main.view.IMainView;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class MainPresenter extends AeduBasePresenter<IMainView, IMainModel> implements
        IMainPresenter {


    /**
     * 当前处理的广告实体
     */
    private AdvertisementEntity tempAdvEntity;

    public MainPresenter(Context context, IMainView iMainView) {
        super(context, iMainView);
    }

    @Override
    public IMainModel createModel() {
        return new MainModel();
    }

    @Override
    public void updateAdvertisementClickedCount(String adId, String posId, AdvertisementEntity advEntity) {
        // Kept in a field rather than handed to the callback, so if a second click is sent before
        // the first reply, both replies report the later entity.
        tempAdvEntity = advEntity;
        // Sized for the two form fields the server endpoint receives, advertisementId and
        // positionId.
        Map<String, String> map = new HashMap<>(2);
        map.put("advertisementId", adId);
        map.put("positionId", posId);
        getModel().updateAdvertisementClickedCount(map, new AdvertisementClickedCallBack());
    }


    /**
     * Declared as an inner class so it can reach getView() and tempAdvEntity of the enclosing
     * presenter.
     */
    private class AdvertisementClickedCallBack extends CommonCallback<EmptyVO> {

        @Override
        public void onResponse(Response<EmptyVO> response) {
            // Passes the entity stored by the most recent updateAdvertisementClickedCount call,
            // not one tied to this particular request.
            getView().onAdClickedSuccess(tempAdvEntity);
        }

        @Override
        public void onRequestDataError(Throwable e) {
            // This override and onComplete below only defer to CommonCallback, so errors get the
            // base handling and the view is not told.
            super.onRequestDataError(e);
        }

        @Override
        protected void onComplete() {
            super.onComplete();
        }
    }

}
