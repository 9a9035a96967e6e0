/*
 * Connects TopicViewHolder's six fields to the views of an inflated topic page; this runs when
 * that holder's createView calls ButterKnife.bind. The holder's onBind then writes the topic
 * number, name, status, report button and activity list into these views. unbind clears all six
 * fields and may be called only once.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;

public class UserTopicInfoActivity$TopicViewHolder_ViewBinding implements Unbinder {
  private UserTopicInfoActivity.TopicViewHolder target;

  @UiThread
  public UserTopicInfoActivity$TopicViewHolder_ViewBinding(UserTopicInfoActivity.TopicViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the topic layout or is of another type; the
    // message names the field.
    target.mTrainTopicNameTv = Utils.findRequiredViewAsType(source, R.id.tv_userTopicInfo_trainTopicName, "field 'mTrainTopicNameTv'", TextView.class);
    target.mStateTv = Utils.findRequiredViewAsType(source, R.id.tv_userTopicInfo_state, "field 'mStateTv'", TextView.class);
    target.mStudyReportBtn = Utils.findRequiredViewAsType(source, R.id.btn_userTopicInfo_study_report, "field 'mStudyReportBtn'", Button.class);
    target.mActivityListSrv = Utils.findRequiredViewAsType(source, R.id.srv_userTopicInfo_activityList, "field 'mActivityListSrv'", AeduSwipeRecyclerView.class);
    target.mTopicNumTv = Utils.findRequiredViewAsType(source, R.id.tv_userTopicInfo_topicNum, "field 'mTopicNumTv'", TextView.class);
    // The topic number container is bound too, although onBind only writes to the number text
    // inside it.
    target.mTopicNumRl = Utils.findRequiredViewAsType(source, R.id.rl_userTopicInfo_topicNum, "field 'mTopicNumRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTopicInfoActivity.TopicViewHolder target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrainTopicNameTv = null;
    target.mStateTv = null;
    target.mStudyReportBtn = null;
    target.mActivityListSrv = null;
    target.mTopicNumTv = null;
    target.mTopicNumRl = null;
  }
}
