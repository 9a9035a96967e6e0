/*
 * Binds a course-service cell by finding its icon and name views under the item view by id and
 * storing them in the holder's fields, and unbind clears them again. Each lookup throws if the
 * view is missing or has the wrong class, and the message names the field.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CourseInfoFragment$CourseServiceViewHolder_ViewBinding implements Unbinder {
  private CourseInfoFragment.CourseServiceViewHolder target;

  @UiThread
  public CourseInfoFragment$CourseServiceViewHolder_ViewBinding(
      CourseInfoFragment.CourseServiceViewHolder target, View source) {
    this.target = target;

    target.mCourseServiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_service, "field 'mCourseServiceIcon'", ImageView.class);
    target.mCourseServiceName = Utils.findRequiredViewAsType(source, R.id.tv_course_service, "field 'mCourseServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoFragment.CourseServiceViewHolder target = this.target;
    // unbind works once: a second call finds target already null and throws. The reference is
    // cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseServiceIcon = null;
    target.mCourseServiceName = null;
  }
}
