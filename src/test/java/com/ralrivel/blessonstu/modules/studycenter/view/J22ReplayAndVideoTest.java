/*
 * Drives a student through the course screen to an ended live lesson's replay and a materials
 * video, then opens the same video from a notice, checking each step against the studyProgress
 * records kept by BackendStandIn. setUp starts the backend, signs in and registers the video's
 * media with the shadow player, and tearDown stops the backend. The helpers tapLesson and progress
 * are static so other tests can reuse them.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.find;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.openCourse;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;

import java.time.Duration;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J22: a replay and a video lesson opened from the course or a notice, their study reaching the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class J22ReplayAndVideoTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
        // Registers the video URL with Robolectric's shadow player, with a 600,000 ms (ten minute)
        // duration and zero preparation delay, so the player page can prepare and play this
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18765/media/video-1.mp4"),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps the lesson in the popup of the course's group (0 live, 1 expert, 2 materials). */
    static void tapLesson(CourseLessonActivity course, int group, String lesson) {
        // The train row is found by its shown text in the lesson list. The group index picks that
        // row's child in its activity-group strip, and the lesson is then matched by exact text in
        // the most recently shown popup window.
        View train = row(course.findViewById(R.id.lv_lesson_lesson), "数学提高班");
        tap(((ViewGroup) train.findViewById(R.id.ll_itemUserTopics_activityGroup)).getChildAt(group));
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), lesson));
    }

    /**
     * Looks the record up through BackendStandIn.find; the tests treat null as nothing reported
     * yet for that activity.
     */
    static JsonObject progress(BackendStandIn backend, String activityId) {
        return backend.find("studyProgress", "trainActivityId", activityId);
    }

    @Test
    public void anEndedLiveOpensItsReplayAndAVideoItsPlayer() throws InterruptedException {
        CourseLessonActivity course = openCourse("三年级数学同步课");
        tapLesson(course, 0, "乘法口诀回顾（待完成）");
        // Both conditions must hold: tapping the ended live has to report its progress to the
        // backend and also start the replay screen.
        await("the replay", () -> progress(backend, "A-LIVE-0") != null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReplayActivity replay = startNext(ReplayActivity.class);
        await("the recording", () -> find(replay.getWindow().getDecorView(), "乘法口诀回顾（上）") != null);

        // Group 2 is the materials group. The started intent is only peeked here, so its extras
        // can be checked before the activity is started.
        tapLesson(course, 2, "乘法竖式视频");
        await("the video", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("乘法竖式视频", video.getStringExtra("courseName"));
        assertEquals("A-VID-1", video.getStringExtra("trainActivityId"));
        assertEquals("UT-01", video.getStringExtra("userTrainId"));
        // The video player is ProfessorCourseActivity; once it is started, the backend's record
        // for A-VID-1 counts exactly one visit.
        startNext(ProfessorCourseActivity.class);
        assertEquals(1, progress(backend, "A-VID-1").get("times").getAsInt());
        assertEquals("live", progress(backend, "A-LIVE-0").get("kind").getAsString());

        // the video from its notice: StudyAudioAndVideoActivity fetches it and opens the player
        Robolectric.buildActivity(StudyAudioAndVideoActivity.class, new Intent().putExtra("trainActivityId", "A-VID-1")).setup();
        await("the notice's video", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The player opened from the notice is the same activity, and the 暂停 button shows once
        // playback has begun.
        View player = startNext(ProfessorCourseActivity.class).getWindow().getDecorView();
        await("playing", () -> find(player, "暂停") != null);
        // idleFor advances only the main looper's simulated clock and runs the work posted on it;
        // it does not move the wall clock that the watch time is counted by.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // the watch time is wall-clock seconds (as in J26), so a second of it passes before the pause
        Thread.sleep(1100);
        tap(find(player, "暂停"));
        // Pausing makes the app report the watch time, and a length above zero shows that the
        // slept second was counted.
        await("the watch time", () -> progress(backend, "A-VID-1").get("length").getAsInt() > 0);
    }
}
