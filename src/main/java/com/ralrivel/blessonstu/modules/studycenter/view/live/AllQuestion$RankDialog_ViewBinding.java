/*
 * Binds the eight view fields of AllQuestion.RankDialog to views under a root view and wires a
 * click on the close icon to the dialog's close method. Setup looks up each view by id and casts
 * it. unbind nulls the same fields, detaches the click listener and refuses a second run.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;

public class AllQuestion$RankDialog_ViewBinding implements Unbinder {
  private AllQuestion.RankDialog target;

  private View view2131362442;

  @UiThread
  public AllQuestion$RankDialog_ViewBinding(AllQuestion.RankDialog target) {
    // The one-argument form searches the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllQuestion$RankDialog_ViewBinding(final AllQuestion.RankDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // quoted text names the field in the error.
    target.mHeaderIv = Utils.findRequiredViewAsType(source, R.id.iv_releaseAnswerDialog_header, "field 'mHeaderIv'", ImageView.class);
    target.mDescriptionLl = Utils.findRequiredViewAsType(source, R.id.ll_releaseAnswerDialog_description, "field 'mDescriptionLl'", LinearLayout.class);
    target.mRankingRv = Utils.findRequiredViewAsType(source, R.id.rv_releaseAnswerDialog_ranking, "field 'mRankingRv'", AeduSwipeRecyclerView.class);
    target.mNoRankTv = Utils.findRequiredViewAsType(source, R.id.tv_releaseAnswerDialog_noRank, "field 'mNoRankTv'", TextView.class);
    // The close icon is fetched untyped first because the same view serves both as a field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_releaseAnswerDialog_close, "field 'mCloseIv' and method 'close'");
    target.mCloseIv = Utils.castView(view, R.id.iv_releaseAnswerDialog_close, "field 'mCloseIv'", ImageView.class);
    // The view is kept here so that unbind can remove its listener; the dialog's own mCloseIv
    // field is nulled separately.
    view2131362442 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so one burst of taps calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.tv_releaseAnswerDialog_result, "field 'mResultTv'", TextView.class);
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_releaseAnswerDialog_desc, "field 'mDescTv'", TextView.class);
    target.mAccuracyTv = Utils.findRequiredViewAsType(source, R.id.tv_releaseAnswerDialog_accuracy, "field 'mAccuracyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllQuestion.RankDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderIv = null;
    target.mDescriptionLl = null;
    target.mRankingRv = null;
    target.mNoRankTv = null;
    target.mCloseIv = null;
    target.mResultTv = null;
    target.mDescTv = null;
    target.mAccuracyTv = null;

    // Removing the listener drops the anonymous class's hold on the dialog.
    view2131362442.setOnClickListener(null);
    view2131362442 = null;
  }
}
