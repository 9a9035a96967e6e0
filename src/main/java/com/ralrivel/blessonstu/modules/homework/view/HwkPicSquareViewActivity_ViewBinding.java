/*
 * Binds the activity's picture pager and circle indicator to their views and clears them again.
 * The one-argument constructor searches under the window's decor view. The two-argument one takes
 * any root, finds each id and casts it, and fails if a view is missing or has another type. unbind
 * nulls the target first, so a second call throws IllegalStateException.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.PhotoViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class HwkPicSquareViewActivity_ViewBinding implements Unbinder {
  private HwkPicSquareViewActivity target;

  @UiThread
  public HwkPicSquareViewActivity_ViewBinding(HwkPicSquareViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwkPicSquareViewActivity_ViewBinding(HwkPicSquareViewActivity target, View source) {
    this.target = target;

    target.mPictureVp = Utils.findRequiredViewAsType(source, R.id.vp_hwkPicSquareView_picture, "field 'mPictureVp'", PhotoViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pi_hwkPicSquareView_indicator, "field 'mIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwkPicSquareViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureVp = null;
    target.mIndicator = null;
  }
}
