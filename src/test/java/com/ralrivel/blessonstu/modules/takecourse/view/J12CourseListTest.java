/*
 * Drives the take-course tab against a backend that is started before each test and stopped after
 * it. The first test checks that a specialty's list loads a further page, and the second that the
 * public courses appear on their own screen. Each test begins from the tab opened in setup. The
 * math page is looked up again on every call, because which fragment the pager shows is only known
 * once the tab has been tapped and its page resumed.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.find;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.openTakeCourseTab;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: a specialty's course list pages as the user pushes for more; the public courses list by grade. */
@RunWith(RobolectricTestRunner.class)
public class J12CourseListTest {

    private BackendStandIn backend;
    private MainActivity main;

    @Before
    public void openTab() throws Exception {
        backend = J11CourseHomeTest.start();
        main = openTakeCourseTab();
    }

    @After
    public void stop() {
        // The backend is started fresh for every test, so it is stopped here to let the next test
        // start its own.
        backend.stop();
    }

    @Test
    public void pushingForMoreBringsTheNextPage() {
        tap(find(main.findViewById(R.id.md_take_course_specialties_tab), "数学"));
        await("math list", () -> mathList() != null && mathList().getView() != null
                && texts(mathList().getView()).contains("三年级数学培优（秋季）"));
        // The first page is expected to hold five adapter items, so the count of 6 awaited below
        // means the second page added exactly one.
        assertEquals(5, recycler().getAdapter().getItemCount());
        ((AeduUISwipeToLoadLayout) mathList().getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        await("page 2", () -> recycler().getAdapter().getItemCount() == 6);
        assertTrue(texts(mathList().getView()).contains("三年级数学期末冲刺"));
    }

    @Test
    public void publicCoursesOfTheGrade() {
        tap(main, R.id.ll_course_home_public);
        // startNext builds the activity that the tap above started, so it must follow the tap.
        SubjectAndPublicCourseActivity list = startNext(SubjectAndPublicCourseActivity.class);
        await("public courses", () -> texts(list.getWindow().getDecorView()).contains("三年级语文公开课：古诗"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("三年级数学公开课：巧算"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("公开课"));
    }

    private androidx.recyclerview.widget.RecyclerView recycler() {
        // The list sits inside a header wrapper under swipe_target, so item counts are read from
        // the RecyclerView the wrapper holds.
        return ((net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper) mathList().getView()
                .findViewById(R.id.swipe_target)).getRecyclerView();
    }

    private CourselistFragment mathList() {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TakeCourseFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // Several CourselistFragment pages can be alive in the pager at once, and only
                    // the one that is resumed and marked visible to the user is the page that was
                    // tapped.
                    if (page instanceof CourselistFragment && page.isResumed() && page.getUserVisibleHint()) {
                        return (CourselistFragment) page;
                    }
                }
            }
        }
        // Null is returned while the tab or its pages are not attached yet, and the waits above
        // treat that as not ready.
        return null;
    }
}
