/*
 * Binds the four views of the code-entry screen into RegisterCodeActivity's fields and clears them
 * again on unbind. Each view is found by id in the source tree, its type is checked, and the
 * result is stored in the package-visible field.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.customview.VerificationCodeView;

public class RegisterCodeActivity_ViewBinding implements Unbinder {
  private RegisterCodeActivity target;

  @UiThread
  public RegisterCodeActivity_ViewBinding(RegisterCodeActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCodeActivity_ViewBinding(RegisterCodeActivity target, View source) {
    this.target = target;

    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mGetCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    target.mInputVerificationCodeV = Utils.findRequiredViewAsType(source, R.id.codeV_auth_inputVerification, "field 'mInputVerificationCodeV'", VerificationCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCodeActivity target = this.target;
    // Calling unbind() twice throws, because the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;
    target.mBackIv = null;
    target.mGetCodeBtn = null;
    target.mInputVerificationCodeV = null;
  }
}
