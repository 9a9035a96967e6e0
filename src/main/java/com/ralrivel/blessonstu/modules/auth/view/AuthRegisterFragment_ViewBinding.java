/*
 * Binds AuthRegisterFragment's phone, verification code, password and invitation code EditTexts
 * and its commit Button to the layout. Commit clicks are forwarded, together with the clicked
 * view, to onViewClicked, which switches on the view's id. unbind releases all five fields and the
 * listener, and it may be called only once.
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

public class AuthRegisterFragment_ViewBinding implements Unbinder {
  private AuthRegisterFragment target;

  /**
   * Held here so unbind can remove the listener even though the fragment's field is nulled first.
   */
  private View viewRegisterCommit;
  @UiThread
  public AuthRegisterFragment_ViewBinding(final AuthRegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an EditText, so the layout must
    // contain all four fields.
    target.mRegisterPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_register_phone, "field 'mRegisterPhoneTv'", EditText.class);
    target.mRegisterVerifyCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_register_verify_code, "field 'mRegisterVerifyCodeTv'", EditText.class);
    target.mRegisterPassTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_register_pass, "field 'mRegisterPassTv'", EditText.class);
    target.mRegisterInvatationCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_register_invatation_code, "field 'mRegisterInvatationCodeTv'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_auth_register_commit, "field 'mRegisterCommitTv' and method 'onViewClicked'");
    target.mRegisterCommitTv = Utils.castView(view, R.id.tv_auth_register_commit, "field 'mRegisterCommitTv'", Button.class);
    viewRegisterCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on because onViewClicked branches on view.getId().
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthRegisterFragment target = this.target;
    // A second call throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegisterPhoneTv = null;
    target.mRegisterVerifyCodeTv = null;
    target.mRegisterPassTv = null;
    target.mRegisterInvatationCodeTv = null;
    target.mRegisterCommitTv = null;

    viewRegisterCommit.setOnClickListener(null);
    viewRegisterCommit = null;
  }
}
