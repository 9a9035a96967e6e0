/*
 * Connects CourselistFragment's two bound fields to views inside a given root, and clears them on
 * unbind. Each lookup fails at once if the view is missing or has another type.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

public class CourselistFragment_ViewBinding implements Unbinder {
  private CourselistFragment target;

  @UiThread
  public CourselistFragment_ViewBinding(CourselistFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is absent or the type
    // does not match.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.viewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'viewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourselistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call hits the check above
    // and throws.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.viewHeaderWrapper = null;
  }
}
