/*
 * Looks up the activity's course list, hint, activate-VIP label and empty-state layout, and stores
 * them in its fields. It wires debounced clicks to onActivate and showNoData. Views with handlers
 * are also kept here so unbind can detach their listeners. unbind nulls the activity's fields,
 * removes both listeners, and throws IllegalStateException if the bindings were already cleared.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class TrailCoursesActivity_ViewBinding implements Unbinder {
  private TrailCoursesActivity target;

  private View view7f0a06e9;

  private View view7f0a00d8;

  @UiThread
  public TrailCoursesActivity_ViewBinding(TrailCoursesActivity target) {
    // Without an explicit source, the activity window's decor view is used as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailCoursesActivity_ViewBinding(final TrailCoursesActivity target, View source) {
    this.target = target;

    View view;
    target.mCourseListElv = Utils.findRequiredViewAsType(source, R.id.elv_trail_course_list, "field 'mCourseListElv'", ExpandableListView.class);
    target.mCourseHintLl = Utils.findRequiredViewAsType(source, R.id.ll_trail_course_hint, "field 'mCourseHintLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_trail_courses_activate_vip, "field 'mActivateTv' and method 'onActivate'");
    target.mActivateTv = Utils.castView(view, R.id.tv_trail_courses_activate_vip, "field 'mActivateTv'", TextView.class);
    view7f0a06e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivate(p0);
      }
    });
    target.mNoDatall = Utils.findRequiredViewAsType(source, R.id.ll_trail_course_no_data, "field 'mNoDatall'", LinearLayout.class);
    // The no-data button has no field, only a click method, so it is looked up and stored here
    // just to remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_trail_course_no_data, "method 'showNoData'");
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNoData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailCoursesActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseListElv = null;
    target.mCourseHintLl = null;
    target.mActivateTv = null;
    target.mNoDatall = null;

    // Removing listeners drops the anonymous handlers, which hold the activity, from the views.
    view7f0a06e9.setOnClickListener(null);
    view7f0a06e9 = null;
    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;
  }
}
