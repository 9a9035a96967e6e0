/*
 * Wires AuthLoginFragment to its inflated layout: the constructor finds the phone and password
 * EditTexts and the commit TextView by id and stores them in the fragment's fields. It then routes
 * clicks on the commit view to the fragment's no-argument onViewClicked. unbind may run only once,
 * and afterwards the fragment no longer holds those views.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class AuthLoginFragment_ViewBinding implements Unbinder {
  private AuthLoginFragment target;

  /**
   * Kept separately from the fragment's field so unbind can still detach the click listener after
   * that field is nulled.
   */
  private View viewLoginCommit;
  @UiThread
  public AuthLoginFragment_ViewBinding(final AuthLoginFragment target, View source) {
    this.target = target;

    target.mLoginPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_login_phone, "field 'mLoginPhoneTv'", EditText.class);
    target.mLoginPassTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_login_pass, "field 'mLoginPassTv'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_auth_login_commit, "field 'mLoginCommitTv' and method 'onViewClicked'");
    target.mLoginCommitTv = Utils.castView(view, R.id.tv_auth_login_commit, "field 'mLoginCommitTv'", TextView.class);
    viewLoginCommit = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked only once.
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
    AuthLoginFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPhoneTv = null;
    target.mLoginPassTv = null;
    target.mLoginCommitTv = null;

    viewLoginCommit.setOnClickListener(null);
    viewLoginCommit = null;
  }
}
