/*
 * Presenter contract that joins IProfessorCourseView to IProfessorCourseModel. Its one operation
 * takes the five study-progress values as strings and starts an upload. The outcome reaches the
 * view through its success or failure method.
 */
package com.ralrivel.blessonstu.modules.professor.presenter;

import com.ralrivel.blessonstu.modules.professor.model.IProfessorCourseModel;
import com.ralrivel.blessonstu.modules.professor.view.IProfessorCourseView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IProfessorCoursePresenter extends IAeduMvpPresenter<IProfessorCourseView,IProfessorCourseModel> {
    /**
     *  上传学习进度
     * @param userTrainId
     * @param position
     * @param trainActivityId
     * @param length
     * @param studentResourceId
     */
    void uploadVideoLength(String userTrainId,String position,String trainActivityId,String length,String studentResourceId);
}
