/*
 * Binds the personalize switch icon of PersionalSetActivity and sends its clicks to onViewClicked
 * through a debouncing listener. unbind clears the field, detaches the listener and may run only
 * once. The view is kept in its own field because unbind must still reach it after the activity's
 * field is set to null.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class PersionalSetActivity_ViewBinding implements Unbinder {
  private PersionalSetActivity target;

  private View view7f0904d0;

  @UiThread
  public PersionalSetActivity_ViewBinding(PersionalSetActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersionalSetActivity_ViewBinding(final PersionalSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_time_clock_changer, "field 'mClockChangerIv' and method 'onViewClicked'");
    target.mClockChangerIv = Utils.castView(view, R.id.iv_time_clock_changer, "field 'mClockChangerIv'", ImageView.class);
    view7f0904d0 = view;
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
    PersionalSetActivity target = this.target;
    // unbind runs once; a second call fails here after the first has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClockChangerIv = null;

    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
  }
}
