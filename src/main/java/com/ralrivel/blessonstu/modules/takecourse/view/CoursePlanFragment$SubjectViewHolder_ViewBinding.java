/*
 * Connects one subject chip's TextView to its holder: the constructor finds tv_subject, stores it
 * as mSubjectTv and sends taps to onSelectedSubject, and unbind undoes both. ButterKnife finds
 * this binding for SubjectViewHolder by its class name.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CoursePlanFragment$SubjectViewHolder_ViewBinding implements Unbinder {
  private CoursePlanFragment.SubjectViewHolder target;

  private View tvSubjectView;

  @UiThread
  public CoursePlanFragment$SubjectViewHolder_ViewBinding(
      final CoursePlanFragment.SubjectViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'mSubjectTv' and method 'onSelectedSubject'");
    target.mSubjectTv = Utils.castView(view, R.id.tv_subject, "field 'mSubjectTv'", TextView.class);
    // The view is kept here so unbind can remove the click listener after the holder's field has
    // been cleared.
    tvSubjectView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap runs
    // onSelectedSubject once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedSubject();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanFragment.SubjectViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectTv = null;

    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;
  }
}
