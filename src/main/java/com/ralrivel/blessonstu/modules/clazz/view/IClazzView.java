/*
 * The view contract for the class screen: it receives advertisement entities to display and a
 * program detail url.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IClazzView extends IAeduMvpView {
    void initData(List<AdvertisementEntity> list);
    void programDetail(String url);
}
