/*
 * Connects TaskScoreAnalyzeActivity's @BindView field to its layout. The constructor finds the
 * answer-card grid by id and assigns it, and unbind clears it. Binding must happen after the
 * activity's layout is set, or the required view lookup fails.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.ScrollGridView;

public class TaskScoreAnalyzeActivity_ViewBinding implements Unbinder {
  private TaskScoreAnalyzeActivity target;

  @UiThread
  public TaskScoreAnalyzeActivity_ViewBinding(TaskScoreAnalyzeActivity target) {
    // With no source given, the activity's window decor view is the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskScoreAnalyzeActivity_ViewBinding(TaskScoreAnalyzeActivity target, View source) {
    this.target = target;

    // The lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving the field null.
    target.mQuestionGv = Utils.findRequiredViewAsType(source, R.id.gv_analyze_question, "field 'mQuestionGv'", ScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskScoreAnalyzeActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionGv = null;
  }
}
