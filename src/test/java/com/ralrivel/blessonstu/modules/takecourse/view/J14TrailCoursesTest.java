/*
 * Checks the take-course home's activity picture and the trial-class screen it leads to, as well
 * as the web pages for teacher information and ads. Setup starts the backend, opens the tab and
 * waits until the picture's endpoint has been requested once, so each test starts with the home
 * loaded. The trial test reads the backend's learner record to see what each tap changed. The
 * popup helper always returns the latest popup window, so each check refers to whichever popup
 * showed last.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.fromPage;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.openTakeCourseTab;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: the home's activity picture opens the trial classes, where one is taken; the info publicity and ad pages. */
@RunWith(RobolectricTestRunner.class)
public class J14TrailCoursesTest {

    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void openTab() throws Exception {
        backend = J11CourseHomeTest.start();
        main = openTakeCourseTab();
        // The wait asks for exactly one request, so a second fetch of the picture would keep it
        // from passing.
        await("activity picture", () -> backend.hits("mobile/salecenter/hdCourseAdvertisement.do") == 1);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void takingTrialClassesUntilNoneAreLeft() {
        await("trial classes opened", () -> { // the picture acts once its answer has been delivered
            // The tap is repeated inside the wait until an activity is started, so an early tap
            // that does nothing does no harm.
            tap(main, R.id.iv_course_home_hd_course_advertisement);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        TrailCoursesActivity trail = startNext(TrailCoursesActivity.class);
        View page = trail.getWindow().getDecorView();
        await("trial classes", () -> texts(page).contains("三年级数学体验课"));
        // The rows are looked up through getButton, which finds a row by its class name, so the
        // order of the rows only matters through the group index.
        ExpandableListView list = trail.findViewById(R.id.elv_trail_course_list);

        // Taking group 0, the math class, should write TT-1 into the learner's trialTrains and
        // change its button to the got-course text.
        tap(getButton(list, 0, "三年级数学体验课"));
        // Success is shown by a popup without the confirm view, and the refusal below is told
        // apart by that view being present.
        await("taken", () -> popup() != null && popup().getContentView().findViewById(R.id.tv_nor_confirm) == null);
        assertEquals("TT-1", backend.find("learners", "userId", "U-1001").getAsJsonArray("trialTrains").get(0).getAsString());
        assertEquals(trail.getString(R.string.trail_course_got_course), getButton(list, 0, "三年级数学体验课").getText().toString());

        // 体验次数已用完
        tap(getButton(list, 1, "三年级语文体验课"));
        // The second class is refused because no trial uses are left, and the popup now carries
        // the confirm view.
        await("none left", () -> popup().getContentView().findViewById(R.id.tv_nor_confirm) != null);
        // The refused take wrote nothing, so trialTrains still holds one entry.
        assertEquals(1, backend.find("learners", "userId", "U-1001").getAsJsonArray("trialTrains").size());
    }

    @Test
    public void recordAndTeacherInfoPages() {
        tap(main, R.id.tv_teacher_info);
        InfoPublicityActivity info = startNext(InfoPublicityActivity.class);
        assertEquals("教师信息公示", ((TextView) info.findViewById(R.id.tv_help_center_title)).getText().toString());
        // The screen uses the X5 web view, and its inner platform WebView is the one whose shadow
        // reports the loaded URL.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) info.findViewById(R.id.wb_help_center)).getView();
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        // The address must start with the test backend's base address, so the page is served by
        // the backend the test runs.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18765/"));
    }

    @Test
    public void adPagesOpenTheirAddress() {
        // as the home's banner without an action and the activity picture without one open them;
        // the address is what they load first (on resume they call the page's scripts)
        PreviewWebActivity preview = Robolectric.buildActivity(PreviewWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), PreviewWebActivity.class)
                .putExtra("KEY_URL", "http://127.0.0.1:18765/static/topic.html").putExtra("Title", "专题活动")).create().get();
        // Only create() was run, so onResume has not called the page's scripts yet and getUrl
        // still gives the address passed in KEY_URL.
        assertEquals("http://127.0.0.1:18765/static/topic.html", url(preview.findViewById(R.id.wv_web_base_content)));
        HDCourseAdvertisementActivity ad = Robolectric.buildActivity(HDCourseAdvertisementActivity.class, new Intent(RuntimeEnvironment.getApplication(), HDCourseAdvertisementActivity.class)
                .putExtra("KEY_URL", "http://127.0.0.1:18765/static/hd.html")).create().get();
        // The ad activity is read the same way, through the same view id.
        assertEquals("http://127.0.0.1:18765/static/hd.html", url(ad.findViewById(R.id.wv_web_base_content)));
    }

    @Test
    public void theAdPageOpensTheLoginPromptFromItsScript() throws Exception {
        HDCourseAdvertisementActivity ad = Robolectric.buildActivity(HDCourseAdvertisementActivity.class, new Intent(RuntimeEnvironment.getApplication(), HDCourseAdvertisementActivity.class)
                .putExtra("KEY_URL", "http://127.0.0.1:18765/static/hd.html")).setup().get();
        // fromPage invokes goAlert the way the page's script would call it.
        fromPage(ad::goAlert);
        await("login prompt", () -> popup() != null && popup().isShowing());
        // The login view in the popup's content shows that this popup is the sign-in prompt.
        assertNotNull(popup().getContentView().findViewById(R.id.tv_login_login));
    }

    private static String url(View x5) {
        // The view found under wv_web_base_content is cast to the X5 web view, and its getUrl is
        // the value the test compares.
        return ((com.tencent.smtt.sdk.WebView) x5).getUrl();
    }

    /** The 领取 button of the named class's row. */
    private static TextView getButton(ExpandableListView list, int group, String name) {
        // Selecting the group scrolls the list to it, so its rows are among the attached children
        // searched below.
        list.setSelectedGroup(group);
        // The returned texts are not used; the call walks the page before the rows are searched.
        texts(list.getRootView());
        // Only attached children are searched, so a row that is out of view cannot be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nameTv = list.getChildAt(i).findViewById(R.id.tv_trail_course_info_name);
            if (nameTv != null && name.equals(nameTv.getText().toString())) {
                return list.getChildAt(i).findViewById(R.id.tv_trail_course_info_get);
            }
        }
        // If no row carries that exact name, the test fails with this message.
        throw new AssertionError("no row " + name);
    }

    private static PopupWindow popup() {
        // Only the latest popup can be read, so an earlier popup is out of reach once another one
        // shows.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
