/*
 * Assigns the WebView with id web_view to the activity's mWebView field, and on unbind clears that
 * field; unbinding a second time throws IllegalStateException.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class LuckDrawActivity_ViewBinding implements Unbinder {
  private LuckDrawActivity target;

  @UiThread
  public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawActivity_ViewBinding(LuckDrawActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is absent or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
