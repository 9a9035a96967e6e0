/*
 * Wires the member list screen's title text and back row. The constructor finds both in the given
 * root, stores the title in the activity and attaches a debounced click that calls onViewClicked;
 * unbind reverses both steps, once.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonBaseTextView;

/**
 * Butter Knife binding for the member list: the title text, and the back row whose debounced
 * click calls onViewClicked.
 */
public class ClazzChatMembersListActivity_ViewBinding implements Unbinder {
  private ClazzChatMembersListActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View rlBack;

  @UiThread
  public ClazzChatMembersListActivity_ViewBinding(ClazzChatMembersListActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClazzChatMembersListActivity_ViewBinding(final ClazzChatMembersListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvContactsTitle = Utils.findRequiredViewAsType(source, R.id.tv_contacts_title, "field 'mTvContactsTitle'", CommonBaseTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBack = view;
    // DebouncingOnClickListener ignores taps that come right after a click it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzChatMembersListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContactsTitle = null;

    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
