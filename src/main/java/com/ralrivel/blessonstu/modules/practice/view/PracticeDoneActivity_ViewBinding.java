/*
 * ButterKnife binder for PracticeDoneActivity. The constructor looks up the status text view and
 * the refresh button in the given view tree, and wires the button to refreshPracticeResult through
 * a debouncing listener. unbind clears those references, and it can do so only once.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class PracticeDoneActivity_ViewBinding implements Unbinder {
  private PracticeDoneActivity target;

  private View btnPracticeDoneRefresh;

  @UiThread
  public PracticeDoneActivity_ViewBinding(PracticeDoneActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeDoneActivity_ViewBinding(final PracticeDoneActivity target, View source) {
    this.target = target;

    View view;
    target.mCurrentStateTv = Utils.findRequiredViewAsType(source, R.id.tv_practiceDone_currentState, "field 'mCurrentStateTv'", TextView.class);
    // Required lookups throw if the id is missing from the layout; the description text names the
    // field or method in that error.
    view = Utils.findRequiredView(source, R.id.btn_practiceDone_refresh, "method 'refreshPracticeResult'");
    btnPracticeDoneRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshPracticeResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeDoneActivity target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentStateTv = null;

    // Detaching the listener stops the button from reaching the Activity after unbinding.
    btnPracticeDoneRefresh.setOnClickListener(null);
    btnPracticeDoneRefresh = null;
  }
}
