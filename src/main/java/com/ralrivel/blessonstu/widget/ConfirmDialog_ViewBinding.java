/*
 * Assigns ConfirmDialog's message TextView and its two button TextViews to the dialog's fields,
 * and routes clicks on both buttons to onViewClicked. The button views are kept so unbind can
 * remove their listeners. unbind clears the dialog's fields and can run only once.
 */
package com.ralrivel.blessonstu.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

/**
 * Binds the ConfirmDialog message and its two buttons; clicks on either button go to
 * onViewClicked.
 */
public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View leftButtonView;

  private View rightButtonView;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Views are looked up in the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing from the layout.
    target.mConfirmMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog_confirm_msg, "field 'mConfirmMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm_left_button, "field 'mConfirmLeftButtonTv' and method 'onViewClicked'");
    target.mConfirmLeftButtonTv = Utils.castView(view, R.id.tv_dialog_confirm_left_button, "field 'mConfirmLeftButtonTv'", TextView.class);
    leftButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has finished with the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm_right_button, "field 'mConfirmRightButtonTv' and method 'onViewClicked'");
    target.mConfirmRightButtonTv = Utils.castView(view, R.id.tv_dialog_confirm_right_button, "field 'mConfirmRightButtonTv'", TextView.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConfirmMsgTv = null;
    target.mConfirmLeftButtonTv = null;
    target.mConfirmRightButtonTv = null;

    // Removing the listeners drops their references to the dialog.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
