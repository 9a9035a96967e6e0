/*
 * Binds FileViewHolder's picture, footer badge and progress label to views found by id in the
 * tile, and clears them on unbind. ButterKnife.bind in the holder's constructor locates this class
 * by the holder's name and runs the constructor. Each lookup throws if the view is missing or has
 * another type.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class HwkDetailActivity$FileViewHolder_ViewBinding implements Unbinder {
  private HwkDetailActivity.FileViewHolder target;

  @UiThread
  public HwkDetailActivity$FileViewHolder_ViewBinding(HwkDetailActivity.FileViewHolder target,
      View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.iv_hwkDetailFile_pic, "field 'picIv'", ImageView.class);
    target.jpgFooterIv = Utils.findRequiredViewAsType(source, R.id.iv_hwkDetailFile_jpgFooter, "field 'jpgFooterIv'", ImageView.class);
    target.mUploadProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_hwkDetailFile_uploadProgress, "field 'mUploadProgressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwkDetailActivity.FileViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.jpgFooterIv = null;
    target.mUploadProgressTv = null;
  }
}
