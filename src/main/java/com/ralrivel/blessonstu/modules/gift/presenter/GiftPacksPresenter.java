/*
 * Loads the gift list for the gift-packs screen. requestGiftList passes the parameters to the
 * model, which createModel supplies, and routes the reply back to the view. A response's body goes
 * to getGiftListSucc, and the callback's onComplete hook calls requestFinish, so the view can end
 * its loading state. The raw Map parameter is forwarded unchanged to the model's typed request.
 */
package com.ralrivel.blessonstu.modules.gift.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.gift.entity.GiftListEntity;
import com.ralrivel.blessonstu.modules.gift.model.GiftPacksModel;
import com.ralrivel.blessonstu.modules.gift.model.IGiftPacksModel;
import com.ralrivel.blessonstu.modules.gift.view.IGiftPacksView;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class GiftPacksPresenter extends AeduBasePresenter<IGiftPacksView, IGiftPacksModel> implements IGiftPacksPresenter {

    /**
     * Instantiates a new gift packs presenter.
     *
     * @param context the context
     * @param view    the gift packs view
     */
    public GiftPacksPresenter(Context context, IGiftPacksView view) {
        super(context, view);
    }

    @Override
    public IGiftPacksModel createModel() {
        // Supplies the concrete model that getModel() returns below.
        return new GiftPacksModel();
    }

    @Override
    public void requestGiftList(Map requestBody) {
        // The callback is typed to GiftListEntity, so the body arrives already parsed as the list
        // entity.
        getModel().requstGiftList(requestBody, new CommonCallback<GiftListEntity>() {
            @Override
            public void onResponse(Response<GiftListEntity> response) {
                getView().getGiftListSucc(response.body());
            }

            @Override
            protected void onComplete() {
                // Runs the base callback's own completion handling before the view is told the
                // request finished.
                super.onComplete();
                getView().requestFinish();
            }
        });
    }
}
