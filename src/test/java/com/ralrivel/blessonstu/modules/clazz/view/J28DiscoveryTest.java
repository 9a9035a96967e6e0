/*
 * Signs in, opens MainActivity on the discovery tab, waits for three program rows, lays them out,
 * and clears the started screens so that each test sees only the starts it causes. One test opens
 * the system messages and follows the first message's button to its course. Another clicks
 * programs, where row 0 opens a web page and row 2 gives the bad-link toast. The last watches the
 * mine tab's unread count drop once the message list has loaded.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startBackend;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.SimpleWebActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J28: the discovery tab lists the programs; a system message opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class J28DiscoveryTest {

    private BackendStandIn backend;
    private MainActivity main;
    private RecyclerView programs;

    @Before
    public void openDiscoveryTab() throws Exception {
        backend = startBackend();
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rl_mainactivity_classcircle_tab);
        programs = main.findViewById(R.id.rcv_main_clazz_conversation_list);
        // The adapter is set asynchronously once the programs load; a count of 3 shows the full
        // list has arrived.
        await("programs", () -> programs.getAdapter() != null && programs.getAdapter().getItemCount() == 3);
        programs.measure(0, 0);
        programs.layout(0, 0, 1080, 1920);
        // Clears what setup started, so the assertions below see only the tests' own starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void systemMessageOpensItsCourse() {
        tap(main, R.id.rl_main_clazz_news_container);
        ClazzSystemDetailActivity detail = startNext(ClazzSystemDetailActivity.class);
        RecyclerView list = detail.viewHeaderWrapper.getRecyclerView();
        // The first page holds 10 messages.
        await("messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("课程上新", ((TextView) list.getChildAt(0).findViewById(R.id.activity_clazz_news_detail_news_tv)).getText().toString());
        tap(list.getChildAt(0).findViewById(R.id.activity_clazz_btn));
        // The course screen is started from the detail activity, so its own shadow holds the
        // intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P-101", next.getStringExtra("productId"));
    }

    @Test
    public void programOpensItsPageOrTellsOfABadLink() {
        programs.getChildAt(0).performClick();
        // The page opens asynchronously after the click, so this waits before taking the intent.
        await("program page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18765/third/TP-01.html", page.getStringExtra("KEY_URL"));

        // Row 2's link is bad, so it shows the bad-link toast and no page.
        programs.getChildAt(2).performClick();
        await("bad link", () -> "链接错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    private String unread() {
        return ((TextView) main.findViewById(R.id.tv_mine_noticeCount)).getText().toString();
    }

    @Test
    public void theMineTabCountsTheUnreadSystemMessages() {
        tap(main, R.id.rl_mainactivity_mine_tab);
        // The count drops from 11 to 1 in this test; that drop matches the 10 messages of the
        // first page.
        await("unread count", () -> "11".equals(unread()));
        tap(main, R.id.rl_mine_notice);
        ClazzSystemDetailActivity detail = startNext(ClazzSystemDetailActivity.class);
        await("first page", () -> detail.viewHeaderWrapper.getRecyclerView().getAdapter() != null);
        // Leaving the mine tab and coming back makes it show the count again.
        tap(main, R.id.rl_mainactivity_classcircle_tab);
        tap(main, R.id.rl_mainactivity_mine_tab);
        await("one left unread", () -> "1".equals(unread()));
    }
}
