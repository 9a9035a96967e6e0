/*
 * Contract for the course list presenter: one paged product request filtered by grade, specialty
 * and organization codes.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ICourseListModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseListView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 功能描述：课程列表的处理接口
 */
public interface ICourseListPresenter extends IAeduMvpPresenter<ICourseListView,ICourseListModel> {
    void requestProductListDate(String gradeCode, String specialtyCode, String organizationCode);

}
