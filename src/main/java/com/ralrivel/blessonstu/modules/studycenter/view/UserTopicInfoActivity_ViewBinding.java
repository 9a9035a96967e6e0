/*
 * Binds UserTopicInfoActivity's three carousels and its chapter tab list by id and clears them on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * fails with the quoted field name if a view is missing or has another type. unbind may run only
 * once.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.mzbanner.MZBannerView;

public class UserTopicInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind sees null and throws IllegalStateException.
     */
    private UserTopicInfoActivity target;

    @UiThread
    public UserTopicInfoActivity_ViewBinding(UserTopicInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserTopicInfoActivity_ViewBinding(UserTopicInfoActivity target, View source) {
        this.target = target;

        target.mLecturerTeacherVp = Utils.findRequiredViewAsType(source, R.id.vp_userTopicInfo_lecturerTeacher, "field 'mLecturerTeacherVp'", MZBannerView.class);
        target.mAssistantTeacherVp = Utils.findRequiredViewAsType(source, R.id.vp_userTopicInfo_assistantTeacher, "field 'mAssistantTeacherVp'", MZBannerView.class);
        target.mUserTopicVp = Utils.findRequiredViewAsType(source, R.id.vp_userTopicInfo_userTopic, "field 'mUserTopicVp'", MZBannerView.class);
        target.mTabGroupRV = Utils.findRequiredViewAsType(source, R.id.rcv_tab_group, "field 'mTabGroupRV'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserTopicInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLecturerTeacherVp = null;
        target.mAssistantTeacherVp = null;
        target.mUserTopicVp = null;
        target.mTabGroupRV = null;
    }
}
