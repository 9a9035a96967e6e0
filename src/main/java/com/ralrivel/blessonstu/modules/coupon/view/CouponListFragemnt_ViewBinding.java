/*
 * Attaches three views of the coupon list fragment's layout to its fields through ButterKnife, and
 * clears them again later. The constructor looks each view up by id under the given root and casts
 * it, and it fails if any view is absent. unbind nulls the fields and may run only once for each
 * binding.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CouponListFragemnt_ViewBinding implements Unbinder {
  private CouponListFragemnt target;

  @UiThread
  public CouponListFragemnt_ViewBinding(CouponListFragemnt target, View source) {
    this.target = target;

    target.mListRv = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'mListRv'", RecyclerView.class);
    target.mNoCouponIv = Utils.findRequiredViewAsType(source, R.id.iv_coupon_noCoupon, "field 'mNoCouponIv'", ImageView.class);
    target.mNoCouponTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon_noCoupon, "field 'mNoCouponTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragemnt target = this.target;
    // The first unbind nulls target, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListRv = null;
    target.mNoCouponIv = null;
    target.mNoCouponTv = null;
  }
}
