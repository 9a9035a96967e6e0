/*
 * Connects ClazzChatActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view, casts it to the field's type, and gives the back and
 * settings views a debouncing listener that calls onViewClicked. It keeps those two views so
 * unbind can remove their listeners. unbind also nulls every bound field and may run only once.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonBaseTextView;

public class ClazzChatActivity_ViewBinding implements Unbinder {
  private ClazzChatActivity target;

  private View backTvView;

  private View settingIvView;

  @UiThread
  public ClazzChatActivity_ViewBinding(ClazzChatActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClazzChatActivity_ViewBinding(final ClazzChatActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the exception thrown when the id is missing from the layout
    // or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_mine_improve_info_back, "field 'mImproveInfoBackTv' and method 'onViewClicked'");
    target.mImproveInfoBackTv = Utils.castView(view, R.id.tv_mine_improve_info_back, "field 'mImproveInfoBackTv'", ImageView.class);
    // Kept only so unbind can detach the listener.
    backTvView = view;
    // Debouncing filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChatTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_clazz_chat_title, "field 'mChatTitleTv'", CommonBaseTextView.class);
    target.mContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mContainerFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clazz_chat_setting, "field 'mIvClazzChatSetting' and method 'onViewClicked'");
    target.mIvClazzChatSetting = Utils.castView(view, R.id.iv_clazz_chat_setting, "field 'mIvClazzChatSetting'", ImageView.class);
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClazzChatActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later call is rejected.
    this.target = null;

    target.mImproveInfoBackTv = null;
    target.mChatTitleTv = null;
    target.mContainerFl = null;
    target.mIvClazzChatSetting = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
  }
}
