/*
 * Presenter contract for a person's detail screen, pairing its view with IPersonDetailModel.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import com.ralrivel.blessonstu.modules.clazz.model.IPersonDetailModel;
import com.ralrivel.blessonstu.modules.clazz.view.IPersonDetailView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IPersonDetailPresenter extends IAeduMvpPresenter<IPersonDetailView, IPersonDetailModel> {
    /**
     * Takes the member whose groups are to be loaded.
     */
    void refreshGroups(String memberId);
}
