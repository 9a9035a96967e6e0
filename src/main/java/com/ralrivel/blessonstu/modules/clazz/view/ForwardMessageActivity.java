package com.ralrivel.blessonstu.modules.clazz.view;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Contact picker that forwards the message "forward_msg_id" to the tapped conversation.
 */
public class ForwardMessageActivity extends PickContactNoCheckboxActivity{

    private EaseUser selectUser;
    private String forward_msg_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");
    }

    @Override
    protected void onListItemClick(int position) {
        // Overriding this skips the base class's setResult: the message goes on to the picked
        // conversation, which opens with it.
        selectUser = contactAdapter.getItem(position);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(selectUser.getUsername());
        Intent intent = new Intent(this, ClazzChatActivity.class);
        intent.putExtra("userId", selectUser.getUsername());
        intent.putExtra("chatName", selectUser.getNickname());
        intent.putExtra("chatType", conversation != null && conversation.isGroup() ? 0 : 1);
        intent.putExtra("forward_msg_id", forward_msg_id);
        startActivity(intent);
        finish();

    }

}
