/*
 * Opens the gift-pack list for a signed-in user on the course-home seed and waits for exactly
 * three entries. It then taps the preview control on the first and third rows. The first row
 * starts ProfessorCourseActivity with a video path in its extras. The third row is refused with a
 * toast and starts nothing.
 */
package com.ralrivel.blessonstu.modules.gift.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J19: the new user's gift packs; a video gift previews, one that can't is refused. */
@RunWith(RobolectricTestRunner.class)
public class J19GiftPacksTest {

    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void giftPacksAndTheirPreview() throws Exception {
        backend = J11CourseHomeTest.start();
        signIn();
        GiftPacksActivity gifts = Robolectric.buildActivity(GiftPacksActivity.class).setup().get();
        // The list sits inside a header wrapper; the inner RecyclerView holds the adapter and the
        // row views that are tapped below.
        RecyclerView list = ((AeduRecyclerViewHeaderWrapper) gifts.findViewById(R.id.swipe_target)).getRecyclerView();
        // Requiring exactly three items ensures getChildAt(2) below refers to a laid-out third
        // row.
        await("gift packs", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(texts(gifts.getWindow().getDecorView()).contains("三年级数学公开课：巧算"));

        tap(list.getChildAt(0).findViewById(R.id.tv_gift_tryListen));
        // Starts are recorded on the application shadow, so the preview is detected there and then
        // built with startNext.
        await("preview", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ProfessorCourseActivity video = startNext(ProfessorCourseActivity.class);
        // The video path is read from the intent's "videoPathUrl" extra, as handed over by the
        // gift row.
        assertEquals("http://127.0.0.1:18765/static/video/qiaosuan-1.mp4", video.getIntent().getStringExtra("videoPathUrl"));

        tap(list.getChildAt(2).findViewById(R.id.tv_gift_tryListen));
        // The third gift cannot preview, so the tap only raises this toast.
        assertEquals("已过期", ShadowToast.getTextOfLatestToast());
    }
}
