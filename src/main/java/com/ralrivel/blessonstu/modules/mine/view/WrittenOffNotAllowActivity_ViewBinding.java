/*
 * Binds WrittenOffNotAllowActivity's annotated fields to views found by id and clears them in
 * unbind. ButterKnife.bind(this) in that activity's onCreate uses it once the layout has been set.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class WrittenOffNotAllowActivity_ViewBinding implements Unbinder {
  private WrittenOffNotAllowActivity target;

  @UiThread
  public WrittenOffNotAllowActivity_ViewBinding(WrittenOffNotAllowActivity target) {
    // With no explicit root, the search for views starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffNotAllowActivity_ViewBinding(WrittenOffNotAllowActivity target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a different view type, throws an exception
    // naming the field. So after construction none of these fields is null.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_wrritentOff_back, "field 'mBackIv'", ImageView.class);
    target.mOffTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_written_off_title, "field 'mOffTitleTv'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.view_drop_line, "field 'mLineView'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_notAllow_title, "field 'mTitleTv'", TextView.class);
    target.mTipsLl = Utils.findRequiredViewAsType(source, R.id.ll_notAllow_tips, "field 'mTipsLl'", LinearLayout.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_notAllow_reason, "field 'mReasonTv'", TextView.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.btn_wrritentOff_sure, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffNotAllowActivity target = this.target;
    // A second unbind throws because target is already null. Afterwards all seven fields are null,
    // so touching them after unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mOffTitleTv = null;
    target.mLineView = null;
    target.mTitleTv = null;
    target.mTipsLl = null;
    target.mReasonTv = null;
    target.mSureBtn = null;
  }
}
