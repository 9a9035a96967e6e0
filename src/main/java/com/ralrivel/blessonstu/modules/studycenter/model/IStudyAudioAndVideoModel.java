/*
 * Declares the single model call that requests audio or video study content for the given
 * parameters, answered through a callback.
 */
package com.ralrivel.blessonstu.modules.studycenter.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IStudyAudioAndVideoModel extends IAeduMvpModel {

    void getStudyAudioAndVedioUrl(Map<String, String> map, CommonCallback cb);
}
