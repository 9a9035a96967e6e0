/*
 * Connects a ParentControlActivitiy's view fields to views found under a root view, routes three
 * clicks to its handlers, and undoes all of it in unbind. The constructor fills every field in one
 * pass. A missing id or a view of the wrong type makes the lookup fail at once, instead of leaving
 * a null field. The three clickable views are also kept here, because unbind needs them to detach
 * their listeners after the activity's own fields are cleared. unbind may run only once per
 * binding.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class ParentControlActivitiy_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ParentControlActivitiy target;

  /**
   * This field and the two below are kept only so unbind can remove the listener set on each view.
   */
  private View view7f090178;

  private View view7f090294;

  private View view7f090077;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs.
   */
  @UiThread
  public ParentControlActivitiy_ViewBinding(ParentControlActivitiy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentControlActivitiy_ViewBinding(final ParentControlActivitiy target, View source) {
    this.target = target;

    View view;
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'mArrowIv'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTitleTvTv = Utils.findRequiredViewAsType(source, R.id.tv_control_title_tv, "field 'mTitleTvTv'", TextView.class);
    target.mControlIv = Utils.findRequiredViewAsType(source, R.id.iv_parent_control, "field 'mControlIv'", ImageView.class);
    target.mLockIv = Utils.findRequiredViewAsType(source, R.id.iv_time_lock, "field 'mLockIv'", ImageView.class);
    target.mLockTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_time_lock_title, "field 'mLockTitleTv'", TextView.class);
    // Looked up untyped first because the same view is both cast into a field and given a click
    // listener. The description names both uses, so a failure message says what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_time_lock_arrow, "field 'mLockArrowIv' and method 'onViewClicked'");
    target.mLockArrowIv = Utils.castView(view, R.id.iv_time_lock_arrow, "field 'mLockArrowIv'", ImageView.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's one handler can tell this arrow apart from the
        // time text below, which shares the same handler.
        target.onViewClicked(p0);
      }
    });
    target.mClockIv = Utils.findRequiredViewAsType(source, R.id.iv_time_clock, "field 'mClockIv'", ImageView.class);
    target.mClockTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_time_clock_title, "field 'mClockTitleTv'", TextView.class);
    target.mClockChangerIv = Utils.findRequiredViewAsType(source, R.id.iv_time_clock_changer, "field 'mClockChangerIv'", ImageView.class);
    target.mPayIv = Utils.findRequiredViewAsType(source, R.id.iv_icon_pay, "field 'mPayIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'mTitleTv'", TextView.class);
    target.mChangerIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_changer, "field 'mChangerIv'", ImageView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.ll_control_content, "field 'mContentLl'", LinearLayout.class);
    target.mPassTv = Utils.findRequiredViewAsType(source, R.id.tv_control_pass, "field 'mPassTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_control_timeShow, "field 'mTimeShowTv' and method 'onViewClicked'");
    target.mTimeShowTv = Utils.castView(view, R.id.tv_control_timeShow, "field 'mTimeShowTv'", TextView.class);
    view7f090294 = view;
    // Debounced like the arrow listener, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_control_changeParentCode, "field 'mChangeParentCodeRl' and method 'changeParentCode'");
    target.mChangeParentCodeRl = Utils.castView(view, R.id.rl_control_changeParentCode, "field 'mChangeParentCodeRl'", RelativeLayout.class);
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, this one takes no view argument.
        target.changeParentCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentControlActivitiy target = this.target;
    // A second call fails here rather than silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the activity.
    this.target = null;

    // Nulling these fields drops the activity's references to the layout's views.
    target.mArrowIv = null;
    target.mTvTitle = null;
    target.mTitleTvTv = null;
    target.mControlIv = null;
    target.mLockIv = null;
    target.mLockTitleTv = null;
    target.mLockArrowIv = null;
    target.mClockIv = null;
    target.mClockTitleTv = null;
    target.mClockChangerIv = null;
    target.mPayIv = null;
    target.mTitleTv = null;
    target.mChangerIv = null;
    target.mContentLl = null;
    target.mPassTv = null;
    target.mTimeShowTv = null;
    target.mChangeParentCodeRl = null;

    // Each anonymous listener captures the activity as target. Without detaching them, a view kept
    // alive elsewhere would keep the activity alive too.
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
