/*
 * Connects InputCouponActivity's fields and click handlers to its layout, and undoes this on
 * unbind. The one-argument constructor uses the window's decor view as the root for lookups. The
 * two-argument constructor finds the code view, the submit button and the back icon by id, and
 * fails if one is missing. It routes their clicks to onInputClicked and onBackClicked through
 * DebouncingOnClickListener, which ignores a click that arrives right after another.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.customview.VerificationCodeView;

public class InputCouponActivity_ViewBinding implements Unbinder {
  private InputCouponActivity target;

  /**
   * Both clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131361962;

  private View view2131362321;

  @UiThread
  public InputCouponActivity_ViewBinding(InputCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCouponActivity_ViewBinding(final InputCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mInputCodeV = Utils.findRequiredViewAsType(source, R.id.codeV_coupon_input, "field 'mInputCodeV'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.btn_coupon_submit, "field 'mubmitBtn' and method 'onInputClicked'");
    target.mubmitBtn = Utils.castView(view, R.id.btn_coupon_submit, "field 'mubmitBtn'", Button.class);
    view2131361962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_back, "field 'mBackIv' and method 'onBackClicked'");
    target.mBackIv = Utils.castView(view, R.id.iv_coupon_back, "field 'mBackIv'", ImageView.class);
    view2131362321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCouponActivity target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputCodeV = null;
    target.mubmitBtn = null;
    target.mBackIv = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    view2131361962.setOnClickListener(null);
    view2131361962 = null;
    view2131362321.setOnClickListener(null);
    view2131362321 = null;
  }
}
