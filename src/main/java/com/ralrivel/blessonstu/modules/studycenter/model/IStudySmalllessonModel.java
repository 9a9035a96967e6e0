/*
 * Declares the model call that requests small-lesson study content for the given parameters,
 * answered through a callback.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IStudySmalllessonModel extends IAeduMvpModel {

    void getStudySmalllessonUrl(Map<String, String> map, CommonCallback cb);
}
