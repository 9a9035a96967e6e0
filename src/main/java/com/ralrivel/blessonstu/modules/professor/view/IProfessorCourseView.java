/*
 * Callbacks the presenter uses to tell the screen whether a progress upload succeeded or failed.
 */
package com.ralrivel.blessonstu.modules.professor.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IProfessorCourseView extends IAeduMvpView {
    /**
     *  上传视频时长成功
     */
    void uploadVideoLengthSuccess();

    /**
     *  上传视频时长失败
     */
    void uploadVideoLengthFail();
}
