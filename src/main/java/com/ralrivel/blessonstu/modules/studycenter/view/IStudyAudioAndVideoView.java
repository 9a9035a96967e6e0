/*
 * Single view callback that receives the study document response for audio or video.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IStudyAudioAndVideoView extends IAeduMvpView {

    void requestSucc(StudyDocumentVO vo);
}
