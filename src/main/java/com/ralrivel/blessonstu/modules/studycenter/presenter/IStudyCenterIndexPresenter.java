/*
 * Declares the study-center index presenter, which loads the user's trainings, the product list
 * and student live sessions through the study-center model.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.model.IStudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudyCenterIndexView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IStudyCenterIndexPresenter extends IAeduMvpPresenter<IStudyCenterIndexView, IStudyCenterModel> {

    void listUserTopics();

    void productList();

    void studentLiveList();
}
