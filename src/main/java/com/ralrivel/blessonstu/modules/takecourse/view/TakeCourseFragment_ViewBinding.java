/*
 * Finds each view the fragment needs inside the given source view and stores it in the fragment's
 * fields. It also attaches debounced click handlers to the grade selector, the organization label
 * and the gift area. Views that carry a handler are also kept in this object's own view fields, so
 * unbind can detach their listeners later. unbind must run once per binding: it nulls the fragment
 * fields, removes the three listeners, and throws IllegalStateException if called again.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TakeCourseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TakeCourseFragment target;

  private View view7f0a0312;

  private View view7f0a06c9;

  private View view7f0a02de;

  @UiThread
  public TakeCourseFragment_ViewBinding(final TakeCourseFragment target, View source) {
    this.target = target;

    View view;
    target.mGradeTv = Utils.findRequiredViewAsType(source, R.id.tv_takecourse_selected_grade, "field 'mGradeTv'", TextView.class);
    target.mGradeImgIv = Utils.findRequiredViewAsType(source, R.id.iv_takecourse_selected_grade_img, "field 'mGradeImgIv'", ImageView.class);
    // The description names both the field and the click method, so a missing view reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_takecourse_selected_grade, "field 'mSelectedGradeLl' and method 'selectedGrade'");
    target.mSelectedGradeLl = Utils.castView(view, R.id.ll_takecourse_selected_grade, "field 'mSelectedGradeLl'", LinearLayout.class);
    // Kept only so unbind can remove this listener; the organization label and gift area follow
    // the same pattern.
    view7f0a0312 = view;
    // The debounced listener drops repeated taps that arrive in quick succession, so selectedGrade
    // is not entered twice by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedGrade(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takecourse_selected_organization, "field 'mSelectedOrganizationTv' and method 'selectedOrganization'");
    target.mSelectedOrganizationTv = Utils.castView(view, R.id.tv_takecourse_selected_organization, "field 'mSelectedOrganizationTv'", TextView.class);
    view7f0a06c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedOrganization(p0);
      }
    });
    target.mTakeCourseCvp = Utils.findRequiredViewAsType(source, R.id.cvp_takecourse, "field 'mTakeCourseCvp'", CustomViewPager.class);
    target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.ll_take_course_no_data, "field 'mNoDataLl'", RelativeLayout.class);
    target.mNoCourseLl = Utils.findRequiredViewAsType(source, R.id.ll_take_course_no_course, "field 'mNoCourseLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gift, "field 'mGiftLl' and method 'onGiftViewClicked'");
    target.mGiftLl = Utils.castView(view, R.id.ll_gift, "field 'mGiftLl'", LinearLayout.class);
    view7f0a02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, the gift handler is called without the clicked view.
        target.onGiftViewClicked();
      }
    });
    target.mSpecialtiesTab = Utils.findRequiredViewAsType(source, R.id.md_take_course_specialties_tab, "field 'mSpecialtiesTab'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCourseFragment target = this.target;
    // The target is read and cleared before anything else, so a repeated unbind fails at once
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeTv = null;
    target.mGradeImgIv = null;
    target.mSelectedGradeLl = null;
    target.mSelectedOrganizationTv = null;
    target.mTakeCourseCvp = null;
    target.mNoDataLl = null;
    target.mNoCourseLl = null;
    target.mGiftLl = null;
    target.mSpecialtiesTab = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment, so the views
    // no longer keep it reachable.
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
    view7f0a06c9.setOnClickListener(null);
    view7f0a06c9 = null;
    view7f0a02de.setOnClickListener(null);
    view7f0a02de = null;
  }
}
