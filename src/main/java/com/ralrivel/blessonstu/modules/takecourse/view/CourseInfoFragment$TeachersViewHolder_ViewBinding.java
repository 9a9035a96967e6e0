/*
 * Binds a teacher cell by finding the spacer, avatar, name and role views under the item view and
 * storing them in the holder, which keeps them until unbind. The spacer is looked up as a plain
 * View, and the other three are also checked against their expected classes. A missing view
 * throws, and the message names the field.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CourseInfoFragment$TeachersViewHolder_ViewBinding implements Unbinder {
  private CourseInfoFragment.TeachersViewHolder target;

  @UiThread
  public CourseInfoFragment$TeachersViewHolder_ViewBinding(CourseInfoFragment.TeachersViewHolder target,
      View source) {
    this.target = target;

    target.mTakePlaceV = Utils.findRequiredView(source, R.id.v_teachers_take_place, "field 'mTakePlaceV'");
    target.mTeacherIcon = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'mTeacherIcon'", CircleImageView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teachers_name, "field 'mTeacherName'", TextView.class);
    target.mTeacherType = Utils.findRequiredViewAsType(source, R.id.tv_teachers_label, "field 'mTeacherType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoFragment.TeachersViewHolder target = this.target;
    // The holder reference is cleared first, so a repeated unbind throws instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakePlaceV = null;
    target.mTeacherIcon = null;
    target.mTeacherName = null;
    target.mTeacherType = null;
  }
}
