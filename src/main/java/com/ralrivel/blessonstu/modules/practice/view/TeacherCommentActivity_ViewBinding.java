/*
 * Connects TeacherCommentActivity's comment TextView to its layout. Construction looks up
 * R.id.comment_content_tv under the given root and assigns it to mCommentTv. unbind nulls the
 * field and can only be called once per binding.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class TeacherCommentActivity_ViewBinding implements Unbinder {
  private TeacherCommentActivity target;

  @UiThread
  public TeacherCommentActivity_ViewBinding(TeacherCommentActivity target) {
    // Defaults the search root to the activity's decor view, which holds the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCommentActivity_ViewBinding(TeacherCommentActivity target, View source) {
    this.target = target;

    // Fails at bind time if the view is absent or is not a TextView, so later code can assume
    // mCommentTv is set.
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.comment_content_tv, "field 'mCommentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind call hit the exception above.
    this.target = null;

    target.mCommentTv = null;
  }
}
