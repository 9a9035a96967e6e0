/*
 * Fills the five view fields of an AllQuestion.RankViewHolder from its item view and clears them
 * again on unbind. Each lookup throws if the id is missing or the view type differs, and a second
 * unbind throws IllegalStateException.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AllQuestion$RankViewHolder_ViewBinding implements Unbinder {
  private AllQuestion.RankViewHolder target;

  @UiThread
  public AllQuestion$RankViewHolder_ViewBinding(AllQuestion.RankViewHolder target, View source) {
    // Held until unbind, whose null check makes that method single-use.
    this.target = target;

    target.mSequenceIv = Utils.findRequiredViewAsType(source, R.id.iv_rank5_sequence, "field 'mSequenceIv'", ImageView.class);
    target.mJunIv = Utils.findRequiredViewAsType(source, R.id.iv_rank5_jun, "field 'mJunIv'", ImageView.class);
    // The avatar is cast to RoundedImageView because the holder sets its border color.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_rank5_avatar, "field 'mAvatarIv'", RoundedImageView.class);
    target.mStudentNameIv = Utils.findRequiredViewAsType(source, R.id.iv_rank5_studentName, "field 'mStudentNameIv'", TextView.class);
    target.mDurationIv = Utils.findRequiredViewAsType(source, R.id.iv_rank5_duration, "field 'mDurationIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllQuestion.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSequenceIv = null;
    target.mJunIv = null;
    target.mAvatarIv = null;
    target.mStudentNameIv = null;
    target.mDurationIv = null;
  }
}
