package com.ralrivel.blessonstu.modules.main.view;

import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 主页
 * */
public interface IMainView extends IAeduMvpView {
    /***
     * 广告点击上报成功
     * @param ad
     */
    void onAdClickedSuccess(AdvertisementEntity ad);

    /**
     * 广告点击上报失败
     * @param ad
     */
    void onAdClickedFailsure(AdvertisementEntity ad);

}
