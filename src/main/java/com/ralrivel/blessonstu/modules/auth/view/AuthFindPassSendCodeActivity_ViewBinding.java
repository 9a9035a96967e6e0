/*
 * Binds the forgot-password screen's phone, code and two password fields and its two action
 * texts; clicks on the send-code and next texts go to onViewClicked. unbind may run only once.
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

public class AuthFindPassSendCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private AuthFindPassSendCodeActivity target;

  /**
   * Held only so that unbind can remove the click listeners.
   */
  private View sendCodeNextTvView;

  private View sendCodeTvView;

  @UiThread
  public AuthFindPassSendCodeActivity_ViewBinding(AuthFindPassSendCodeActivity target) {
    // The layout must already be attached to the window, since every lookup below is required and
    // throws when its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthFindPassSendCodeActivity_ViewBinding(final AuthFindPassSendCodeActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are cast to EditText, so the activity must declare them with an
    // EditText-compatible type, or the cast fails at bind time.
    target.mFindPassPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_find_pass_phone, "field 'mFindPassPhoneTv'", EditText.class);
    target.mFindPassVerifyCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_auth_find_pass_verify_code, "field 'mFindPassVerifyCodeTv'", EditText.class);
    // mFirstEd and mSecoundEd are two separate password inputs; comparing them is left to the
    // activity.
    target.mFirstEd = Utils.findRequiredViewAsType(source, R.id.tv_auth_find_pass_new_pass, "field 'mFirstEd'", EditText.class);
    target.mSecoundEd = Utils.findRequiredViewAsType(source, R.id.tv_auth_find_pass_new_pass_again, "field 'mSecoundEd'", EditText.class);
    // The next and send-code texts both route to onViewClicked with the tapped view, so the
    // handler tells them apart by view; each listener also debounces rapid taps.
    view = Utils.findRequiredView(source, R.id.tv_auth_find_pass_send_code_next, "field 'mFindPassSendCodeNextTv' and method 'onViewClicked'");
    target.mFindPassSendCodeNextTv = Utils.castView(view, R.id.tv_auth_find_pass_send_code_next, "field 'mFindPassSendCodeNextTv'", TextView.class);
    sendCodeNextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_find_pass_send_code, "field 'mFindPassSendCodeTv' and method 'onViewClicked'");
    target.mFindPassSendCodeTv = Utils.castView(view, R.id.tv_auth_find_pass_send_code, "field 'mFindPassSendCodeTv'", TextView.class);
    sendCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthFindPassSendCodeActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views once unbound.
    target.mFindPassPhoneTv = null;
    target.mFindPassVerifyCodeTv = null;
    target.mFirstEd = null;
    target.mSecoundEd = null;
    target.mFindPassSendCodeNextTv = null;
    target.mFindPassSendCodeTv = null;

    // Uses the stored views, since the target's fields are already null.
    sendCodeNextTvView.setOnClickListener(null);
    sendCodeNextTvView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
  }
}
