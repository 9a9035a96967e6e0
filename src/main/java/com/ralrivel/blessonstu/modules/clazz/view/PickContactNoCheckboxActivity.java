/*
 * Lists every chat conversation the client holds, one row per conversation, sorted by initial
 * letter with a sidebar index, and returns the row that is tapped. getContactList builds the rows
 * before the adapter is created. It names single chats from the local ChatSingleService store and
 * groups from the group manager. A tap goes to onListItemClick, which by default sets RESULT_OK
 * with the conversation id under "username" and closes. ForwardMessageActivity overrides it to
 * open the chat instead.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.clazz.service.ChatSingleService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.widget.EaseSidebar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("Registered")
public class PickContactNoCheckboxActivity extends EaseBaseActivity {
    /**
     * Protected so that subclasses can look up the tapped row's EaseUser in onListItemClick.
     */
    protected EaseContactAdapter contactAdapter;
    private List<EaseUser> contactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_pick_contact_no_checkbox);
        ListView listView = (ListView) findViewById(R.id.list);
        EaseSidebar sidebar = (EaseSidebar) findViewById(R.id.sidebar);
        sidebar.setListView(listView);
        contactList = new ArrayList<EaseUser>();
        // The list is filled and sorted before the adapter is built, so the first draw already
        // shows the full ordered set.
        getContactList();

        contactAdapter = new EaseContactAdapter(this, R.layout.ease_row_contact, contactList);
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(position);

            }
        });

    }

    /**
     * Default selection result: the conversation id is returned, not the nickname. Subclasses
     * override this method to act on the pick instead.
     */
    protected void onListItemClick(int position) {
        setResult(RESULT_OK, new Intent().putExtra("username", contactAdapter.getItem(position).getUsername()));
        finish();
    }

    @Override
    public void back(View view) {
        finish();
    }


    private void getContactList() {
        contactList.clear();
        // 会话过的群和人；单聊对方的昵称在本地库里（ClazzChatInfoActivity保存的），群名在聊天服务上
        ChatSingleService chatSingleService = new ChatSingleService();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // The conversation id becomes the username, which is the value onListItemClick
            // returns.
            EaseUser user = new EaseUser(conversation.conversationId());
            if (!conversation.isGroup()) {
                user.setNickname(chatSingleService.queryByBuilder(conversation.conversationId()).getNickName());
            } else {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
                // A group the group manager does not know falls back to showing its id.
                user.setNickname(group != null ? group.getGroupName() : conversation.conversationId());
            }
            contactList.add(user);
        }

        // sort by initial letter, "#" last, then by nickname
        Collections.sort(contactList, new Comparator<EaseUser>() {

            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                // Rows with the same letter are ordered by nickname. Across different letters, "#"
                // goes after every other letter and the rest compare as strings, so "A", "#", "B"
                // sort to "A", "B", "#".
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNickname().compareTo(rhs.getNickname());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });

    }


}
