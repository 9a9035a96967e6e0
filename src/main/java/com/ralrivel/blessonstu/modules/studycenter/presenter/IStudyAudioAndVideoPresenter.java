/*
 * Declares the presenter that requests audio or video study content from an untyped parameter map
 * and reports to its view.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.model.IStudyAudioAndVideoModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudyAudioAndVideoView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IStudyAudioAndVideoPresenter extends IAeduMvpPresenter<IStudyAudioAndVideoView, IStudyAudioAndVideoModel> {

    void getStudyAudioAndVideo(Map map);
}
