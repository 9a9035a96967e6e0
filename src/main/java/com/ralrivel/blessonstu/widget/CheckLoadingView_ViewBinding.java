/*
 * Links CheckLoadingView's three @BindView fields to the progress bar, thumb image and tip text
 * found by id under a source view, and clears them again in unbind. findRequiredViewAsType fails
 * when a required id is missing or has another type, so the bound layout must contain all three
 * views.
 */
package com.ralrivel.blessonstu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CheckLoadingView_ViewBinding implements Unbinder {
  private CheckLoadingView target;

  @UiThread
  public CheckLoadingView_ViewBinding(CheckLoadingView target) {
    // The single-argument form searches the target itself, which matches CheckLoadingView binding
    // the inflated root, that is, itself.
    this(target, target);
  }

  @UiThread
  public CheckLoadingView_ViewBinding(CheckLoadingView target, View source) {
    this.target = target;

    target.mLoadingPro = Utils.findRequiredViewAsType(source, R.id.pro_check_loading, "field 'mLoadingPro'", ProgressBar.class);
    target.mThumbIv = Utils.findRequiredViewAsType(source, R.id.iv_check_loading_thumb, "field 'mThumbIv'", ImageView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckLoadingView target = this.target;
    // Unbinding is one-shot: target is nulled at once, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingPro = null;
    target.mThumbIv = null;
    target.mTipsTv = null;
  }
}
