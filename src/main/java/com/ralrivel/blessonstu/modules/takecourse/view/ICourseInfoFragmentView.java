package com.ralrivel.blessonstu.modules.takecourse.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 课程介绍界面的view接口
 */
public interface ICourseInfoFragmentView extends IAeduMvpView {
}
