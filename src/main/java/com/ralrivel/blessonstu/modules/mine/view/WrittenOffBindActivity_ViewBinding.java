/*
 * Fills WrittenOffBindActivity's fields with views found under a root view and clears them in
 * unbind. It sets no listeners, since the activity attaches its own click handling. Each lookup
 * fails immediately if the id is absent or, for typed lookups, if the view has another type. A
 * layout change therefore shows up at bind time rather than as a later null.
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

public class WrittenOffBindActivity_ViewBinding implements Unbinder {
  private WrittenOffBindActivity target;

  @UiThread
  public WrittenOffBindActivity_ViewBinding(WrittenOffBindActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffBindActivity_ViewBinding(WrittenOffBindActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_wrritentOff_back, "field 'mBackIv'", ImageView.class);
    target.mOffTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_written_off_title, "field 'mOffTitleTv'", TextView.class);
    target.mPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.edt_bind_phoneNumber, "field 'mPhoneNumberEdt'", EditText.class);
    // The two divider views are bound as plain View, with no type check.
    target.mDropLine1View = Utils.findRequiredView(source, R.id.view_bind_dropLine1, "field 'mDropLine1View'");
    target.mInputCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_bind_inputCode, "field 'mInputCodeEdt'", EditText.class);
    target.mRequestCodeBtn = Utils.findRequiredViewAsType(source, R.id.btn_message_requestCode, "field 'mRequestCodeBtn'", Button.class);
    target.mDropLine2View = Utils.findRequiredView(source, R.id.view_bind_dropLine2, "field 'mDropLine2View'");
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.btn_wrritentOff_sure, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffBindActivity target = this.target;
    // unbind runs once; a second call fails here after the first has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds the layout's views.
    target.mBackIv = null;
    target.mOffTitleTv = null;
    target.mPhoneNumberEdt = null;
    target.mDropLine1View = null;
    target.mInputCodeEdt = null;
    target.mRequestCodeBtn = null;
    target.mDropLine2View = null;
    target.mSureBtn = null;
  }
}
