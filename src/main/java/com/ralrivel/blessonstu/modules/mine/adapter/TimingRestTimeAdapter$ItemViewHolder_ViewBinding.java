/*
 * Connects a TimingRestTimeAdapter row holder to its radio button and later clears that link. The
 * constructor looks up the view by id, and unbind() releases it.
 */
package com.ralrivel.blessonstu.modules.mine.adapter;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class TimingRestTimeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TimingRestTimeAdapter.ItemViewHolder target;

  @UiThread
  public TimingRestTimeAdapter$ItemViewHolder_ViewBinding(TimingRestTimeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The lookup is required, so a layout without this id fails here when the holder is built, not
    // later.
    target.mTimingRestTimeRbtn = Utils.findRequiredViewAsType(source, R.id.timing_rest_time_rbtn, "field 'mTimingRestTimeRbtn'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingRestTimeAdapter.ItemViewHolder target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimingRestTimeRbtn = null;
  }
}
