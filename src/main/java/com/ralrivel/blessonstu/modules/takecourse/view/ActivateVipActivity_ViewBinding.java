/*
 * Connects ActivateVipActivity's @BindView fields and @OnClick methods to the views under a given
 * root, then disconnects them. The constructor looks up each id, casts it to the field's declared
 * type and assigns it. It keeps the two clickable views so their listeners can be removed later.
 * unbind nulls the activity's fields and those listeners and may run only once.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class ActivateVipActivity_ViewBinding implements Unbinder {
  private ActivateVipActivity target;

  /**
   * Kept only so unbind can detach the captcha image's listener; the name encodes the view id.
   */
  private View view7f0a01ec;

  private View view7f0a0540;

  @UiThread
  public ActivateVipActivity_ViewBinding(ActivateVipActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivateVipActivity_ViewBinding(final ActivateVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // another type, instead of leaving the field null.
    target.mVipPassWordEt = Utils.findRequiredViewAsType(source, R.id.et_activate_vip_password, "field 'mVipPassWordEt'", EditText.class);
    target.mVipPassWordErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_activate_vip_input_error, "field 'mVipPassWordErrorTv'", TextView.class);
    target.mCaptchaEt = Utils.findRequiredViewAsType(source, R.id.et_activate_vip_captcha, "field 'mCaptchaEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_activate_vip_captcha, "field 'mCaptchaIv' and method 'onUpdateCode'");
    target.mCaptchaIv = Utils.castView(view, R.id.iv_activate_vip_captcha, "field 'mCaptchaIv'", ImageView.class);
    view7f0a01ec = view;
    // The debouncing listener ignores a click that arrives while another click is still being
    // handled, so a double tap refreshes the captcha once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateCode(v);
      }
    });
    target.mCaptchaErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_activate_vip_captcha_error, "field 'mCaptchaErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_activate_vip_activate_card, "field 'mActivateCardTv' and method 'onActivateCode'");
    target.mActivateCardTv = Utils.castView(view, R.id.tv_activate_vip_activate_card, "field 'mActivateCardTv'", TextView.class);
    view7f0a0540 = view;
    // Routes clicks on the activate button to onActivateCode with the same debounce, so one tap
    // sends at most one activation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActivateCode(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivateVipActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipPassWordEt = null;
    target.mVipPassWordErrorTv = null;
    target.mCaptchaEt = null;
    target.mCaptchaIv = null;
    target.mCaptchaErrorTv = null;
    target.mActivateCardTv = null;

    // Removing the listeners drops their references to the activity along with the views.
    view7f0a01ec.setOnClickListener(null);
    view7f0a01ec = null;
    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
  }
}
