/*
 * Model contract for sending study-progress values, as string key-value pairs, to the server and
 * reporting the outcome through a callback.
 */
package com.ralrivel.blessonstu.modules.professor.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IProfessorCourseModel extends IAeduMvpModel {
    /**
     *  上传学习时长
     * @param params
     * @param listener
     */
    void uploadVideoLength(Map<String,String> params, CommonCallback listener);
}
