/*
 * Wires the activity's view fields and click handler to the inflated layout and tears them down
 * again. The constructor looks up each required view by id, assigns it to the matching field, and
 * sends clicks on both switches to onViewClicked through a debouncing listener. unbind reverses
 * all of this.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class MineProtectEyeSettingsActivity_ViewBinding implements Unbinder {
  private MineProtectEyeSettingsActivity target;

  private View protectEyeView;

  private View timingRestView;

  @UiThread
  public MineProtectEyeSettingsActivity_ViewBinding(MineProtectEyeSettingsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineProtectEyeSettingsActivity_ViewBinding(final MineProtectEyeSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_protect_eye, "field 'mIbtnProtectEye' and method 'onViewClicked'");
    target.mIbtnProtectEye = Utils.castView(view, R.id.ibtn_protect_eye, "field 'mIbtnProtectEye'", ImageButton.class);
    // The switch views are kept in their own fields so unbind can still detach their listeners
    // after the activity's fields are cleared.
    protectEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_timing_rest, "field 'mIbtnTimingRest' and method 'onViewClicked'");
    target.mIbtnTimingRest = Utils.castView(view, R.id.ibtn_timing_rest, "field 'mIbtnTimingRest'", ImageButton.class);
    timingRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only get their fields assigned and have no listeners, so unbind just nulls
    // them.
    target.mTimeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'mTimeRv'", RecyclerView.class);
    target.mTimeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'mTimeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineProtectEyeSettingsActivity target = this.target;
    // Nulling target on the first call makes a second unbind fail fast instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtnProtectEye = null;
    target.mIbtnTimingRest = null;
    target.mTimeRv = null;
    target.mTimeLl = null;

    protectEyeView.setOnClickListener(null);
    protectEyeView = null;
    timingRestView.setOnClickListener(null);
    timingRestView = null;
  }
}
