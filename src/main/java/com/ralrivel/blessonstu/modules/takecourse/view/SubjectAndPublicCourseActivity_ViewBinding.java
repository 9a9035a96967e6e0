/*
 * Finds three views by id in the activity's view tree: the header-wrapped recycler, the
 * swipe-to-load layout and the no-data panel. It assigns them to the activity's fields, and unbind
 * sets those fields back to null. Any view that is missing, or of the wrong type, fails binding
 * with an exception naming the field.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

public class SubjectAndPublicCourseActivity_ViewBinding implements Unbinder {
  private SubjectAndPublicCourseActivity target;

  @UiThread
  public SubjectAndPublicCourseActivity_ViewBinding(SubjectAndPublicCourseActivity target) {
    // Searches the whole window decor view, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectAndPublicCourseActivity_ViewBinding(SubjectAndPublicCourseActivity target,
      View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", AeduRecyclerViewHeaderWrapper.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.mNodataRl = Utils.findRequiredViewAsType(source, R.id.rl_public_and_specialty_course_no_data, "field 'mNodataRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectAndPublicCourseActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mNodataRl = null;
  }
}
