/*
 * Binds the fragment's WebView field from the inflated layout root and throws if the id is missing
 * or is not a WebView. unbind clears the field and may run only once; a second call throws
 * IllegalStateException.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.tencent.smtt.sdk.WebView;

public class QuestionDocFragment_ViewBinding implements Unbinder {
  private QuestionDocFragment target;

  @UiThread
  public QuestionDocFragment_ViewBinding(QuestionDocFragment target, View source) {
    this.target = target;

    target.mContentWv = Utils.findRequiredViewAsType(source, R.id.wv_hwkquestiondoc_content, "field 'mContentWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDocFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentWv = null;
  }
}
