/*
 * View callbacks for the class detail screen. One delivers the full train detail; the other two
 * report whether refreshing one topic succeeded.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailEntity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainDetailTopicEntity;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IUserTopicInfoView extends IAeduMvpView {

    void initTrainDetailData(UserTrainDetailEntity entity);

    void refreshTopicSuccess(UserTrainDetailTopicEntity topic);

    void refreshTopicFail();


}
