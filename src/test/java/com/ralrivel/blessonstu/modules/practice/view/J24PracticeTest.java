/*
 * Runs a practice paper end to end with ExamPage playing the exam page's part, calling
 * PracticeDoActivity's bridge methods and reading the callback scripts the activity loads into its
 * web view. startPaper opens the begin screen for TA-EXAM-01, starts the paper and checks the
 * script loaded after loadComplete. The tests then post the start and submit requests as the page
 * would and call commitComplete to finish, checking the score screen, the analysis page and the
 * teacher's comment, the countdown's automatic submit, and the done page shown while no score
 * exists. Each test starts the backend and signs in first, and stops the backend afterwards.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.fromPage;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.practice.ExamPage;
import com.ralrivel.blessonstu.modules.studycenter.view.J23PracticeBeginTest;
import com.ralrivel.blessonstu.modules.studycenter.view.PracticeBeginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** J24: doing a paper on the exam page, its score, the analysis, the teacher's comment, done/refresh. */
@RunWith(RobolectricTestRunner.class)
public class J24PracticeTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The backend is started and sign-in done before every test; tearDown stops the backend
        // whether the test passes or not.
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** From the begin page to the paper, loaded as the page does: loadComplete, then the start. */
    private static ExamPage startPaper() {
        // Goes through J23PracticeBeginTest for the exam; the begin tap queues PracticeDoActivity,
        // started here without an await.
        PracticeBeginActivity begin = J23PracticeBeginTest.openExam("TA-EXAM-01");
        tap(begin, R.id.btn_practiceBegin_begin);
        PracticeDoActivity paper = startNext(PracticeDoActivity.class);
        ExamPage page = new ExamPage(paper);
        // Calling loadComplete as the page would makes the activity load the ConfigExam script,
        // checked to be exactly the paperType 1 call.
        paper.loadComplete();
        assertEquals("javascript:ConfigExam({paperType:1});", page.lastScript());
        return page;
    }

    /**
     * Polls for a queued start, with the class's simple name as the await's label, then starts it;
     * used where a screen opens only after an asynchronous answer.
     */
    private static <T extends Activity> T nextScreen(Class<T> type) {
        await(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext(type);
    }

    /**
     * Fails with an exception on a missing view or on one that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedScoreFollowsAnswersThenAnalysisAndComment() {
        ExamPage page = startPaper();
        // The start parameters carry only trainActivityId; the same object is reused for the
        // submit, with answers added to it.
        JsonObject params = page.postParams("startExam");
        assertEquals("{\"trainActivityId\":\"TA-EXAM-01\"}", params.toString());
        JsonObject paper = page.post("mobile/exam/startExam.do", params, "ConfigExam.onPaper");
        assertEquals(4, paper.getAsJsonObject("paper").getAsJsonArray("psOutputDto").get(0).getAsJsonObject()
                .getAsJsonArray("paperQuestionList").size());
        // Three of the four questions are answered, and the test expects a score of 50.0 for them;
        // the analysis later shows the second question with myAnswer B against answer A.
        params.addProperty("answers", "{\"Q-101\":\"B\",\"Q-102\":\"B\",\"Q-103\":\"C\"}");
        page.post("mobile/student/lessonthreepractice/submitTestpager.do", params, "ConfigExam.External.onSubmitted");
        ((PracticeDoActivity) page.activity()).commitComplete("1", "");

        // commitComplete("1", "") is what leads to the score screen, which shows the score, the
        // four-question card count and the teacher's comment text.
        TaskScoreAnalyzeActivity result = nextScreen(TaskScoreAnalyzeActivity.class);
        assertEquals("50.0", text(result, R.id.tv_analyze_score));
        assertEquals("答题卡 （4题）", text(result, R.id.question_count_tv));
        assertEquals("计算要细心，继续保持！", text(result, R.id.content_tv));

        GridView card = result.findViewById(R.id.gv_analyze_question);
        // Clicking card position 1 opens the analysis at that question, which slideTo:1 in its
        // load script reflects.
        card.performItemClick(null, 1, 1);
        ExerciseCheckAnalysisActivity analysis = startNext(ExerciseCheckAnalysisActivity.class);
        ExamPage analysisPage = new ExamPage(analysis);
        analysis.loadComplete();
        assertEquals("javascript:AnalysisExam({paperType:1,slideTo:1});", analysisPage.lastScript());
        // The analysis page gets its parameters under the viewExamDetail tag and posts them, and
        // the question at index 1 is checked.
        JsonObject which = analysisPage.postParams("viewExamDetail");
        JsonObject second = analysisPage.post("mobile/student/lessonthreepractice/viewPractice.do", which, "AnalysisExam.onData")
                .getAsJsonObject("data").getAsJsonArray("questions").get(1).getAsJsonObject();
        assertEquals("B", second.get("myAnswer").getAsString());
        assertEquals("A", second.get("answer").getAsString());

        // The comment row on the score screen opens TeacherCommentActivity with the same comment
        // text.
        tap(result, R.id.teacher_comment_rl);
        TeacherCommentActivity comment = startNext(TeacherCommentActivity.class);
        assertEquals("计算要细心，继续保持！", text(comment, R.id.comment_content_tv));
    }

    @Test
    public void aPaperThePageReportsDoneWithoutAScoreWaitsOnTheDonePage() throws Exception {
        ExamPage page = startPaper();
        // The page's done report is sent through fromPage; with no score yet, PracticeDoneActivity
        // opens.
        fromPage(((PracticeDoActivity) page.activity())::paperHasDone);
        nextScreen(PracticeDoneActivity.class);
    }

    @Test
    public void countdownEndsThePaperWhenTimeRunsOut() {
        // After the paper is started, startExamCompleted(1, "2", "0") is called as the page would,
        // and the test waits for the noConfirm postData script the activity loads when its
        // countdown ends.
        ExamPage page = startPaper();
        JsonObject params = page.postParams("startExam");
        page.post("mobile/exam/startExam.do", params, "ConfigExam.onPaper");
        PracticeDoActivity paper = (PracticeDoActivity) page.activity();
        paper.startExamCompleted(1, "2", "0");
        await("time up", () -> "javascript:ConfigExam.External.postData('noConfirm')".equals(page.lastScript()));
        // The header shows the countdown, and both 0:00 and 0:01 are accepted, so the check does
        // not depend on which tick the await caught.
        assertTrue(text(paper, R.id.tv_header_title).matches("0:0[01]"));

        // the page then submits without asking, as an automatic submit
        params.addProperty("autoSubmit", "1");
        // The automatic submit carries autoSubmit 1; the score screen then shows 0.0 with the
        // auto-submit tag visible.
        page.post("mobile/student/lessonthreepractice/submitTestpager.do", params, "ConfigExam.External.onSubmitted");
        paper.commitComplete("1", "");
        TaskScoreAnalyzeActivity result = nextScreen(TaskScoreAnalyzeActivity.class);
        assertEquals("0.0", text(result, R.id.tv_analyze_score));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tag_autoSubmit_tv).getVisibility());
    }

    @Test
    public void anUnsubmittedEndedExamWaitsOnTheDonePage() {
        // For TA-EXAM-02, whose paper time shows as 不限时, the begin tap leads to
        // PracticeDoneActivity instead of the paper, and its refresh shows the 阿幺正在计算成绩 state.
        PracticeBeginActivity begin = J23PracticeBeginTest.openExam("TA-EXAM-02");
        assertEquals("考试时长：不限时", text(begin, R.id.tv_practiceBegin_paperTimeLength));
        tap(begin, R.id.btn_practiceBegin_begin);
        PracticeDoneActivity done = nextScreen(PracticeDoneActivity.class);
        tap(done, R.id.btn_practiceDone_refresh);
        await("refresh", () -> text(done, R.id.tv_practiceDone_currentState).startsWith("阿幺正在计算成绩"));
    }
}
