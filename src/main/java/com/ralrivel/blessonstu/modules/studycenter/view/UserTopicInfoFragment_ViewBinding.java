/*
 * Connects UserTopicInfoFragment's view fields to views found under a root view, and later
 * releases them. The constructor looks up seven views by id, casts each one to its field type and
 * stores it on the fragment. unbind nulls the same seven fields and can run only once per binding.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;

public class UserTopicInfoFragment_ViewBinding implements Unbinder {
  private UserTopicInfoFragment target;

  @UiThread
  public UserTopicInfoFragment_ViewBinding(UserTopicInfoFragment target, View source) {
    // Kept so that unbind can reach the same fragment; once it is null, the binding counts as
    // used.
    this.target = target;

    // Each required lookup throws if source lacks the id or the view has another type, and the
    // quoted field name goes into that error text.
    target.mNotStartRl = Utils.findRequiredViewAsType(source, R.id.rl_userTopicInfo_notStart, "field 'mNotStartRl'", RelativeLayout.class);
    target.mToCompleteCountTv = Utils.findRequiredViewAsType(source, R.id.tv_userTopicInfo_toCompleteCount, "field 'mToCompleteCountTv'", TextView.class);
    target.mToCompleteRl = Utils.findRequiredViewAsType(source, R.id.rl_userTopicInfo_toComplete, "field 'mToCompleteRl'", RelativeLayout.class);
    target.mAllCompletedRl = Utils.findRequiredViewAsType(source, R.id.rl_userTopicInfo_allCompleted, "field 'mAllCompletedRl'", RelativeLayout.class);
    target.mTrainTopicNameTv = Utils.findRequiredViewAsType(source, R.id.tv_userTopicInfo_trainTopicName, "field 'mTrainTopicNameTv'", TextView.class);
    target.mTrainTopicTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_userTopicInfo_trainTopicTime, "field 'mTrainTopicTimeTv'", TextView.class);
    target.mActivityListSrv = Utils.findRequiredViewAsType(source, R.id.srv_userTopicInfo_activityList, "field 'mActivityListSrv'", AeduSwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTopicInfoFragment target = this.target;
    // The target is copied to a local and the field is cleared first, so a second call fails here
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotStartRl = null;
    target.mToCompleteCountTv = null;
    target.mToCompleteRl = null;
    target.mAllCompletedRl = null;
    target.mTrainTopicNameTv = null;
    target.mTrainTopicTimeTv = null;
    target.mActivityListSrv = null;
  }
}
