/*
 * Connects HwkPicSquareActivity's image grid field to the grid in its layout and clears it again.
 * The constructor needs setContentView to have run first; unbind nulls the field and throws if it
 * is called a second time.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;

public class HwkPicSquareActivity_ViewBinding implements Unbinder {
  private HwkPicSquareActivity target;

  @UiThread
  public HwkPicSquareActivity_ViewBinding(HwkPicSquareActivity target) {
    // With no explicit root, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwkPicSquareActivity_ViewBinding(HwkPicSquareActivity target, View source) {
    this.target = target;

    // The lookup is required, so a missing grid id or a view of another class throws at once.
    target.mImageCgv = Utils.findRequiredViewAsType(source, R.id.cgv_hwkPicSquare_image, "field 'mImageCgv'", AeduConstraintGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwkPicSquareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageCgv = null;
  }
}
