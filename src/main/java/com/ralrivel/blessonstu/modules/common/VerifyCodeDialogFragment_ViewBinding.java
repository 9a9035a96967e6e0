/*
 * Finds the dialog's views by id and stores them in the target's fields. Clicks on the image,
 * cancel and ok views are routed to getVerifyCode, dimiss and verifyCode. unbind undoes this once
 * by nulling the fields and removing the listeners.
 */
package com.ralrivel.blessonstu.modules.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class VerifyCodeDialogFragment_ViewBinding implements Unbinder {
  private VerifyCodeDialogFragment target;

  /**
   * Keeps the clicked views so unbind can remove their listeners; okBtnView is kept only for that,
   * since no field receives it.
   */
  private View codeIvView;

  private View cancleBtnView;

  private View okBtnView;

  @UiThread
  public VerifyCodeDialogFragment_ViewBinding(final VerifyCodeDialogFragment target, View source) {
    this.target = target;

    target.mValueEt = Utils.findRequiredViewAsType(source, R.id.et_verifyCode_value, "field 'mValueEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_verifyCode_code, "field 'mCodeIv' and method 'getVerifyCode'");
    target.mCodeIv = Utils.castView(view, R.id.iv_verifyCode_code, "field 'mCodeIv'", ImageView.class);
    codeIvView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap triggers a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verifyCode_cancle, "field 'cancleBtn' and method 'dimiss'");
    target.cancleBtn = Utils.castView(view, R.id.btn_verifyCode_cancle, "field 'cancleBtn'", Button.class);
    cancleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dimiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verifyCode_ok, "method 'verifyCode'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeDialogFragment target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValueEt = null;
    target.mCodeIv = null;
    target.cancleBtn = null;

    // Each listener holds a reference to target, so removing them lets the fragment be released
    // along with its views.
    codeIvView.setOnClickListener(null);
    codeIvView = null;
    cancleBtnView.setOnClickListener(null);
    cancleBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
