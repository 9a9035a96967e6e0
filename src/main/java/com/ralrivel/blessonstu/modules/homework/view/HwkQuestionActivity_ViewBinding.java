/*
 * Binds the question screen's views when it is created and releases them on unbind. The
 * two-argument constructor finds the container and the submit button under the given root view. It
 * keeps the button in its own field and gives it a debounced click handler. unbind clears the
 * activity's fields and then detaches that listener. unbind may run once per binding, because it
 * nulls the target it checks first.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

/**
 * Butter Knife binding for HwkQuestionActivity: the question container and the submit button,
 * whose debounced click calls submitData.
 */
public class HwkQuestionActivity_ViewBinding implements Unbinder {
  private HwkQuestionActivity target;

  private View btnHwkquestionSubmit;

  @UiThread
  public HwkQuestionActivity_ViewBinding(HwkQuestionActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set, or
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwkQuestionActivity_ViewBinding(final HwkQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mContainerRl = Utils.findRequiredViewAsType(source, R.id.rl_hwkquestion_container, "field 'mContainerRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_hwkquestion_submit, "field 'mSubmitBtn' and method 'submitData'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_hwkquestion_submit, "field 'mSubmitBtn'", Button.class);
    // The button is kept here so unbind can still remove its click listener after the activity's
    // own field has been nulled.
    btnHwkquestionSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HwkQuestionActivity target = this.target;
    // The target reference is the only mark of a live binding, so a second unbind finds it null
    // and throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerRl = null;
    target.mSubmitBtn = null;

    // Removing the listener drops the anonymous handler, which holds the activity, from a view
    // that may outlive this binding.
    btnHwkquestionSubmit.setOnClickListener(null);
    btnHwkquestionSubmit = null;
  }
}
