/*
 * Walks the main screen through its four tabs. After each tap it checks which fragment fills
 * frl_fragment_show and waits for a view filled from the backend. It then returns to the first
 * tab, waits for the home products again, and finally drives the double-press back rule with fake
 * time. awaitHomeProducts waits until the recommended-course section contains a known course
 * title.
 */
package com.ralrivel.blessonstu.modules.main;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.clazz.view.ClazzFragment;
import com.ralrivel.blessonstu.modules.mine.view.MineFragment;
import com.ralrivel.blessonstu.modules.studycenter.view.StudyCenterIndexFragment;
import com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest;
import com.ralrivel.blessonstu.modules.takecourse.view.TakeCourseFragment;

import java.time.Duration;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J02: the main screen's four tabs, each with its data from the server; back leaves from any tab. */
@RunWith(RobolectricTestRunner.class)
public class J02MainTabsTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static Fragment shown(MainActivity main) {
        // The fragment currently in the tab container tells which tab is active.
        return main.getSupportFragmentManager().findFragmentById(R.id.frl_fragment_show);
    }

    private static String text(MainActivity main, int id) {
        // Reads the current text of a TextView by id; each await polls it until the backend reply
        // has filled it.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void awaitHomeProducts(MainActivity main) {
        // The section may not exist until the home page is built, so the null check must come
        // before reading its texts.
        await("home products", () -> main.findViewById(R.id.ll_recommended_course) != null
                && J11CourseHomeTest.texts(main.findViewById(R.id.ll_recommended_course)).contains("三年级数学培优（秋季）"));
    }

    @Test
    public void eachTabShowsItsData() {
        // signIn returns the intent used to start the main screen in the signed-in state.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, JobTestSupport.signIn()).setup();
        MainActivity main = controller.get();
        // a signed-in start opens on 选课 with the student's grade and organization
        assertTrue(shown(main) instanceof TakeCourseFragment);
        await("organization", () -> "示例小学".equals(text(main, R.id.tv_takecourse_selected_organization)));
        assertEquals("三年级", text(main, R.id.tv_takecourse_selected_grade));
        awaitHomeProducts(main);

        tap(main, R.id.rl_mainactivity_study_tab);
        assertTrue(shown(main) instanceof StudyCenterIndexFragment);
        ListView courses = main.findViewById(R.id.rvhw_studycenter_userTopic);
        // Requires the list to be visible and to hold more than one row before the test moves on.
        await("my courses", () -> courses.getVisibility() == View.VISIBLE && courses.getAdapter().getCount() > 1);

        tap(main, R.id.rl_mainactivity_classcircle_tab);
        assertTrue(shown(main) instanceof ClazzFragment);
        RecyclerView programs = main.findViewById(R.id.rcv_main_clazz_conversation_list);
        // Waits for the adapter to exist and to report exactly three conversation items.
        await("programs", () -> programs.getAdapter() != null && programs.getAdapter().getItemCount() == 3);

        tap(main, R.id.rl_mainactivity_mine_tab);
        assertTrue(shown(main) instanceof MineFragment);
        // The student's name is filled asynchronously, so it is polled rather than read once.
        await("student", () -> "小明".equals(text(main, R.id.tv_my_name_show)));

        // back to 选课 while its answers are still cached: the pages are built anew
        tap(main, R.id.rl_mainactivity_takecourse_tab);
        assertTrue(shown(main) instanceof TakeCourseFragment);
        // The products must appear again even though the earlier answers are still cached.
        awaitHomeProducts(main);

        // back: once asks for a second press within two seconds, which leaves the app
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the exit prompt toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.one_more_click_to_exit), ShadowToast.getTextOfLatestToast());
        // Waiting 2.1 seconds lets the two-second window lapse, so the next press counts as a
        // first press again and the activity stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // This press comes within two seconds of the previous one, so the activity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
