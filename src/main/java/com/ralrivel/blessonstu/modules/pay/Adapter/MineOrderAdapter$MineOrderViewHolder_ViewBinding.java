/*
 * Binds a MineOrderViewHolder's TextView fields to views in an order row by id and hooks four of
 * those views to the holder's click handlers; unbind later nulls the fields and detaches the
 * listeners so the holder can be released. The constructor and unbind are paired, and unbind may
 * run only once.
 */
package com.ralrivel.blessonstu.modules.pay.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class MineOrderAdapter$MineOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private MineOrderAdapter.MineOrderViewHolder target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the holder fields
   * are cleared.
   */
  private View mCancelView;

  private View mPayView;

  private View mCourseView;

  private View mAboutView;

  @UiThread
  public MineOrderAdapter$MineOrderViewHolder_ViewBinding(final MineOrderAdapter.MineOrderViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the row layout or the view is not a TextView.
    target.mOrderProductPriceSignTv = Utils.findRequiredViewAsType(source, R.id.tv_item_mine_order_product_price_sign, "field 'mOrderProductPriceSignTv'", TextView.class);
    target.mProduceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_item_mine_order_produce_name, "field 'mProduceNameTv'", TextView.class);
    target.mMineOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_item_mine_order_status, "field 'mMineOrderStatusTv'", TextView.class);
    target.mOrderProductPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_item_mine_order_product_price, "field 'mOrderProductPriceTv'", TextView.class);
    // Clickable views are looked up once and used both for the field, via castView, and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_item_mine_order_cancel, "field 'mOrderCancelTv' and method 'orderCancel'");
    target.mOrderCancelTv = Utils.castView(view, R.id.tv_item_mine_order_cancel, "field 'mOrderCancelTv'", TextView.class);
    mCancelView = view;
    // The debouncing listener drops a repeated click that arrives before the main thread has
    // handled the previous one, so a fast double tap calls orderCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_mine_order_to_pay, "field 'mPayTv' and method 'goPay'");
    target.mPayTv = Utils.castView(view, R.id.tv_item_mine_order_to_pay, "field 'mPayTv'", TextView.class);
    mPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_mine_order_to_course, "field 'mToCourseTV' and method 'goCourse'");
    target.mToCourseTV = Utils.castView(view, R.id.tv_item_mine_order_to_course, "field 'mToCourseTV'", TextView.class);
    mCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCourse(p0);
      }
    });
    // Display-only fields need no listener, so only the view type is checked.
    target.mOrderIdTv = Utils.findRequiredViewAsType(source, R.id.tv_item_orderId, "field 'mOrderIdTv'", TextView.class);
    target.mSpecialLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_item_specialLabel, "field 'mSpecialLabelTv'", TextView.class);
    target.mTraintimeTv = Utils.findRequiredViewAsType(source, R.id.tv_item_trainTime, "field 'mTraintimeTv'", TextView.class);
    target.mCreatTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_item_creatTime, "field 'mCreatTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_about, "field 'mAboutTv' and method 'goAbout'");
    target.mAboutTv = Utils.castView(view, R.id.tv_item_about, "field 'mAboutTv'", TextView.class);
    mAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAbout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderAdapter.MineOrderViewHolder target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderProductPriceSignTv = null;
    target.mProduceNameTv = null;
    target.mMineOrderStatusTv = null;
    target.mOrderProductPriceTv = null;
    target.mOrderCancelTv = null;
    target.mPayTv = null;
    target.mToCourseTV = null;
    target.mOrderIdTv = null;
    target.mSpecialLabelTv = null;
    target.mTraintimeTv = null;
    target.mCreatTimeTv = null;
    target.mAboutTv = null;

    // Detaching the listeners breaks their references to the holder, which the anonymous classes
    // capture.
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mPayView.setOnClickListener(null);
    mPayView = null;
    mCourseView.setOnClickListener(null);
    mCourseView = null;
    mAboutView.setOnClickListener(null);
    mAboutView = null;
  }
}
