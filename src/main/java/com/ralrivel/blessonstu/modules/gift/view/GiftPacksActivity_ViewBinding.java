/*
 * Binds GiftPacksActivity's annotated fields to views found under a source view and attaches click
 * listeners that forward to its handler methods. The constructor looks up every view up front and
 * fails if any required one is missing. Clickable views are kept in fields so unbind can detach
 * their listeners. unbind may succeed only once and clears both the activity's fields and those
 * listeners.
 */
package com.ralrivel.blessonstu.modules.gift.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

public class GiftPacksActivity_ViewBinding implements Unbinder {
  private GiftPacksActivity target;

  private View moreLessonsView;

  private View phoneNumView;

  private View useCountView;

  @UiThread
  public GiftPacksActivity_ViewBinding(GiftPacksActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftPacksActivity_ViewBinding(final GiftPacksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_gift_moreLessons, "field 'mMoreLessonsLl' and method 'onViewClicked'");
    target.mMoreLessonsLl = Utils.castView(view, R.id.ll_gift_moreLessons, "field 'mMoreLessonsLl'", LinearLayout.class);
    moreLessonsView = view;
    // The debouncing listener collapses rapid repeated taps into one call. Both layouts share
    // onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_phoneNum, "field 'mPhoneNumLl' and method 'onViewClicked'");
    target.mPhoneNumLl = Utils.castView(view, R.id.ll_gift_phoneNum, "field 'mPhoneNumLl'", LinearLayout.class);
    phoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", AeduRecyclerViewHeaderWrapper.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.mNodataParentRl = Utils.findRequiredViewAsType(source, R.id.rl_gift_nodataParent, "field 'mNodataParentRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use_count, "field 'mCountTv' and method 'onUseCountClicked'");
    target.mCountTv = Utils.castView(view, R.id.tv_use_count, "field 'mCountTv'", TextView.class);
    useCountView = view;
    // Unlike the layouts, the count text forwards to onUseCountClicked, which takes no view
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUseCountClicked();
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.ll_gift_bottomParent, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPacksActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoreLessonsLl = null;
    target.mPhoneNumLl = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mNodataParentRl = null;
    target.mCountTv = null;
    target.bottomLl = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener holds through target.
    moreLessonsView.setOnClickListener(null);
    moreLessonsView = null;
    phoneNumView.setOnClickListener(null);
    phoneNumView = null;
    useCountView.setOnClickListener(null);
    useCountView = null;
  }
}
