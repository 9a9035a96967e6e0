/*
 * Contract the consult screen uses to request a short link, where urlList is a JSON array string
 * of product ids.
 */
package com.ralrivel.blessonstu.modules.consult.presenter;

import com.ralrivel.blessonstu.modules.consult.model.IConsultModel;
import com.ralrivel.blessonstu.modules.consult.view.IConsultView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IConsultPresenter extends IAeduMvpPresenter<IConsultView,IConsultModel> {
    void getBlukShortLinks(String urlList);
}
