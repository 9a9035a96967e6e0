/*
 * Declares the topic-info presenter, which loads a training's full details by id and refreshes a
 * single topic within that training.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.model.IStudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IUserTopicInfoView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IUserTopicInfoPresenter  extends IAeduMvpPresenter<IUserTopicInfoView, IStudyCenterModel>{

    void requestUserTrainDetail(String trainId);

    void refreshTopic(String trainId, String trainTopicId);
}
