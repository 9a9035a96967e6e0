/*
 * Wires the six layout views of WrittenOffSubmitSuccActivity into its @BindView fields, and
 * releases them afterwards. The single-argument constructor uses the window's decor view as the
 * root, while the other accepts an explicit root. After unbind() nulls the fields, any further
 * call throws.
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

public class WrittenOffSubmitSuccActivity_ViewBinding implements Unbinder {
  /**
   * This reference is non-null from construction until unbind(). Its null state is what rejects a
   * second unbind().
   */
  private WrittenOffSubmitSuccActivity target;

  @UiThread
  public WrittenOffSubmitSuccActivity_ViewBinding(WrittenOffSubmitSuccActivity target) {
    // The decor view only contains these ids after setContentView has run, so this must not be
    // called earlier.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffSubmitSuccActivity_ViewBinding(WrittenOffSubmitSuccActivity target,
      View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has the wrong class. The quoted
    // field name appears in that error message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_wrritentOff_back, "field 'mBackIv'", ImageView.class);
    target.mOffTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_written_off_title, "field 'mOffTitleTv'", TextView.class);
    // The divider is kept as a plain View, so no cast is checked.
    target.mLineView = Utils.findRequiredView(source, R.id.view_drop_line, "field 'mLineView'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_submit_title, "field 'mTitleTv'", TextView.class);
    target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_submit_reason, "field 'mReasonTv'", TextView.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.btn_wrritentOff_sure, "field 'mSureBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffSubmitSuccActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind() fail fast at the check above.
    this.target = null;

    target.mBackIv = null;
    target.mOffTitleTv = null;
    target.mLineView = null;
    target.mTitleTv = null;
    target.mReasonTv = null;
    target.mSureBtn = null;
  }
}
