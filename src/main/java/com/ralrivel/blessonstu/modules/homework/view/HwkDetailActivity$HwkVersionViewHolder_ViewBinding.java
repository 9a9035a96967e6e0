/*
 * Binds HwkVersionViewHolder's avatar, time, name, text and attachment-grid fields to views found
 * by id in the version row, and nulls them on unbind. ButterKnife.bind in the holder's constructor
 * locates this class by the holder's name and calls this constructor. Every lookup is required: a
 * missing view, or one of another type, throws with the field's name in the message.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;

public class HwkDetailActivity$HwkVersionViewHolder_ViewBinding implements Unbinder {
  private HwkDetailActivity.HwkVersionViewHolder target;

  @UiThread
  public HwkDetailActivity$HwkVersionViewHolder_ViewBinding(HwkDetailActivity.HwkVersionViewHolder target,
      View source) {
    this.target = target;

    // The grid field must be an AeduConstraintGridView because update sets its adapter and click
    // listener.
    target.mAvatarCiv = Utils.findRequiredViewAsType(source, R.id.civ_hwkDetail_avatar, "field 'mAvatarCiv'", CircleImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_hwkDetail_time, "field 'mTimeTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_hwkDetail_name, "field 'mNameTv'", TextView.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.tv_hwkDetail_text, "field 'mTextTv'", TextView.class);
    target.mFilesCgv = Utils.findRequiredViewAsType(source, R.id.cgv_hwkDetail_files, "field 'mFilesCgv'", AeduConstraintGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwkDetailActivity.HwkVersionViewHolder target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarCiv = null;
    target.mTimeTv = null;
    target.mNameTv = null;
    target.mTextTv = null;
    target.mFilesCgv = null;
  }
}
