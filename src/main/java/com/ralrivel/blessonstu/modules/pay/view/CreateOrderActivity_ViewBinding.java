/*
 * Connects CreateOrderActivity's fields to views in its layout and hands every click on the five
 * targets to one onViewClicked method, passing the tapped view so the handler can branch on its
 * id. Every lookup is required, so the content view must already be set. unbind reverses the work:
 * it nulls the activity's fields and detaches the listeners, and it may run only once.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

/**
 * CreateOrderActivity的视图绑定：字段按id查找，五个可点击的view都交给onViewClicked
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private CreateOrderActivity target;

  /**
   * Click targets are kept here, apart from the activity's fields, so unbind can remove their
   * listeners even for targets that have no field.
   */
  private View view_rl_pay_fillAddress;

  private View view_rl_pay_selectDiscountCoupon;

  private View view_tv_pay_askSupport;

  private View view_btn_commit_order;

  private View view_iv_order_back;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text only names the field in that message.
    target.mTvPayClassStype = Utils.findRequiredViewAsType(source, R.id.tv_pay_classStype, "field 'mTvPayClassStype'", TextView.class);
    target.mTvPayCourseDetaile = Utils.findRequiredViewAsType(source, R.id.tv_pay_courseDetaile, "field 'mTvPayCourseDetaile'", TextView.class);
    target.mTvPayFillInAdress = Utils.findRequiredViewAsType(source, R.id.tv_pay_fillInAdress, "field 'mTvPayFillInAdress'", TextView.class);
    target.mIvPayFillInAdress = Utils.findRequiredViewAsType(source, R.id.iv_pay_fillInAdress, "field 'mIvPayFillInAdress'", ImageView.class);
    target.mTvPayInfoName = Utils.findRequiredViewAsType(source, R.id.tv_pay_infoName, "field 'mTvPayInfoName'", TextView.class);
    target.mTvPayInfoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_infoPhoneNumber, "field 'mTvPayInfoPhoneNumber'", TextView.class);
    target.mTvPayInfoAdress = Utils.findRequiredViewAsType(source, R.id.tv_pay_infoAdress, "field 'mTvPayInfoAdress'", TextView.class);
    target.mIvPayInfoAdress = Utils.findRequiredViewAsType(source, R.id.iv_pay_infoAdress, "field 'mIvPayInfoAdress'", ImageView.class);
    target.mTvPayOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_originalPrice, "field 'mTvPayOriginalPrice'", TextView.class);
    target.mPayIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_discountCoupon, "field 'mPayIv'", ImageView.class);
    target.mTvPayDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_pay_discountCoupon, "field 'mTvPayDiscountCoupon'", TextView.class);
    target.mTvPayRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_realMoney, "field 'mTvPayRealMoney'", TextView.class);
    target.mTvPayUprealMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_uprealMoney, "field 'mTvPayUprealMoney'", TextView.class);
    target.mIvPayHasfillInAdress = Utils.findRequiredViewAsType(source, R.id.iv_pay_hasfillInAdress, "field 'mIvPayHasfillInAdress'", ImageView.class);
    target.mAddressBarIv = Utils.findRequiredViewAsType(source, R.id.iv_order_addressBar, "field 'mAddressBarIv'", ImageView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_pay_fillAddress, "field 'mRlPayFillAddress' and method 'onViewClicked'");
    target.mRlPayFillAddress = Utils.castView(view, R.id.rl_pay_fillAddress, "field 'mRlPayFillAddress'", RelativeLayout.class);
    view_rl_pay_fillAddress = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled an
    // earlier one, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field lookups and click targets are interleaved here; the order has no effect, since
    // each lookup is independent.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_commitOrder, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_askSupport, "field 'mAskTv' and method 'onViewClicked'");
    target.mAskTv = Utils.castView(view, R.id.tv_pay_askSupport, "field 'mAskTv'", TextView.class);
    view_tv_pay_askSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSendInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_sendInfo, "field 'mSendInfoTitleTv'", TextView.class);
    target.mQuanTv = Utils.findRequiredViewAsType(source, R.id.tv_order_quan, "field 'mQuanTv'", TextView.class);
    target.mMonneyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_monney, "field 'mMonneyTv'", TextView.class);
    target.mOrderMoneyBtn = Utils.findRequiredViewAsType(source, R.id.btn_commit_order_money, "field 'mOrderMoneyBtn'", TextView.class);
    // The coupon row, the commit button and the back icon have no field; they are bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.rl_pay_selectDiscountCoupon, "method 'onViewClicked'");
    view_rl_pay_selectDiscountCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "method 'onViewClicked'");
    view_btn_commit_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon goes through the same onViewClicked as the other targets, so closing the
    // screen is also decided there.
    view = Utils.findRequiredView(source, R.id.iv_order_back, "method 'onViewClicked'");
    view_iv_order_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to views of the old layout.
    target.mTvPayClassStype = null;
    target.mTvPayCourseDetaile = null;
    target.mTvPayFillInAdress = null;
    target.mIvPayFillInAdress = null;
    target.mTvPayInfoName = null;
    target.mTvPayInfoPhoneNumber = null;
    target.mTvPayInfoAdress = null;
    target.mIvPayInfoAdress = null;
    target.mTvPayOriginalPrice = null;
    target.mPayIv = null;
    target.mTvPayDiscountCoupon = null;
    target.mTvPayRealMoney = null;
    target.mTvPayUprealMoney = null;
    target.mIvPayHasfillInAdress = null;
    target.mAddressBarIv = null;
    target.mRlPayFillAddress = null;
    target.mTitleTv = null;
    target.mAskTv = null;
    target.mSendInfoTitleTv = null;
    target.mQuanTv = null;
    target.mMonneyTv = null;
    target.mOrderMoneyBtn = null;

    // Each anonymous listener holds the activity, so removing it breaks that link; the stored view
    // is then dropped too.
    view_rl_pay_fillAddress.setOnClickListener(null);
    view_rl_pay_fillAddress = null;
    view_rl_pay_selectDiscountCoupon.setOnClickListener(null);
    view_rl_pay_selectDiscountCoupon = null;
    view_tv_pay_askSupport.setOnClickListener(null);
    view_tv_pay_askSupport = null;
    view_btn_commit_order.setOnClickListener(null);
    view_btn_commit_order = null;
    view_iv_order_back.setOnClickListener(null);
    view_iv_order_back = null;
  }
}
