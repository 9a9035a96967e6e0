/*
 * Connects InputVerificationActivity's code view and re-get button from the inflated layout and
 * routes button clicks to onViewClicked; unbind undoes all of it.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.customview.VerificationCodeView;

public class InputVerificationActivity_ViewBinding implements Unbinder {
  private InputVerificationActivity target;

  private View mReGetBtnView;

  @UiThread
  public InputVerificationActivity_ViewBinding(InputVerificationActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputVerificationActivity_ViewBinding(final InputVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.mInputVerificationCodeV = Utils.findRequiredViewAsType(source, R.id.codeV_auth_inputVerification, "field 'mInputVerificationCodeV'", VerificationCodeView.class);
    // Throws if the view is missing or is not a Button, so a layout without these ids fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.btn_auth_reGet, "field 'mReGetBtn' and method 'onViewClicked'");
    target.mReGetBtn = Utils.castView(view, R.id.btn_auth_reGet, "field 'mReGetBtn'", Button.class);
    mReGetBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // opens one dialog.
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
    InputVerificationActivity target = this.target;
    // Unbinding twice throws; the target is cleared first, then its fields and the click listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputVerificationCodeV = null;
    target.mReGetBtn = null;

    mReGetBtnView.setOnClickListener(null);
    mReGetBtnView = null;
  }
}
