/*
 * Binds the order screen's views and click handlers onto an ExistedOrderActivity, and later
 * releases them. The constructor looks up each required id under the source view, casts it to the
 * expected class and stores it in the activity's fields. Six views get a DebouncingOnClickListener
 * that forwards every click to the single target.onViewClicked, so that method must tell them
 * apart by the view passed in. Those six views are also kept here so that unbind can detach their
 * listeners. unbind may run once per instance; a second call throws IllegalStateException.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.xscrollview.AeduFullyListView;

public class ExistedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ExistedOrderActivity target;

  /**
   * Each view field holds a view that was given a click listener, so unbind can remove it later.
   */
  private View view2131297254;

  private View view2131297194;

  private View view2131298510;

  private View view2131298621;

  /**
   * This field and the next belong to btn_commit_order and tv_pay_infoBack. The activity has no
   * field for these views, so these are the only references kept to them.
   */
  private View view2131297219;

  private View view2131296439;

  @UiThread
  public ExistedOrderActivity_ViewBinding(ExistedOrderActivity target) {
    // Searches the whole window's decor view. It must run after the activity's content view is
    // set, or the required lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExistedOrderActivity_ViewBinding(final ExistedOrderActivity target, View source) {
    this.target = target;

    // Reused local for the views that need both a field assignment and a click listener.
    View view;
    target.mOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_orderTime, "field 'mOrderTimeTv'", TextView.class);
    // Fetched untyped first so that the same reference can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_cancelOrder, "field 'mCancelOrderBtn' and method 'onViewClicked'");
    target.mCancelOrderBtn = Utils.castView(view, R.id.btn_pay_cancelOrder, "field 'mCancelOrderBtn'", TextView.class);
    view2131297254 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick. The anonymous
    // class captures the final target, which is why unbind must later clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click ends in this one method with the clicked view, so the activity
        // branches on its id.
        target.onViewClicked(v);
      }
    });
    target.mTvPayClassStype = Utils.findRequiredViewAsType(source, R.id.tv_pay_classStype, "field 'mTvPayClassStype'", TextView.class);
    target.mTvPayOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_originalPrice, "field 'mTvPayOriginalPrice'", TextView.class);
    target.mTvPayUprealMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_uprealMoney, "field 'mTvPayUprealMoney'", TextView.class);
    target.mTvPayFillInAdress = Utils.findRequiredViewAsType(source, R.id.tv_pay_fillInAdress, "field 'mTvPayFillInAdress'", TextView.class);
    target.mIvPayFillInAdress = Utils.findRequiredViewAsType(source, R.id.iv_pay_fillInAdress, "field 'mIvPayFillInAdress'", ImageView.class);
    target.mTvPayInfoName = Utils.findRequiredViewAsType(source, R.id.tv_pay_infoName, "field 'mTvPayInfoName'", TextView.class);
    target.mTvPayInfoPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_infoPhoneNumber, "field 'mTvPayInfoPhoneNumber'", TextView.class);
    target.mIvPayInfoAdress = Utils.findRequiredViewAsType(source, R.id.iv_pay_infoAdress, "field 'mIvPayInfoAdress'", ImageView.class);
    target.mTvPayInfoAdress = Utils.findRequiredViewAsType(source, R.id.tv_pay_infoAdress, "field 'mTvPayInfoAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_fillAddress, "field 'mRlPayFillAddress' and method 'onViewClicked'");
    target.mRlPayFillAddress = Utils.castView(view, R.id.rl_pay_fillAddress, "field 'mRlPayFillAddress'", RelativeLayout.class);
    view2131297194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPayDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_pay_discountCoupon, "field 'mTvPayDiscountCoupon'", TextView.class);
    target.mTvPayRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_realMoney, "field 'mTvPayRealMoney'", TextView.class);
    // The field name and the id differ here; the binding goes only by the id.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_commitOrder, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_askSupport, "field 'mAskTv' and method 'onViewClicked'");
    target.mAskTv = Utils.castView(view, R.id.tv_pay_askSupport, "field 'mAskTv'", TextView.class);
    view2131298510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mQuanTv = Utils.findRequiredViewAsType(source, R.id.tv_order_quan, "field 'mQuanTv'", TextView.class);
    target.mMonneyTv = Utils.findRequiredViewAsType(source, R.id.tv_order_monney, "field 'mMonneyTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_createTime, "field 'mCreateTimeTv'", TextView.class);
    target.mHeaderRl = Utils.findRequiredViewAsType(source, R.id.rl_order_header, "field 'mHeaderRl'", RelativeLayout.class);
    target.mCancleTipTv = Utils.findRequiredViewAsType(source, R.id.tv_order_cancleTip, "field 'mCancleTipTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_toOther, "field 'mToOtherTv' and method 'onViewClicked'");
    target.mToOtherTv = Utils.castView(view, R.id.tv_order_toOther, "field 'mToOtherTv'", TextView.class);
    view2131298621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAddressIv = Utils.findRequiredViewAsType(source, R.id.iv_order_address, "field 'mAddressIv'", ImageView.class);
    target.mPayRl = Utils.findRequiredViewAsType(source, R.id.rl_order_pay, "field 'mPayRl'", RelativeLayout.class);
    target.mPayTimeRl = Utils.findRequiredViewAsType(source, R.id.rl_order_payTime, "field 'mPayTimeRl'", RelativeLayout.class);
    target.mPayTimeLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_order_payTime, "field 'mPayTimeLeftTv'", TextView.class);
    target.mPayTimeRightTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_payTime, "field 'mPayTimeRightTv'", TextView.class);
    target.mLikeLl = Utils.findRequiredViewAsType(source, R.id.ll_order_like, "field 'mLikeLl'", LinearLayout.class);
    // The cast checks for AeduFullyListView, so the layout must declare that exact widget class
    // (or a subclass) at this id.
    target.mLikeLv = Utils.findRequiredViewAsType(source, R.id.lv_order_like, "field 'mLikeLv'", AeduFullyListView.class);
    target.mRLProductState = Utils.findRequiredViewAsType(source, R.id.rl_product_state, "field 'mRLProductState'", RelativeLayout.class);
    // Only a listener is attached here, with no field assignment, so the error description
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "method 'onViewClicked'");
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_infoBack, "method 'onViewClicked'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the fields below are still
    // reached through this copy.
    ExistedOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind call fails the guard above.
    this.target = null;

    // Dropping the activity's view references lets the view tree be released after unbind.
    target.mOrderTimeTv = null;
    target.mCancelOrderBtn = null;
    target.mTvPayClassStype = null;
    target.mTvPayOriginalPrice = null;
    target.mTvPayUprealMoney = null;
    target.mTvPayFillInAdress = null;
    target.mIvPayFillInAdress = null;
    target.mTvPayInfoName = null;
    target.mTvPayInfoPhoneNumber = null;
    target.mIvPayInfoAdress = null;
    target.mTvPayInfoAdress = null;
    target.mRlPayFillAddress = null;
    target.mTvPayDiscountCoupon = null;
    target.mTvPayRealMoney = null;
    target.mTitleTv = null;
    target.mAskTv = null;
    target.mQuanTv = null;
    target.mMonneyTv = null;
    target.mCreateTimeTv = null;
    target.mHeaderRl = null;
    target.mCancleTipTv = null;
    target.mTypeTv = null;
    target.mToOtherTv = null;
    target.mAddressIv = null;
    target.mPayRl = null;
    target.mPayTimeRl = null;
    target.mPayTimeLeftTv = null;
    target.mPayTimeRightTv = null;
    target.mLikeLl = null;
    target.mLikeLv = null;
    target.mRLProductState = null;

    // Removing each listener breaks the link from the view back to the captured activity; only
    // then is the stored view reference dropped.
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
    view2131298621.setOnClickListener(null);
    view2131298621 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
  }
}
