/*
 * Connects LecturerTeacherViewHolder's avatar and name fields to the views of each inflated
 * lecturer page, through ButterKnife.bind in that holder's createView. unbind clears both fields,
 * and can be called only once.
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

public class UserTopicInfoActivity$LecturerTeacherViewHolder_ViewBinding implements Unbinder {
  private UserTopicInfoActivity.LecturerTeacherViewHolder target;

  @UiThread
  public UserTopicInfoActivity$LecturerTeacherViewHolder_ViewBinding(
      UserTopicInfoActivity.LecturerTeacherViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from the lecturer layout or has another type.
    target.mLectureTeacherCiv = Utils.findRequiredViewAsType(source, R.id.civ_userTopicInfo_lectureTeacher, "field 'mLectureTeacherCiv'", CircleImageView.class);
    target.mLectureTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.tv_userTopicInfo_lectureTeacherName, "field 'mLectureTeacherNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTopicInfoActivity.LecturerTeacherViewHolder target = this.target;
    // A repeated unbind throws because the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLectureTeacherCiv = null;
    target.mLectureTeacherNameTv = null;
  }
}
