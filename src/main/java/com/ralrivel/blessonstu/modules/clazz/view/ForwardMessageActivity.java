package com.ralrivel.blessonstu.modules.clazz.view;

import android.os.Bundle;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Contact picker that keeps the tapped user instead of returning a result and finishing.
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
        // Overriding this skips the base class's setResult and finish, so the screen stays open.
        selectUser = contactAdapter.getItem(position);

    }

}
