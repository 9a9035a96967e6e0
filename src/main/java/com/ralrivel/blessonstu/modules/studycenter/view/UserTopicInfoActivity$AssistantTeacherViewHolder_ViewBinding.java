/*
 * Connects AssistantTeacherViewHolder's avatar and name fields to the views of the inflated
 * assistant teacher page; the binding runs from ButterKnife.bind in that holder's createView.
 * unbind clears both fields, and can be called only once.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserTopicInfoActivity$AssistantTeacherViewHolder_ViewBinding implements Unbinder {
  private UserTopicInfoActivity.AssistantTeacherViewHolder target;

  @UiThread
  public UserTopicInfoActivity$AssistantTeacherViewHolder_ViewBinding(
      UserTopicInfoActivity.AssistantTeacherViewHolder target, View source) {
    this.target = target;

    // The lookup throws if either id is absent from the page layout or is of another type.
    target.mAssistantTeacherCiv = Utils.findRequiredViewAsType(source, R.id.civ_userTopicInfo_assistantTeacher, "field 'mAssistantTeacherCiv'", CircleImageView.class);
    target.mAssistantTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.tv_userTopicInfo_assistantTeacherName, "field 'mAssistantTeacherNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTopicInfoActivity.AssistantTeacherViewHolder target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAssistantTeacherCiv = null;
    target.mAssistantTeacherNameTv = null;
  }
}
