/*
 * Connects InfoPublicityActivity's three view fields to views found by id, either in the
 * activity's decor view or in a given root, and clears them on unbind. Each lookup fails at once
 * if the view is missing or has another type.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.tencent.smtt.sdk.WebView;

public class InfoPublicityActivity_ViewBinding implements Unbinder {
  private InfoPublicityActivity target;

  @UiThread
  public InfoPublicityActivity_ViewBinding(InfoPublicityActivity target) {
    // Searches the whole window's decor view, so the ids must exist there, which holds only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoPublicityActivity_ViewBinding(InfoPublicityActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'mBackBtn'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_help_center, "field 'mWebView'", WebView.class);
    target.mHelpCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_center_title, "field 'mHelpCenterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoPublicityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the check above
    // and throws.
    this.target = null;

    target.mBackBtn = null;
    target.mWebView = null;
    target.mHelpCenterTitle = null;
  }
}
