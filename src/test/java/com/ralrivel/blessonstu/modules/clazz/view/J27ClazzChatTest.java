/*
 * Exercises the class chat screens for a signed-in student who is logged into chat through
 * EMClient. setUp starts the backend, signs in, marks the agreement accepted before
 * AppInitializer.init, logs into IM, and waits until the current chat user is the student's IM id.
 * openClassGroup builds ClazzChatActivity with the class group's extras, and row() lays a ListView
 * out at phone size so that its rows exist. The first test sends a message, walks from settings to
 * members to the teacher's single chat, then forwards the group message to the teacher. The second
 * checks that a blank message is dropped and that two settings switches keep their new state.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startBackend;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.kyleduo.switchbutton.SwitchButton;
import com.ralrivel.blessonstu.AppInitializer;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.ImLoginUtil;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J27: the class chat - a conversation, the group's settings and members, forwarding. */
@RunWith(RobolectricTestRunner.class)
public class J27ClazzChatTest {

    private BackendStandIn backend;

    @Before
    public void signInToChat() throws Exception {
        backend = startBackend();
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The agreement flag is set before init, and the IM login comes after init; the login
        // completes asynchronously, so the next line waits for it.
        AppInitializer.setAgreed(app, true);
        AppInitializer.init(app, null);
        ImLoginUtil.LoginIm(app);
        await("chat sign-in", () -> "im-u1001".equals(EMClient.getInstance().getCurrentUser()));
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The class group's conversation, with the extras ClazzChatActivity reads. */
    private static ClazzChatActivity openClassGroup() {
        // userId carries the group's chat id, which the forward list shows for this group;
        // chatNumber matches the member count shown in settings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClazzChatActivity.class)
                .putExtra("chatName", "三年级一班").putExtra("chatNumber", 3)
                .putExtra("userId", "hx-g-301").putExtra("clazzId", "K-301");
        return Robolectric.buildActivity(ClazzChatActivity.class, intent).setup().get();
    }

    private static View row(ListView list, int position) {
        // A ListView only creates children for visible positions, so the index is offset by the
        // first visible position; a position outside the window gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String lastMessage(Activity chat) {
        ListView list = chat.findViewById(R.id.lv_clazz_chat_messages);
        // The last row's text2 holds the message text.
        return ((TextView) row(list, list.getCount() - 1).findViewById(android.R.id.text2)).getText().toString();
    }

    private static void send(Activity chat, String text) {
        type(chat, R.id.et_clazz_chat_input, text);
        tap(chat, R.id.btn_clazz_chat_send);
    }

    @Test
    public void aSentMessageShowsAndIsForwardedToTheTeacher() {
        ClazzChatActivity group = openClassGroup();
        send(group, "明天交数学作业");
        assertEquals("明天交数学作业", lastMessage(group));

        // 设置 -> 查看成员 -> 王老师 -> 发消息
        tap(group, R.id.iv_clazz_chat_setting);
        ClazzGroupSetActivity settings = startNext(ClazzGroupSetActivity.class);
        tap(settings, R.id.rl_check_group_member);
        ClazzChatMembersListActivity members = startNext(ClazzChatMembersListActivity.class);
        ListView letters = members.findViewById(R.id.country_lvcountry);
        // The member list must reach 3 rows; row 1 holds a grid of names whose first cell is the
        // teacher.
        await("members", () -> letters.getAdapter() != null && letters.getAdapter().getCount() == 3);
        ViewGroup w = row(letters, 1).findViewById(R.id.gl_clazz_chat_member_list_name);
        TextView name = w.getChildAt(0).findViewById(R.id.tv_chat_member_head);
        assertEquals("王老师", name.getText().toString());
        // A height of at least one line shows the name is not clipped.
        assertTrue("name shown whole", name.isShown() && name.getHeight() >= name.getLineHeight());
        tap(w.getChildAt(0));
        ClazzChatInfoActivity teacher = startNext(ClazzChatInfoActivity.class);
        assertEquals("王老师", ((TextView) teacher.findViewById(R.id.clazz_group_info_name)).getText().toString());
        tap(teacher, R.id.btn_clazz_group_info_send);
        // The teacher's chat is a second ClazzChatActivity; group stays alive and is used for the
        // forward below.
        ClazzChatActivity single = startNext(ClazzChatActivity.class);
        send(single, "王老师好");

        // 长按群里的消息转发给王老师
        ListView messages = group.findViewById(R.id.lv_clazz_chat_messages);
        // Calls the long-press listener directly with the first row, which starts the forward
        // screen.
        messages.getOnItemLongClickListener().onItemLongClick(messages, row(messages, 0), 0, 0);
        ForwardMessageActivity forward = startNext(ForwardMessageActivity.class);
        ListView contacts = forward.findViewById(R.id.list);
        int target = 0;
        // A linear search for the teacher's chat id; if the id is missing, getItemAtPosition
        // eventually fails.
        while (!"im-t0001".equals(((EaseUser) contacts.getItemAtPosition(target)).getUsername())) {
            target++;
        }
        int classGroup = 0;
        while (!"hx-g-301".equals(((EaseUser) contacts.getItemAtPosition(classGroup)).getUsername())) {
            classGroup++;
        }
        // The group's row is a TextView whose text ends with the class name.
        assertTrue(((TextView) row(contacts, classGroup)).getText().toString().endsWith("三年级一班"));
        // Choosing the teacher finishes the forward screen and opens a chat with the teacher
        // showing the forwarded message.
        contacts.performItemClick(row(contacts, target), target, target);
        assertTrue(forward.isFinishing());
        ClazzChatActivity withTeacher = startNext(ClazzChatActivity.class);
        assertEquals("王老师", ((TextView) withTeacher.findViewById(R.id.tv_clazz_chat_title)).getText().toString());
        assertEquals("明天交数学作业", lastMessage(withTeacher));
        // Two messages: the greeting sent from the single chat and the forwarded one.
        assertEquals(2, EMClient.getInstance().chatManager().getConversation("im-t0001").getAllMsgCount());
    }

    @Test
    public void groupSettingsAreReadBackAndAnEmptyMessageIsNotSent() {
        ClazzChatActivity group = openClassGroup();
        ListView messages = group.findViewById(R.id.lv_clazz_chat_messages);
        int before = messages.getCount();
        // A whitespace-only text must add no row.
        send(group, "   ");
        assertEquals(before, messages.getCount());

        tap(group, R.id.iv_clazz_chat_setting);
        ClazzGroupSetActivity settings = startNext(ClazzGroupSetActivity.class);
        // The member count label reads 3 people.
        assertEquals("3人", ((TextView) settings.findViewById(R.id.civ_main_clazz_group_count)).getText().toString());
        assertTrue(((SwitchButton) settings.findViewById(R.id.tb_mine_clazz_group_news_tips)).isChecked());
        // Both switches are toggled; reopening settings from the group must read back news tips
        // off and pin to top on.
        tap(settings, R.id.tb_mine_clazz_group_news_tips);
        tap(settings, R.id.tb_mine_clazz_group_set_top);
        tap(group, R.id.iv_clazz_chat_setting);
        ClazzGroupSetActivity again = startNext(ClazzGroupSetActivity.class);
        assertFalse(((SwitchButton) again.findViewById(R.id.tb_mine_clazz_group_news_tips)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.tb_mine_clazz_group_set_top)).isChecked());
    }
}
