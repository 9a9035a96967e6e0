/*
 * Connects an ImageViewHolder's photo view and add-icon view to the grid cell's layout and clears
 * them again. The constructor does the lookups under the cell view that the holder binds, and
 * unbind nulls both fields and may run only once.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class HwkPicSquareActivity$ImageViewHolder_ViewBinding implements Unbinder {
  private HwkPicSquareActivity.ImageViewHolder target;

  @UiThread
  public HwkPicSquareActivity$ImageViewHolder_ViewBinding(HwkPicSquareActivity.ImageViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required, so a cell layout missing either view, or holding a non-ImageView
    // under that id, throws here.
    target.mContentIv = Utils.findRequiredViewAsType(source, R.id.iv_imageGrid_content, "field 'mContentIv'", ImageView.class);
    target.mAddIv = Utils.findRequiredViewAsType(source, R.id.iv_imageGrid_add, "field 'mAddIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwkPicSquareActivity.ImageViewHolder target = this.target;
    // Unbinding the same holder a second time throws, because the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentIv = null;
    target.mAddIv = null;
  }
}
