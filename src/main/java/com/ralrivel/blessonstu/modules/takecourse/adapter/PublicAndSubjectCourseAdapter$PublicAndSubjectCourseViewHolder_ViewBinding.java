/*
 * Finds each view of a course list row by its id inside the row's root view and stores it in the
 * matching field of the holder. unbind() sets all those fields back to null. The constructor fills
 * the fields, and unbind() may run only once after it, because it clears its own target reference
 * and a second call finds that reference null and throws.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PublicAndSubjectCourseAdapter$PublicAndSubjectCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields receive the views. It is null after unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private PublicAndSubjectCourseAdapter.PublicAndSubjectCourseViewHolder target;

  /**
   * Each Utils.findRequiredViewAsType call throws if the id is absent from source or the view
   * found is not of the requested class. The quoted field name is used to describe that failure.
   * So a layout edit that removes or retypes one of these ids fails here, when the row is created,
   * instead of leaving a null field for update() to hit later.
   */
  @UiThread
  public PublicAndSubjectCourseAdapter$PublicAndSubjectCourseViewHolder_ViewBinding(PublicAndSubjectCourseAdapter.PublicAndSubjectCourseViewHolder target,
      View source) {
    this.target = target;

    // The lookups do not depend on each other, so their order only mirrors the field order of the
    // holder.
    target.mContainerll = Utils.findRequiredViewAsType(source, R.id.ll_product_container, "field 'mContainerll'", LinearLayout.class);
    target.specialtyTv = Utils.findRequiredViewAsType(source, R.id.tv_course_specialty_label, "field 'specialtyTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'nameTv'", TextView.class);
    target.specialistCourseLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_course_specialistCourseLabel, "field 'specialistCourseLabelTv'", TextView.class);
    target.famousTeacherLiveLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_course_famousTeacherLiveLabel, "field 'famousTeacherLiveLabelTv'", TextView.class);
    target.practiceCorrectingLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_course_practiceCorrectingLabel, "field 'practiceCorrectingLabelTv'", TextView.class);
    target.centralizedAnsweringLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_course_centralizedAnsweringLabel, "field 'centralizedAnsweringLabelTv'", TextView.class);
    // The three teacher avatar ids are requested as CircleImageView, so the layout has to declare
    // that widget type for them, not a plain ImageView.
    target.teacherLeftIv = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher_left, "field 'teacherLeftIv'", CircleImageView.class);
    target.teacherLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_left, "field 'teacherLeftTv'", TextView.class);
    target.teacherLeftLl = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher_left, "field 'teacherLeftLl'", LinearLayout.class);
    target.teacherMiddleIv = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher_middle, "field 'teacherMiddleIv'", CircleImageView.class);
    target.teacherMiddleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_middle, "field 'teacherMiddleTv'", TextView.class);
    target.teacherMiddleLl = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher_middle, "field 'teacherMiddleLl'", LinearLayout.class);
    target.teacherRightIv = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher_right, "field 'teacherRightIv'", CircleImageView.class);
    target.teacherRightTv = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_right, "field 'teacherRightTv'", TextView.class);
    target.teacherRightLl = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher_right, "field 'teacherRightLl'", LinearLayout.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.iv_item_coverImg, "field 'coverIv'", ImageView.class);
    target.registredCountTv = Utils.findRequiredViewAsType(source, R.id.tv_course_registred_count, "field 'registredCountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first so that the field can be cleared before the views
    // are released.
    PublicAndSubjectCourseAdapter.PublicAndSubjectCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any later unbind() call reaches the null check
    // above and throws instead of running twice.
    this.target = null;

    // Setting every bound field to null means the holder no longer reaches the row's view tree
    // through these fields.
    target.mContainerll = null;
    target.specialtyTv = null;
    target.nameTv = null;
    target.specialistCourseLabelTv = null;
    target.famousTeacherLiveLabelTv = null;
    target.practiceCorrectingLabelTv = null;
    target.centralizedAnsweringLabelTv = null;
    target.teacherLeftIv = null;
    target.teacherLeftTv = null;
    target.teacherLeftLl = null;
    target.teacherMiddleIv = null;
    target.teacherMiddleTv = null;
    target.teacherMiddleLl = null;
    target.teacherRightIv = null;
    target.teacherRightTv = null;
    target.teacherRightLl = null;
    target.coverIv = null;
    target.registredCountTv = null;
    target.priceTv = null;
  }
}
