/*
 * Connects the six views of a WrittenOffSubmitFailActivity's layout to that activity's fields, and
 * clears them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor searches any root view it is given. unbind() sets the fields back to
 * null, and it may run only once per binding.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class WrittenOffSubmitFailActivity_ViewBinding implements Unbinder {
  /**
   * This field holds the activity only between construction and unbind(). It is null after that,
   * which is how a second unbind() is detected.
   */
  private WrittenOffSubmitFailActivity target;

  @UiThread
  public WrittenOffSubmitFailActivity_ViewBinding(WrittenOffSubmitFailActivity target) {
    // The decor view is used as the search root, so the content view must already be set.
    // Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffSubmitFailActivity_ViewBinding(WrittenOffSubmitFailActivity target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of the wrong type throws, and the message
    // names the quoted field, so the layout ids and field types must stay in step.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_wrritentOff_back, "field 'mBackIv'", ImageView.class);
    target.mOffTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_written_off_title, "field 'mOffTitleTv'", TextView.class);
    // mLineView is bound as a plain View, so no type check is made for it.
    target.mLineView = Utils.findRequiredView(source, R.id.view_drop_line, "field 'mLineView'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_submit_title, "field 'mTitleTv'", TextView.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_submit_reason, "field 'mReasonTv'", TextView.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.btn_wrritentOff_sure, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffSubmitFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call stops at the check
    // above.
    this.target = null;

    target.mBackIv = null;
    target.mOffTitleTv = null;
    target.mLineView = null;
    target.mTitleTv = null;
    target.mReasonTv = null;
    target.mSureBtn = null;
  }
}
