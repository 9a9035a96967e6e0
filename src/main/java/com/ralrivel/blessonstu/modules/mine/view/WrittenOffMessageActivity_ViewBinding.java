/*
 * Connects WrittenOffMessageActivity's annotated fields to views found by id and releases them
 * again in unbind. ButterKnife.bind(this) in the activity's onCreate uses this class after
 * setContentView, so the views already exist.
 */
package com.ralrivel.blessonstu.modules.mine.view;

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

public class WrittenOffMessageActivity_ViewBinding implements Unbinder {
  private WrittenOffMessageActivity target;

  @UiThread
  public WrittenOffMessageActivity_ViewBinding(WrittenOffMessageActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffMessageActivity_ViewBinding(WrittenOffMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A layout mismatch therefore shows up at bind time instead of as a later null.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_wrritentOff_back, "field 'mBackIv'", ImageView.class);
    target.mOffTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_written_off_title, "field 'mOffTitleTv'", TextView.class);
    target.mPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_message_phoneNumber, "field 'mPhoneNumberTv'", TextView.class);
    target.mInputCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_message_inputCode, "field 'mInputCodeEdt'", EditText.class);
    target.mRequestCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_message_requestCode, "field 'mRequestCodeBtn'", Button.class);
    target.mLineView = Utils.findRequiredView(source, R.id.view_drop_line, "field 'mLineView'");
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.btn_wrritentOff_sure, "field 'mSureBtn'", Button.class);
    target.mTipTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_sendMs_tipTitle, "field 'mTipTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffMessageActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice. Nulling the fields drops the activity's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mOffTitleTv = null;
    target.mPhoneNumberTv = null;
    target.mInputCodeEdt = null;
    target.mRequestCodeBtn = null;
    target.mLineView = null;
    target.mSureBtn = null;
    target.mTipTitleTv = null;
  }
}
