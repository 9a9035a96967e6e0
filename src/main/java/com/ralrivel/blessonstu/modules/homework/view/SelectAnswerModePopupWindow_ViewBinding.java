/*
 * Binds both answer mode rows. Each is found by id, cast to LinearLayout and stored in the popup's
 * field, then given a debouncing click listener that calls the matching handler, so a second tap
 * before the listener re-enables is ignored. The views are also kept in view2131362504 and
 * view2131362505 so that unbind can remove their listeners. unbind clears the fields and listeners
 * and throws if it is called twice.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class SelectAnswerModePopupWindow_ViewBinding implements Unbinder {
  private SelectAnswerModePopupWindow target;

  private View view2131362504;

  private View view2131362505;

  /**
   * target is final so the anonymous listeners can call it; they keep the popup referenced until
   * unbind removes them.
   */
  @UiThread
  public SelectAnswerModePopupWindow_ViewBinding(final SelectAnswerModePopupWindow target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_answermode_image, "field 'mImageLl' and method 'onSelectImageMode'");
    target.mImageLl = Utils.castView(view, R.id.ll_answermode_image, "field 'mImageLl'", LinearLayout.class);
    view2131362504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectImageMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answermode_voice, "field 'mVoiceLl' and method 'onSelectVoiceMode'");
    target.mVoiceLl = Utils.castView(view, R.id.ll_answermode_voice, "field 'mVoiceLl'", LinearLayout.class);
    view2131362505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectVoiceMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAnswerModePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLl = null;
    target.mVoiceLl = null;

    view2131362504.setOnClickListener(null);
    view2131362504 = null;
    view2131362505.setOnClickListener(null);
    view2131362505 = null;
  }
}
