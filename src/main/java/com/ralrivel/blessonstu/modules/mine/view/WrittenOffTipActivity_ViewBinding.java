/*
 * Fills the WrittenOffTipActivity fields for the back arrow, tip image, toggle, agreement text,
 * button and title from the layout. It later clears them. Lookups run against either the decor
 * view or a supplied root. unbind() is one-shot: a second call throws.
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

public class WrittenOffTipActivity_ViewBinding implements Unbinder {
  /**
   * This holds a reference only until unbind(), which nulls it to mark the binding as spent.
   */
  private WrittenOffTipActivity target;

  @UiThread
  public WrittenOffTipActivity_ViewBinding(WrittenOffTipActivity target) {
    // This delegates with the decor view, which works only once the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrittenOffTipActivity_ViewBinding(WrittenOffTipActivity target, View source) {
    this.target = target;

    // Every lookup here is required. A missing id or a mismatched view class throws, and the error
    // names the quoted field.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_wrritentOff_back, "field 'mBackIv'", ImageView.class);
    target.mTipIv = Utils.findRequiredViewAsType(source, R.id.iv_writtenOff_tip, "field 'mTipIv'", ImageView.class);
    target.mSeleteIv = Utils.findRequiredViewAsType(source, R.id.iv_writtenOff_selete, "field 'mSeleteIv'", ImageView.class);
    target.mAgreementTv = Utils.findRequiredViewAsType(source, R.id.tv_wrritentOff_agreement, "field 'mAgreementTv'", TextView.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.btn_wrritentOff_sure, "field 'mSureBtn'", Button.class);
    target.mOffTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_written_off_title, "field 'mOffTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOffTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared ahead of the fields, so a repeated call throws at the check above.
    this.target = null;

    target.mBackIv = null;
    target.mTipIv = null;
    target.mSeleteIv = null;
    target.mAgreementTv = null;
    target.mSureBtn = null;
    target.mOffTitleTv = null;
  }
}
