/*
 * Presenter contract for the main screen, tying IMainView to IMainModel and adding one call that
 * reports an ad click by ad id and position id together with the clicked entity.
 */
package com.ralrivel.blessonstu.modules.main.presenter;

import com.ralrivel.blessonstu.modules.main.model.IMainModel;
import com.ralrivel.blessonstu.modules.main.view.IMainView;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IMainPresenter extends IAeduMvpPresenter<IMainView, IMainModel> {

    void updateAdvertisementClickedCount(String adId, String posId, AdvertisementEntity advEntity);
}
