/*
 * Checks an exam's begin page and its result. A lesson tap from the study center opens
 * PracticeBeginActivity, whose labels come from the backend's exam info. ExamPage then drives the
 * paper page's start and submit posts. Reopening the exam shows a view button that leads to the
 * score analysis. openExam and begun are static so other tests can open the begin page the same
 * way; setUp starts the backend and signs in, and tearDown stops it.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.dict.ActivityGroupTypeEnum;
import com.ralrivel.blessonstu.modules.practice.ExamPage;
import com.ralrivel.blessonstu.modules.practice.view.PracticeDoActivity;
import com.ralrivel.blessonstu.modules.practice.view.TaskScoreAnalyzeActivity;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** J23: an exam's begin page (from the study center's lesson) and, once submitted, its result. */
@RunWith(RobolectricTestRunner.class)
public class J23PracticeBeginTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The study center's tap on an exam lesson: MobileActivityClickHandler opens the begin page. */
    public static PracticeBeginActivity openExam(String trainActivityId) {
        // Builds the lesson as the study center's list would hand it over: an Exam-group,
        // published activity under train T-01. The activity name is only a label.
        UserTrainActivityEntity lesson = new UserTrainActivityEntity();
        lesson.setGroupType(ActivityGroupTypeEnum.Exam.getValue());
        lesson.setPublished(true);
        lesson.setActivityId(trainActivityId);
        lesson.setActivityName("第一单元测验");
        lesson.setTrainId("T-01");
        // handleClick takes a host activity, so a bare Activity is built and set up just to start
        // the begin page from it.
        MobileActivityClickHandler.handleClick(Robolectric.buildActivity(Activity.class).setup().get(), lesson);
        return begun();
    }

    private static PracticeBeginActivity begun() {
        PracticeBeginActivity begin = startNext(PracticeBeginActivity.class);
        // The question-count label stays empty until the exam info is shown, so non-empty text
        // marks the page as loaded.
        await("exam info", () -> ((TextView) begin.findViewById(R.id.tv_practiceBegin_questionCount)).getText().length() > 0);
        return begin;
    }

    @Test
    public void beginShowsTheExamAndTheResultItsScore() {
        J20StudyCenterTest.tapLesson(J20StudyCenterTest.openTopic(), "第一单元测验");
        PracticeBeginActivity begin = begun();
        assertEquals("题目数量：4题", text(begin, R.id.tv_practiceBegin_questionCount));
        assertEquals("试卷总分：100分", text(begin, R.id.tv_practiceBegin_totalScore));
        assertEquals("考试时长：30分钟", text(begin, R.id.tv_practiceBegin_paperTimeLength));
        assertEquals("开始测试", text(begin, R.id.btn_practiceBegin_begin));

        tap(begin, R.id.btn_practiceBegin_begin);
        PracticeDoActivity paper = startNext(PracticeDoActivity.class);
        // ExamPage posts to the backend as the paper page would. postParams builds the request
        // fields, the first post starts the exam, and the same params with the four answers added
        // submit it.
        ExamPage page = new ExamPage(paper);
        JsonObject params = page.postParams("startExam");
        page.post("mobile/exam/startExam.do", params, "ConfigExam.onPaper");
        params.addProperty("answers", "{\"Q-101\":\"B\",\"Q-102\":\"A\",\"Q-103\":\"C\",\"Q-104\":\"D\"}");
        page.post("mobile/student/lessonthreepractice/submitTestpager.do", params, "ConfigExam.External.onSubmitted");

        // After the submit, the same exam's begin button reads 查看 instead of 开始测试, and tapping it
        // opens the score analysis instead of the paper.
        begin = openExam("TA-EXAM-01");
        assertEquals("查看", text(begin, R.id.btn_practiceBegin_begin));
        tap(begin, R.id.btn_practiceBegin_begin);
        await("score analysis", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TaskScoreAnalyzeActivity result = startNext(TaskScoreAnalyzeActivity.class);
        // The 75.0 score is the backend's grading of the answers submitted above.
        assertEquals("75.0", text(result, R.id.tv_analyze_score));
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView, and
     * NullPointerException if the activity has no such view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
