/*
 * Butter Knife view binding for StudyCenterIndexFragment. It assigns the topic list, the
 * empty-state layout and a button from the given root view. It also wires the button to the
 * fragment's toBugLesson through a debouncing listener. unbind undoes all of this and may run only
 * once.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class StudyCenterIndexFragment_ViewBinding implements Unbinder {
  private StudyCenterIndexFragment target;

  /**
   * Kept so that unbind can detach the click listener after the target's fields are cleared.
   */
  private View toBugLessonView;

  @UiThread
  public StudyCenterIndexFragment_ViewBinding(final StudyCenterIndexFragment target,
      View source) {
    this.target = target;

    View view;
    target.mUserTopocLv = Utils.findRequiredViewAsType(source, R.id.rvhw_studycenter_userTopic, "field 'mUserTopocLv'", ListView.class);
    target.mNoLessonRl = Utils.findRequiredViewAsType(source, R.id.rl_studycenter_noLesson, "field 'mNoLessonRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_studycenter_toBugLesson, "field 'mToBugLessonBtn' and method 'toBugLesson'");
    target.mToBugLessonBtn = Utils.castView(view, R.id.btn_studycenter_toBugLesson, "field 'mToBugLessonBtn'", Button.class);
    toBugLessonView = view;
    // The debouncing listener ignores taps that come in too quickly after the previous one, so
    // repeated fast taps do not call toBugLesson again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBugLesson();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCenterIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserTopocLv = null;
    target.mNoLessonRl = null;
    target.mToBugLessonBtn = null;

    // Clearing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    toBugLessonView.setOnClickListener(null);
    toBugLessonView = null;
  }
}
