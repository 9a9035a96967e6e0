/*
 * Binds a JingHolder's image view from its row view and clears it again on unbind. Because target
 * is nulled first, a second unbind throws IllegalStateException.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class ClazzFragment$JingHolder_ViewBinding implements Unbinder {
  private ClazzFragment.JingHolder target;

  @UiThread
  public ClazzFragment$JingHolder_ViewBinding(ClazzFragment.JingHolder target, View source) {
    this.target = target;

    // Throws if iv_item_img is missing from source or is not an ImageView.
    target.mImgIv = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'mImgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzFragment.JingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIv = null;
  }
}
