/*
 * Assigns OtherLoginView's four LinearLayout rows to its fields. unbind sets them back to null and
 * can run only once.
 */
package com.ralrivel.blessonstu.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

/**
 * Binds the four login option rows of OtherLoginView; their clicks are set by the view itself.
 */
public class OtherLoginView_ViewBinding implements Unbinder {
  private OtherLoginView target;

  @UiThread
  public OtherLoginView_ViewBinding(OtherLoginView target) {
    // The view is its own source, so the rows are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public OtherLoginView_ViewBinding(OtherLoginView target, View source) {
    this.target = target;

    // Each lookup is required and fails with the quoted field name if the id is absent.
    target.mLoginByPasswordLl = Utils.findRequiredViewAsType(source, R.id.ll_login_by_password, "field 'mLoginByPasswordLl'", LinearLayout.class);
    target.mLoginByCodeLl = Utils.findRequiredViewAsType(source, R.id.ll_login_by_code, "field 'mLoginByCodeLl'", LinearLayout.class);
    target.mLoginByCardLl = Utils.findRequiredViewAsType(source, R.id.ll_login_by_card, "field 'mLoginByCardLl'", LinearLayout.class);
    target.mLoginByWxLl = Utils.findRequiredViewAsType(source, R.id.ll_login_by_wx, "field 'mLoginByWxLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherLoginView target = this.target;
    // target was cleared by the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginByPasswordLl = null;
    target.mLoginByCodeLl = null;
    target.mLoginByCardLl = null;
    target.mLoginByWxLl = null;
  }
}
