/*
 * Binds the views of one gift-pack list row to the holder's fields and clears them again. The
 * constructor looks up each view by id inside the given source view and assigns it to the matching
 * holder field. unbind() nulls those same fields and drops the held target, so each binding can be
 * cleared only once.
 */
package com.ralrivel.blessonstu.modules.gift.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.AeduCircleImageView;

public class GiftPacksListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private GiftPacksListAdapter.ViewHolder target;

  @UiThread
  public GiftPacksListAdapter$ViewHolder_ViewBinding(GiftPacksListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given type, otherwise it throws
    // with the quoted field name in its message, so a layout change fails here rather than later.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mNameTv'", TextView.class);
    target.mNameParentLl = Utils.findRequiredViewAsType(source, R.id.ll_gift_nameParent, "field 'mNameParentLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'mTitleTv'", TextView.class);
    target.mMinePhotoCircle = Utils.findRequiredViewAsType(source, R.id.circle_iv_mine_photo, "field 'mMinePhotoCircle'", AeduCircleImageView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_teacherName, "field 'mTeacherNameTv'", TextView.class);
    target.mTryListenTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_tryListen, "field 'mTryListenTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_date, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPacksListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // while its views are being released.
    this.target = null;

    target.mNameTv = null;
    target.mNameParentLl = null;
    target.mTitleTv = null;
    target.mMinePhotoCircle = null;
    target.mTeacherNameTv = null;
    target.mTryListenTv = null;
    target.mDateTv = null;
  }
}
