/*
 * Binds the holder's organization TextView from a row view and sends taps on it to the holder's
 * onSelectedGrade through ButterKnife's debouncing click listener. unbind later clears the field
 * and the listener.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class SelectedOrganizationAdapter$SelectedOrganizationHolder_ViewBinding implements Unbinder {
  private SelectedOrganizationAdapter.SelectedOrganizationHolder target;

  private View tvOrganizationView;

  @UiThread
  public SelectedOrganizationAdapter$SelectedOrganizationHolder_ViewBinding(
      final SelectedOrganizationAdapter.SelectedOrganizationHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout has no tv_organization view. The description
    // string names the field and the method only for that error message.
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'mOrganizationTv' and method 'onSelectedGrade'");
    target.mOrganizationTv = Utils.castView(view, R.id.tv_organization, "field 'mOrganizationTv'", TextView.class);
    // The view is kept here so unbind can remove the click listener after the target reference is
    // dropped.
    tvOrganizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectedGrade(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedOrganizationAdapter.SelectedOrganizationHolder target = this.target;
    // unbind may run once per binding. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrganizationTv = null;

    tvOrganizationView.setOnClickListener(null);
    tvOrganizationView = null;
  }
}
