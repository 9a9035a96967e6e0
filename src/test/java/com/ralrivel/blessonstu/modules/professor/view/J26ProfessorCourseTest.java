/*
 * Plays the professor course video reached from a lesson row and checks the watch record the
 * backend keeps for A-EXP-1. setUp starts the backend, signs in, and gives ShadowMediaPlayer the
 * video's media info (a 600000 ms duration, no prepare delay) so the player can prepare it. The
 * test opens the course and taps the row's video entry, then waits for the pause control. It then
 * advances the main looper and real time before pausing. times, length and position are then read
 * from the study progress record.
 */
package com.ralrivel.blessonstu.modules.professor.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.find;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.openCourse;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.studycenter.view.CourseLessonActivity;

import java.time.Duration;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J26: the professor course video from the course, its watch time reported when paused. */
@RunWith(RobolectricTestRunner.class)
public class J26ProfessorCourseTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
        // the video the player stand-in plays (android.media.MediaPlayer under Robolectric)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18765/media/expert-1.mp4"),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    @After
    public void tearDown() {
        // Runs after every test, passing or failing.
        backend.stop();
    }

    /**
     * Looked up afresh on each call, so each poll in the test sees the backend's current values.
     */
    private JsonObject progress() {
        return backend.find("studyProgress", "trainActivityId", "A-EXP-1");
    }

    @Test
    public void theExpertVideoPlaysAndItsWatchTimeIsReported() throws InterruptedException {
        CourseLessonActivity course = openCourse("三年级数学同步课");
        View train = row(course.findViewById(R.id.lv_lesson_lesson), "数学提高班");
        // Child 1 of the activity group is the video entry: J20StudyCenterTest lists the five
        // children as 直播课, 导师课, 学习资料, 测试 and 作业, so index 1 is 导师课.
        tap(((ViewGroup) train.findViewById(R.id.ll_itemUserTopics_activityGroup)).getChildAt(1));
        await("the video page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ProfessorCourseActivity video = startNext(ProfessorCourseActivity.class);
        View root = video.getWindow().getDecorView();
        await("playing", () -> find(root, "暂停") != null);
        // Starting playback has already counted one viewing before any pause.
        assertEquals(1, progress().get("times").getAsInt());

        // Advancing the main looper 45 seconds moves the shadow player to 45000 ms, which the
        // record later holds as position 45.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        // the watch time is wall-clock seconds, so a second of it passes before the pause
        Thread.sleep(1100);
        tap(find(root, "暂停"));
        // The pause makes the report; the await holds until the reported length is above zero.
        await("the watch time", () -> progress().get("length").getAsInt() > 0);
        // the length is wall-clock seconds watched; the position is the player's
        assertEquals(45, progress().get("position").getAsInt());
    }
}
