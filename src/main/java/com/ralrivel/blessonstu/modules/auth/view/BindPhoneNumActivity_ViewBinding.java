/*
 * Binds BindPhoneNumActivity's phone EditText and get-code Button, and routes debounced clicks on
 * that button to onViewClicked. unbind nulls both fields and removes the listener, and it throws
 * if called twice.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class BindPhoneNumActivity_ViewBinding implements Unbinder {
  private BindPhoneNumActivity target;

  private View viewGetVerification;

  @UiThread
  public BindPhoneNumActivity_ViewBinding(BindPhoneNumActivity target) {
    // For an activity, the views are searched from the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumActivity_ViewBinding(final BindPhoneNumActivity target, View source) {
    this.target = target;

    target.mBindPhoneNumEt = Utils.findRequiredViewAsType(source, R.id.et_auth_bindPhoneNum, "field 'mBindPhoneNumEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_auth_getVeryfication, "field 'mGetVeryficationBtn' and method 'onViewClicked'");
    target.mGetVeryficationBtn = Utils.castView(view, R.id.btn_auth_getVeryfication, "field 'mGetVeryficationBtn'", Button.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    viewGetVerification = view;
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
    BindPhoneNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindPhoneNumEt = null;
    target.mGetVeryficationBtn = null;

    viewGetVerification.setOnClickListener(null);
    viewGetVerification = null;
  }
}
