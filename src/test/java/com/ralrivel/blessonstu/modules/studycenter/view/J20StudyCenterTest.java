/*
 * Tests the study center tab and the screens under it, and offers helpers that other tests reuse:
 * row, find and contains look views up by their text, openCourse and openTopic walk from the main
 * screen to a course or a topic, and tapLesson taps a lesson by its name. A ListView only creates
 * row views during layout, so row and laidOut measure and lay views out to a fixed phone-sized
 * frame before anything is looked for. Each test starts the backend and signs in first, and stops
 * the backend afterwards. One test adds a classmate's progress record to the backend state before
 * opening the topic, to check that the report lists only the signed-in student's study.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.WebBaseActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.BackendStandIn;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J20: the study center tab, a course's lessons, a class's topics, a document and the study report. */
@RunWith(RobolectricTestRunner.class)
public class J20StudyCenterTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing.
        backend.stop();
    }

    /** The row of the list showing the text (the list is laid out, so its rows are views). */
    public static View row(ListView list, String text) {
        // Lays the list out at exactly 1080 by 4000 pixels so its rows exist as children; only
        // rows that fit that height are searched, and a text that matches none throws an
        // AssertionError naming it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    public static boolean contains(View view, String text) {
        return find(view, text) != null;
    }

    /** The text view under the root whose text contains the given text, or null. */
    public static TextView find(View view, String text) {
        // Depth-first search in child order: a TextView matches when its text contains the given
        // text, so the root returns at once if it matches itself, and the first match found wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signed in, the 学习 tab; returns the course the student taps there. */
    public static CourseLessonActivity openCourse(String name) {
        // Builds a new MainActivity for each call and switches to the 学习 tab before waiting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rl_mainactivity_study_tab);
        ListView list = main.findViewById(R.id.rvhw_studycenter_userTopic);
        // Holds until the list is visible with more than one entry, then taps the named row.
        await("my courses", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() > 1);
        tap(row(list, name));
        return startNext(CourseLessonActivity.class);
    }

    @Test
    public void tabListsCoursesAndLivesAndACourseShowsItsLessons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rl_mainactivity_study_tab);
        ListView list = main.findViewById(R.id.rvhw_studycenter_userTopic);
        // Three courses and four live entries are expected, and the lives container must show the
        // 直播中, 已结束 and 未开始 states.
        await("my courses", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 3);
        View lives = main.findViewById(R.id.ll_studycenter_liveList);
        await("my lives", () -> ((ViewGroup) lives).getChildCount() == 4);
        assertTrue(contains(lives, "两位数乘法直播课") && contains(lives, "直播中") && contains(lives, "已结束") && contains(lives, "未开始"));
        // Asserts only that the 三年级语文阅读课 row exists, since row throws when it is missing.
        row(list, "三年级语文阅读课");

        tap(row(list, "三年级数学同步课"));
        CourseLessonActivity course = startNext(CourseLessonActivity.class);
        assertEquals("三年级数学同步课", ((TextView) course.findViewById(R.id.tv_lesson_title)).getText().toString());
        // The class row is found in the course's lesson list by its name.
        View train = row(course.findViewById(R.id.lv_lesson_lesson), "数学提高班");
        // 直播课、导师课、学习资料、测试、作业
        assertEquals(5, ((ViewGroup) train.findViewById(R.id.ll_itemUserTopics_activityGroup)).getChildCount());

        // Tapping the class row itself, not one of its activity children, opens
        // UserTopicInfoActivity.
        tap(train);
        UserTopicInfoActivity topics = startNext(UserTopicInfoActivity.class);
        await("the class's topics", () -> contains(topics.getWindow().getDecorView(), "第一讲 两位数乘法"));
    }

    /**
     * Returns the first android.webkit.WebView found depth-first, or null; the loop condition ends
     * at once for a view that is not a group.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen laid out on a phone's size (so lists have their rows). */
    static View laidOut(View view) {
        // Lays out at exactly 1080 by 1920 and returns the same view, so a call can sit inside
        // find or contains.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The view that takes the tap on the text (its row). */
    static View tappable(View view) {
        // Climbs to the nearest ancestor with a click listener; if none has one, the walk leaves
        // the view tree and fails with an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Signed in, the math class's topic page with its lessons. */
    public static ActivityController<UserTopicInfoActivity> openTopic() {
        // Opens the math course, taps its 数学提高班 row and builds the topic screen from the queued
        // intent, returning the controller so that a test can pause and resume it.
        CourseLessonActivity course = openCourse("三年级数学同步课");
        tap(row(course.findViewById(R.id.lv_lesson_lesson), "数学提高班"));
        ActivityController<UserTopicInfoActivity> topics = Robolectric.buildActivity(UserTopicInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Holds until the laid-out topic screen shows the 乘法讲义 lesson.
        await("the topic", () -> contains(laidOut(topics.get().getWindow().getDecorView()), "乘法讲义"));
        return topics;
    }

    /** Taps the lesson on the topic page. */
    public static void tapLesson(ActivityController<UserTopicInfoActivity> topics, String lesson) {
        // The lesson's text view may not take clicks itself, so the tap goes to the ancestor that
        // does.
        tap(tappable(find(laidOut(topics.get().getWindow().getDecorView()), lesson)));
    }

    @Test
    public void aStudiedDocumentShowsInTheTopicAndItsReport() throws Exception {
        // a classmate has studied another lesson of the same topic
        JsonObject classmate = new JsonObject();
        // The classmate's record shares userTrainId UT-01 and topic TT-01 with the signed-in
        // student but has another studentId, so the report must leave it out.
        classmate.addProperty("studentId", "U-1002");
        classmate.addProperty("userTrainId", "UT-01");
        classmate.addProperty("trainTopicId", "TT-01");
        classmate.addProperty("activityName", "乘法口诀回顾");
        classmate.addProperty("times", 1);
        classmate.addProperty("length", 600);
        // Added straight to the backend's studyProgress array before the topic is opened.
        backend.state.getAsJsonArray("studyProgress").add(classmate);
        ActivityController<UserTopicInfoActivity> topics = openTopic();
        View page = topics.get().getWindow().getDecorView();
        // Before the document is studied the topic shows 10 to complete; after it has been opened
        // it shows 9.
        assertTrue(contains(page, "待完成：10"));

        tapLesson(topics, "乘法讲义");
        StudyDocumentActivity document = startNext(StudyDocumentActivity.class);
        WebView web = webView(document.getWindow().getDecorView());
        // The document screen's web view must load the document's page, and its title shows the
        // lesson name.
        await("the document", () -> "http://127.0.0.1:18765/media/etext-1.html".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("乘法讲义", document.getTitleTv().getText().toString());

        // back on the topic, it is refreshed
        topics.pause().resume();
        await("the topic refreshed", () -> contains(laidOut(page), "待完成：9"));
        // The report button queues StudyReportActivity with a reportUri built from userTrainId,
        // trainTopicId and the signed-in studentId U-1001.
        tap(topics.get(), R.id.btn_userTopicInfo_study_report);
        assertEquals("http://127.0.0.1:18765/mobile/study/report.do?userTrainId=UT-01&trainTopicId=TT-01&studentId=U-1001",
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("reportUri"));
        // the page that the report screen loads lists the studied document, and not the classmate's
        StudyReportActivity report = startNext(StudyReportActivity.class);
        // The page is fetched over HTTP from the URL the report screen got in KEY_URL; it must
        // list 乘法讲义 with 1 and not the classmate's 乘法口诀回顾.
        try (InputStream in = new URL(report.getIntent().getStringExtra(WebBaseActivity.KEY_URL)).openStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("<h1>学习报告</h1>") && text.contains("<tr><td>乘法讲义</td><td>1</td>")
                    && !text.contains("乘法口诀回顾"));
        }
    }

    @Test
    public void anUnpublishedClassOnlyTellsSo() {
        // Tapping the unpublished 阅读理解班 class only shows a toast and queues no activity start.
        CourseLessonActivity course = openCourse("三年级语文阅读课");
        tap(row(course.findViewById(R.id.lv_lesson_lesson), "阅读理解班"));
        assertEquals("此教学班还未发布！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(course).getNextStartedActivity());
    }
}
