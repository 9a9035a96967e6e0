/*
 * Binds the activity's code input view by id and clears it on unbind; a missing rl_dialog_input
 * view fails at bind time.
 */
package com.ralrivel.blessonstu.modules.mine.parentcontrol;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.mine.widget.CodeInputLayout;

public class ParentControlLockActivity_ViewBinding implements Unbinder {
  private ParentControlLockActivity target;

  @UiThread
  public ParentControlLockActivity_ViewBinding(ParentControlLockActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the bound
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentControlLockActivity_ViewBinding(ParentControlLockActivity target, View source) {
    this.target = target;

    target.mInputRl = Utils.findRequiredViewAsType(source, R.id.rl_dialog_input, "field 'mInputRl'", CodeInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentControlLockActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputRl = null;
  }
}
