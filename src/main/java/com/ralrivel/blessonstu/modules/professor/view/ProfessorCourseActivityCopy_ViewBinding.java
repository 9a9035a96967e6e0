/*
 * Connects ProfessorCourseActivityCopy's bound fields to views looked up by id in a source view,
 * and routes clicks on the player image to onViewClicked. The one-argument constructor uses the
 * window decor view as the source. unbind clears the fields and the listener, and may be called
 * only once.
 */
package com.ralrivel.blessonstu.modules.professor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class ProfessorCourseActivityCopy_ViewBinding implements Unbinder {
  private ProfessorCourseActivityCopy target;

  private View playerIvView;

  @UiThread
  public ProfessorCourseActivityCopy_ViewBinding(ProfessorCourseActivityCopy target) {
    // Using the decor view lets the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfessorCourseActivityCopy_ViewBinding(final ProfessorCourseActivityCopy target,
      View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised if the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_professor_course_player, "field 'mPlayerIv' and method 'onViewClicked'");
    target.mPlayerIv = Utils.castView(view, R.id.iv_professor_course_player, "field 'mPlayerIv'", ImageView.class);
    playerIvView = view;
    // Debouncing drops rapid repeat clicks, so one tap starts playback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sourceListRootLl = Utils.findRequiredViewAsType(source, R.id.ll_resourceList_root, "field 'sourceListRootLl'", LinearLayout.class);
    target.dimisListRootV = Utils.findRequiredView(source, R.id.view_dimiss_list, "field 'dimisListRootV'");
    target.resourceListLv = Utils.findRequiredViewAsType(source, R.id.lv_resource_list, "field 'resourceListLv'", ListView.class);
    target.showListIv = Utils.findRequiredViewAsType(source, R.id.iv_show_list, "field 'showListIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessorCourseActivityCopy target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerIv = null;
    target.sourceListRootLl = null;
    target.dimisListRootV = null;
    target.resourceListLv = null;
    target.showListIv = null;

    // Removing the listener drops the view's reference to the activity.
    playerIvView.setOnClickListener(null);
    playerIvView = null;
  }
}
