/*
 * Looks up the specialty tab holder's container and label views in a row view and assigns them to
 * the holder's fields. unbind sets them back to null.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class SpecialtyTabAdapter$SpecialtyTabViewHolder_ViewBinding implements Unbinder {
  private SpecialtyTabAdapter.SpecialtyTabViewHolder target;

  @UiThread
  public SpecialtyTabAdapter$SpecialtyTabViewHolder_ViewBinding(
      SpecialtyTabAdapter.SpecialtyTabViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view found is not of the given
    // class.
    target.mLL = Utils.findRequiredViewAsType(source, R.id.ll_takecourse_specialty_container, "field 'mLL'", LinearLayout.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv_takecourse_specialty_tab, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialtyTabAdapter.SpecialtyTabViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLL = null;
    target.mTv = null;
  }
}
