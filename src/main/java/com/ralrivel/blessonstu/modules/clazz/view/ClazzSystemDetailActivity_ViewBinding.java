/*
 * Binds the four views used by ClazzSystemDetailActivity into its fields and nulls them again in
 * unbind. The one-argument constructor uses the window's decor view as the root for the lookups.
 * unbind may run only once.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

public class ClazzSystemDetailActivity_ViewBinding implements Unbinder {
  private ClazzSystemDetailActivity target;

  @UiThread
  public ClazzSystemDetailActivity_ViewBinding(ClazzSystemDetailActivity target) {
    // The decor view is the root of the whole window, so the lookups find views anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClazzSystemDetailActivity_ViewBinding(ClazzSystemDetailActivity target, View source) {
    this.target = target;

    target.viewHeaderWrapper = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'viewHeaderWrapper'", AeduRecyclerViewHeaderWrapper.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout_system_news, "field 'swipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.activity_clazz_system_nodata_rl, "field 'mRlNoData'", RelativeLayout.class);
    target.mRlHaveData = Utils.findRequiredViewAsType(source, R.id.activity_clazz_system_have_data_rl, "field 'mRlHaveData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzSystemDetailActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderWrapper = null;
    target.swipeToLoadLayout = null;
    target.mRlNoData = null;
    target.mRlHaveData = null;
  }
}
