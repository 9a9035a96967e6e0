/*
 * Connects HwkDetailActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each id under a root view and writes the typed view straight into the
 * activity's fields, so the layout must already be set. unbind nulls the same fields and may be
 * called only once per binding.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;

public class HwkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind knows which activity to clear; it is null once unbind has run.
   */
  private HwkDetailActivity target;

  @UiThread
  public HwkDetailActivity_ViewBinding(HwkDetailActivity target) {
    // With no explicit root, the lookup searches the window's decor view, which contains
    // everything added by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HwkDetailActivity_ViewBinding(HwkDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws at once, and the
    // field named in the string appears in the error, so no field is left silently null.
    target.mScoreRl = Utils.findRequiredViewAsType(source, R.id.rl_hwkDetail_score, "field 'mScoreRl'", RelativeLayout.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_hwkDetail_score, "field 'mScoreTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_hwkDetail_comment, "field 'mCommentTv'", TextView.class);
    target.mCommitRecordAsrv = Utils.findRequiredViewAsType(source, R.id.asrv_hwkDetail_commitRecord, "field 'mCommitRecordAsrv'", AeduSwipeRecyclerView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_hwkdetail_submit, "field 'mSubmitBtn'", Button.class);
    target.mViewAnswerBtn = Utils.findRequiredViewAsType(source, R.id.btn_hwkdetail_viewAnswer, "field 'mViewAnswerBtn'", Button.class);
    target.mInvalidDateLabel = Utils.findRequiredViewAsType(source, R.id.tv_hwkDetail_invalidDateLabel, "field 'mInvalidDateLabel'", TextView.class);
    target.mSubmitFailedTipTv = Utils.findRequiredViewAsType(source, R.id.tv_hwkDetail_submitFailedTip, "field 'mSubmitFailedTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwkDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference is what marks this binding as spent for the check above.
    this.target = null;

    target.mScoreRl = null;
    target.mScoreTv = null;
    target.mCommentTv = null;
    target.mCommitRecordAsrv = null;
    target.mSubmitBtn = null;
    target.mViewAnswerBtn = null;
    target.mInvalidDateLabel = null;
    target.mSubmitFailedTipTv = null;
  }
}
