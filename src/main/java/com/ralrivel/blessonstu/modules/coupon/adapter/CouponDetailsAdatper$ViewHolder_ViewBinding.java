/*
 * Fills the ViewHolder's view fields from a row's views and clears them later. The constructor
 * looks up each id in the source view and casts it to the field's type. unbind nulls every field
 * and drops the holder, so the row's views are no longer referenced through it. Each binding can
 * be unbound once.
 */
package com.ralrivel.blessonstu.modules.coupon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CouponDetailsAdatper$ViewHolder_ViewBinding implements Unbinder {
  private CouponDetailsAdatper.ViewHolder target;

  @UiThread
  public CouponDetailsAdatper$ViewHolder_ViewBinding(CouponDetailsAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or has the wrong type; the
    // string names the field in that error.
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'labelTv'", TextView.class);
    target.itemTab = Utils.findRequiredViewAsType(source, R.id.ll_item_tab, "field 'itemTab'", LinearLayout.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.tv_has_buy_num, "field 'buyNumTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_abs_image_path, "field 'image'", ImageView.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'realPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.subtractStr = Utils.findRequiredViewAsType(source, R.id.tv_item_subtractStr, "field 'subtractStr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsAdatper.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.itemTab = null;
    target.buyNumTv = null;
    target.image = null;
    target.realPrice = null;
    target.price = null;
    target.subtractStr = null;
  }
}
