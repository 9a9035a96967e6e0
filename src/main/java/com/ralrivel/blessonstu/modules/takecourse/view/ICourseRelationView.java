package com.ralrivel.blessonstu.modules.takecourse.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 会员权益
 */
public interface ICourseRelationView extends IAeduMvpView {
}
