/*
 * Binds the six views of the phone-entry screen into RegisterPhoneActivity's fields and releases
 * them again. The constructor resolves each id in the source tree with a type check and stores the
 * view in the matching package-visible field. unbind() nulls the fields and the target.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  private RegisterPhoneActivity target;

  @UiThread
  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    // Looks up views under the decor view, which only holds the screen's layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws at once, naming the field
    // in the message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteIv'", ImageView.class);
    target.mGetCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'mGetCodeBtn'", Button.class);
    target.mAgreementIv = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mAgreementIv'", ImageView.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mAgreementTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPhoneActivity target = this.target;
    // The target is cleared on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mPhoneEt = null;
    target.mDeleteIv = null;
    target.mGetCodeBtn = null;
    target.mAgreementIv = null;
    target.mAgreementTv = null;
  }
}
