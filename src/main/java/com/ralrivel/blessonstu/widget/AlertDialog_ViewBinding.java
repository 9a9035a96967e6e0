/*
 * Binds AlertDialog's annotated fields to views found under a source view and connects the close
 * button to onViewClicked. Lookups through Utils throw when a view id is missing or has the wrong
 * type. unbind reverses the wiring once and throws if called again.
 */
package com.ralrivel.blessonstu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class AlertDialog_ViewBinding implements Unbinder {
  private AlertDialog target;

  private View view7f0a021b;

  @UiThread
  public AlertDialog_ViewBinding(AlertDialog target) {
    // Without an explicit source, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlertDialog_ViewBinding(final AlertDialog target, View source) {
    this.target = target;

    View view;
    target.mAlertTopIconContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_dialog_alert_top_icon_container, "field 'mAlertTopIconContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_alert_close_btn, "field 'mAlertCloseBtnIv' and method 'onViewClicked'");
    target.mAlertCloseBtnIv = Utils.castView(view, R.id.iv_dialog_alert_close_btn, "field 'mAlertCloseBtnIv'", ImageView.class);
    view7f0a021b = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a rapid double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mAlertMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_alert_msg, "field 'mAlertMsgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlertTopIconContainerLl = null;
    target.mAlertCloseBtnIv = null;
    target.mAlertMsgTv = null;

    // The kept button reference lets unbind remove its listener before the reference is dropped.
    view7f0a021b.setOnClickListener(null);
    view7f0a021b = null;
  }
}
