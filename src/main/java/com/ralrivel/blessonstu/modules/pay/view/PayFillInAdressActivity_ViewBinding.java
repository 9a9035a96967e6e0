/*
 * Attaches the activity's bound fields and its click handler to views found under a root view; the
 * one-argument constructor uses the activity window's decor view as that root. The back label,
 * region row and commit button each get a debouncing listener that forwards to onViewClicked.
 * These three views are also kept so unbind can detach their listeners. unbind nulls every bound
 * field, clears the listeners, and throws if it is called a second time.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class PayFillInAdressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it as its already-cleared guard.
   */
  private PayFillInAdressActivity target;

  /**
   * These three are held only so that unbind can remove their click listeners.
   */
  private View viewSelectAddress;

  private View viewFillInAdressBack;

  private View viewCommitAddress;

  @UiThread
  public PayFillInAdressActivity_ViewBinding(PayFillInAdressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFillInAdressActivity_ViewBinding(final PayFillInAdressActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_pay_fillInAdressBack, "field 'mTvPayFillInAdressBack' and method 'onViewClicked'");
    target.mTvPayFillInAdressBack = Utils.castView(view, R.id.tv_pay_fillInAdressBack, "field 'mTvPayFillInAdressBack'", TextView.class);
    viewFillInAdressBack = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap on
    // commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are only looked up and cast to the field's type.
    target.mTvPayReceive = Utils.findRequiredViewAsType(source, R.id.tv_pay_receive, "field 'mTvPayReceive'", TextView.class);
    target.mTvPayReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_pay_receiveName, "field 'mTvPayReceiveName'", EditText.class);
    target.mRlPayReceiver = Utils.findRequiredViewAsType(source, R.id.rl_pay_receiver, "field 'mRlPayReceiver'", RelativeLayout.class);
    target.mTvPayPhoneNumbertxt = Utils.findRequiredViewAsType(source, R.id.tv_pay_phoneNumbertxt, "field 'mTvPayPhoneNumbertxt'", TextView.class);
    target.mTvPayReceiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_receiveNumber, "field 'mTvPayReceiveNumber'", EditText.class);
    target.mRlPayPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rl_pay_phoneNumber, "field 'mRlPayPhoneNumber'", RelativeLayout.class);
    target.mIvSelectAddress = Utils.findRequiredViewAsType(source, R.id.iv_select_address, "field 'mIvSelectAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_selectAddress, "field 'mRlPaySelectAddress' and method 'onViewClicked'");
    target.mRlPaySelectAddress = Utils.castView(view, R.id.rl_pay_selectAddress, "field 'mRlPaySelectAddress'", RelativeLayout.class);
    viewSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_commitAddress, "field 'mBtnPayCommitAddress' and method 'onViewClicked'");
    target.mBtnPayCommitAddress = Utils.castView(view, R.id.btn_pay_commitAddress, "field 'mBtnPayCommitAddress'", Button.class);
    viewCommitAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPayAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_address, "field 'mTvPayAddress'", TextView.class);
    target.mEtPayDetailedAddres = Utils.findRequiredViewAsType(source, R.id.et_pay_detailedAddres, "field 'mEtPayDetailedAddres'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFillInAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeat call fails at the guard above.
    this.target = null;

    target.mTvPayFillInAdressBack = null;
    target.mTvPayReceive = null;
    target.mTvPayReceiveName = null;
    target.mRlPayReceiver = null;
    target.mTvPayPhoneNumbertxt = null;
    target.mTvPayReceiveNumber = null;
    target.mRlPayPhoneNumber = null;
    target.mIvSelectAddress = null;
    target.mRlPaySelectAddress = null;
    target.mBtnPayCommitAddress = null;
    target.mTvPayAddress = null;
    target.mEtPayDetailedAddres = null;

    // Removes the forwarding listeners so these views no longer call into the activity after
    // unbinding.
    viewFillInAdressBack.setOnClickListener(null);
    viewFillInAdressBack = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
    viewCommitAddress.setOnClickListener(null);
    viewCommitAddress = null;
  }
}
