/*
 * Declares the gift-packs presenter contract, typed to its view and model, with a single gift-list
 * request method.
 */
package com.ralrivel.blessonstu.modules.gift.presenter;

import com.ralrivel.blessonstu.modules.gift.model.IGiftPacksModel;
import com.ralrivel.blessonstu.modules.gift.view.IGiftPacksView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IGiftPacksPresenter extends IAeduMvpPresenter<IGiftPacksView, IGiftPacksModel> {
    void requestGiftList(Map requestBody);
}
