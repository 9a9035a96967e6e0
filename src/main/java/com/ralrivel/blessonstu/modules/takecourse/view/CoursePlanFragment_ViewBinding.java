/*
 * Connects CoursePlanFragment's plan container and specialty strip from the inflated layout, and
 * clears them again on unbind.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CoursePlanFragment_ViewBinding implements Unbinder {
  private CoursePlanFragment target;

  @UiThread
  public CoursePlanFragment_ViewBinding(CoursePlanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks either id or has a view of another type.
    target.mlinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_course_plan, "field 'mlinearLayout'", LinearLayout.class);
    target.mPlanSpecialtyRcv = Utils.findRequiredViewAsType(source, R.id.rcv_course_plan_header_subject, "field 'mPlanSpecialtyRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanFragment target = this.target;
    // Unbinding twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlinearLayout = null;
    target.mPlanSpecialtyRcv = null;
  }
}
