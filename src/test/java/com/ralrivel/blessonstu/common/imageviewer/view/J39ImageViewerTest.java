/*
 * Follows one path through a homework's attachments. A hand-built homework entry is routed as the
 * study center would route it, the detail screen is built from the started intent, and the second
 * image of the first submitted version is tapped. ImageViewerActivity must then open on that
 * image, show a 1-based position title and follow page changes.
 */
package com.ralrivel.blessonstu.common.imageviewer.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.dict.ActivityGroupTypeEnum;
import com.ralrivel.blessonstu.modules.homework.view.HwkDetailActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.MobileActivityClickHandler;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** J39: tapping an image attachment of a submitted homework opens the viewer on it; swiping moves on. */
@RunWith(RobolectricTestRunner.class)
public class J39ImageViewerTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts with the backend running and the seeded student signed in.
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void tappingAnAttachmentOpensTheViewerOnThatImage() {
        // A published homework entry with an id the backend knows, built as the study center's
        // list would hold it.
        UserTrainActivityEntity lesson = new UserTrainActivityEntity();
        lesson.setGroupType(ActivityGroupTypeEnum.Homework.getValue());
        lesson.setPublished(true);
        lesson.setActivityId("TA-HWK-02");
        // The click is routed from a plain activity; the detail screen may start only after a
        // request, hence the wait below.
        MobileActivityClickHandler.handleClick(Robolectric.buildActivity(Activity.class).setup().get(), lesson);
        await("homework detail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HwkDetailActivity detail = startNext(HwkDetailActivity.class);
        RecyclerView versions = detail.findViewById(R.id.asrv_hwkDetail_commitRecord);
        // The version list fills in after the detail answer arrives, so its first row is waited
        // for.
        await("versions shown", () -> versions.getChildCount() > 0);
        ViewGroup files = versions.getChildAt(0).findViewById(R.id.cgv_hwkDetail_files);
        // Index 1 is the second file of the first version's grid.
        tap(files.getChildAt(1));

        ImageViewerActivity viewer = startNext(ImageViewerActivity.class);
        // The title is position+1 over the count: index 1 of 2 reads 2/2, and index 0 reads 1/2
        // after the swipe.
        assertEquals("2/2", viewer.getTitleTv().getText().toString());
        ViewPager pager = viewer.findViewById(R.id.vp_image_viewer);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals("1/2", viewer.getTitleTv().getText().toString());
        // The viewer gets all paths in EXTRA_PATHS as full URLs; the first is page1.png.
        assertEquals("http://127.0.0.1:18765/files/homework/page1.png",
                viewer.getIntent().getStringArrayListExtra("EXTRA_PATHS").get(0));
    }
}
