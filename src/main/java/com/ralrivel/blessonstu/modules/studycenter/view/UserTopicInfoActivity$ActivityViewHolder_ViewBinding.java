/*
 * Connects ActivityViewHolder's annotated fields to the views of one inflated activity row, and is
 * what ButterKnife.bind(this, itemView) in that holder's constructor ends up running. The
 * constructor looks up each id in source and casts the view, and unbind clears the same fields so
 * the holder stops referring to the row's views. Both run on the UI thread, and unbind may be
 * called only once per binding.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.ActivityGroupView;

public class UserTopicInfoActivity$ActivityViewHolder_ViewBinding implements Unbinder {
  private UserTopicInfoActivity.ActivityViewHolder target;

  @UiThread
  public UserTopicInfoActivity$ActivityViewHolder_ViewBinding(
      UserTopicInfoActivity.ActivityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or is not the requested type,
    // and the quoted field name appears in the error.
    target.mActivityGroupAgv = Utils.findRequiredViewAsType(source, R.id.agv_itemActivityList_activityGroup, "field 'mActivityGroupAgv'", ActivityGroupView.class);
    target.mActivityNameTv = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityList_activityName, "field 'mActivityNameTv'", TextView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityList_startTime, "field 'mStartTimeTv'", TextView.class);
    target.mCompleteStateTv = Utils.findRequiredViewAsType(source, R.id.tv_itemActivityList_completeState, "field 'mCompleteStateTv'", TextView.class);
    target.mLiveInfoLl = Utils.findRequiredViewAsType(source, R.id.ll_live_info, "field 'mLiveInfoLl'", LinearLayout.class);
    target.mLiveTag1Iv = Utils.findRequiredViewAsType(source, R.id.iv_live_tag1, "field 'mLiveTag1Iv'", ImageView.class);
    target.mLiveTag2Iv = Utils.findRequiredViewAsType(source, R.id.iv_live_tag2, "field 'mLiveTag2Iv'", ImageView.class);
    target.mLiveTag3Iv = Utils.findRequiredViewAsType(source, R.id.iv_live_tag3, "field 'mLiveTag3Iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTopicInfoActivity.ActivityViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityGroupAgv = null;
    target.mActivityNameTv = null;
    target.mStartTimeTv = null;
    target.mCompleteStateTv = null;
    target.mLiveInfoLl = null;
    target.mLiveTag1Iv = null;
    target.mLiveTag2Iv = null;
    target.mLiveTag3Iv = null;
  }
}
