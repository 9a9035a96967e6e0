/*
 * Fetches an audio or video resource for one training activity and hands it to
 * ProfessorCourseActivity. onCreate sends the trainActivityId extra to the presenter, which
 * reports back through requestSucc. requestSucc starts the player with the course name, the
 * resource URL and the ids its watch time is reported under, and then finishes, so this screen
 * only acts as a loading step.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;
import com.ralrivel.blessonstu.modules.studycenter.presenter.IStudyAudioAndVideoPresenter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.StudyAudioAndVideoPresenter;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;

import java.util.HashMap;
import java.util.Map;

public class StudyAudioAndVideoActivity extends BaseActivity<IStudyAudioAndVideoView, IStudyAudioAndVideoPresenter> implements IStudyAudioAndVideoView {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_audio_video);
        String id = getIntent().getStringExtra("trainActivityId");
        Map map = new HashMap(1);
        map.put("trainActivityId", id);
        // The request starts in onCreate, right after the layout is set. If the extra is missing,
        // the id is sent as null.
        getPresenter().getStudyAudioAndVideo(map);
    }

    @Override
    protected IStudyAudioAndVideoPresenter createPresenter() {
        return new StudyAudioAndVideoPresenter(this, this);
    }

    @Override
    public void requestSucc(StudyDocumentVO studyDocumentVO) {
        Intent intent2 = new Intent();
        intent2.setClass(this, ProfessorCourseActivity.class);
        intent2.putExtra("courseName", studyDocumentVO.getObject().getTrainActivityName());
        intent2.putExtra("videoPathUrl", studyDocumentVO.getObject().getResourceUrl());
        intent2.putExtra("userTrainId", studyDocumentVO.getObject().getUserTrainId());
        intent2.putExtra("trainActivityId", studyDocumentVO.getObject().getTrainActivityId());
        intent2.putExtra("studentResourceId", studyDocumentVO.getObject().getStudentResourceId());
        startActivity(intent2);
        // finish drops this screen from the back stack, so leaving the player returns to whatever
        // screen opened this one.
        finish();
    }

    @Override
    protected IStudyAudioAndVideoView createView() {
        return this;
    }
}
