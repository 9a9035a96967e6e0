/*
 * Connects the five views of a course-relation row to the fields of
 * CourseRelationAdatper.ViewHolder, finding each one by id in the source view. Each lookup must
 * find the id and match the requested view type, or it fails. unbind nulls those fields and the
 * stored target, so it can run only once per binding.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CourseRelationAdatper$ViewHolder_ViewBinding implements Unbinder {
  private CourseRelationAdatper.ViewHolder target;

  @UiThread
  public CourseRelationAdatper$ViewHolder_ViewBinding(CourseRelationAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field names are used only in error messages when a lookup fails.
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'labelTv'", TextView.class);
    target.itemTab = Utils.findRequiredViewAsType(source, R.id.ll_item_tab, "field 'itemTab'", LinearLayout.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.tv_has_buy_num, "field 'buyNumTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_abs_image_path, "field 'image'", ImageView.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'realPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRelationAdatper.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, rather than silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.itemTab = null;
    target.buyNumTv = null;
    target.image = null;
    target.realPrice = null;
  }
}
