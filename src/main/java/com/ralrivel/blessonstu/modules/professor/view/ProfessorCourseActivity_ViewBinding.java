/*
 * Binds ProfessorCourseActivity's player image field and sends its clicks to onViewClicked. The
 * one-argument constructor searches the window decor view. unbind clears the field and the
 * listener once; a second call throws.
 */
package com.ralrivel.blessonstu.modules.professor.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class ProfessorCourseActivity_ViewBinding implements Unbinder {
  private ProfessorCourseActivity target;

  private View playerIvView;

  @UiThread
  public ProfessorCourseActivity_ViewBinding(ProfessorCourseActivity target) {
    // The decor view covers the whole window, so the id can be found anywhere in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorCourseActivity_ViewBinding(final ProfessorCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_professor_course_player, "field 'mPlayerIv' and method 'onViewClicked'");
    target.mPlayerIv = Utils.castView(view, R.id.iv_professor_course_player, "field 'mPlayerIv'", ImageView.class);
    playerIvView = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerIv = null;

    // Detaching the listener drops the view's reference to the activity.
    playerIvView.setOnClickListener(null);
    playerIvView = null;
  }
}
