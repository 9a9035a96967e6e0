/*
 * Binds HelpCenterActivity's back button, web view and title text to views found by id, and clears
 * those three fields on unbind. The one-argument constructor searches under the window's decor
 * view, so setContentView must already have run. findRequiredViewAsType throws if an id is missing
 * or the view has another type. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.tencent.smtt.sdk.WebView;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'mBackBtn'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_help_center, "field 'mWebView'", WebView.class);
    target.mHelpCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_center_title, "field 'mHelpCenterTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mWebView = null;
    target.mHelpCenterTitle = null;
  }
}
