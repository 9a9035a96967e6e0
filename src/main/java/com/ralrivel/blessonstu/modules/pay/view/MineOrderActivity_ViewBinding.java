/*
 * Binds MineOrderActivity's tab strip and order list. Each of the four tabs (all, wait, finish,
 * cancle) has a container, a text and an underline, and all twelve views call the same
 * onViewClicked with the tapped view, so a tap anywhere on a tab reaches the handler. The list
 * views and empty-state views get fields but no click handling here. Every lookup is required and
 * throws on a missing id or wrong type; unbind clears the fields and detaches all twelve
 * listeners, and it may run only once.
 */
package com.ralrivel.blessonstu.modules.pay.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

/**
 * MineOrderActivity的视图绑定：四个标签的容器、文字和下划线都交给onViewClicked
 */
public class MineOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private MineOrderActivity target;

  /**
   * Twelve stored views, one per click target, kept only so unbind can detach their listeners.
   */
  private View view_rl_tag_all;

  private View view_rl_tag_wait;

  private View view_rl_tag_finish;

  private View view_rl_tag_cancle;

  private View view_tv_tag_all;

  private View view_tv_tag_wait;

  private View view_tv_tag_finish;

  private View view_tv_tag_cancle;

  private View view_v_tag_all;

  private View view_v_tag_wait;

  private View view_v_tag_finish;

  private View view_v_tag_cancle;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each tab is bound as container, text, then underline; each view is found once and then cast
    // for its field.
    view = Utils.findRequiredView(source, R.id.rl_tag_all, "field 'mAllRl' and method 'onViewClicked'");
    target.mAllRl = Utils.castView(view, R.id.rl_tag_all, "field 'mAllRl'", RelativeLayout.class);
    view_rl_tag_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can tell a tab's parts apart by id or treat them
        // alike.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_all, "field 'mAllTv' and method 'onViewClicked'");
    target.mAllTv = Utils.castView(view, R.id.tv_tag_all, "field 'mAllTv'", TextView.class);
    view_tv_tag_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_tag_all, "field 'mAllV' and method 'onViewClicked'");
    // The underline is stored as a plain View, so no cast step is needed.
    target.mAllV = view;
    view_v_tag_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wait tab repeats the all tab's pattern: container, text and underline, each with its own
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_tag_wait, "field 'mWaitRl' and method 'onViewClicked'");
    target.mWaitRl = Utils.castView(view, R.id.rl_tag_wait, "field 'mWaitRl'", RelativeLayout.class);
    view_rl_tag_wait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_wait, "field 'mWaitTv' and method 'onViewClicked'");
    target.mWaitTv = Utils.castView(view, R.id.tv_tag_wait, "field 'mWaitTv'", TextView.class);
    view_tv_tag_wait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_tag_wait, "field 'mWaitV' and method 'onViewClicked'");
    target.mWaitV = view;
    view_v_tag_wait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish tab follows the same three-view pattern.
    view = Utils.findRequiredView(source, R.id.rl_tag_finish, "field 'mFinishRl' and method 'onViewClicked'");
    target.mFinishRl = Utils.castView(view, R.id.rl_tag_finish, "field 'mFinishRl'", RelativeLayout.class);
    view_rl_tag_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_finish, "field 'mFinishTv' and method 'onViewClicked'");
    target.mFinishTv = Utils.castView(view, R.id.tv_tag_finish, "field 'mFinishTv'", TextView.class);
    view_tv_tag_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_tag_finish, "field 'mFinishV' and method 'onViewClicked'");
    target.mFinishV = view;
    view_v_tag_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancle tab completes the set of four tabs, again with three listeners.
    view = Utils.findRequiredView(source, R.id.rl_tag_cancle, "field 'mCancleRl' and method 'onViewClicked'");
    target.mCancleRl = Utils.castView(view, R.id.rl_tag_cancle, "field 'mCancleRl'", RelativeLayout.class);
    view_rl_tag_cancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_cancle, "field 'mCancleTv' and method 'onViewClicked'");
    target.mCancleTv = Utils.castView(view, R.id.tv_tag_cancle, "field 'mCancleTv'", TextView.class);
    view_tv_tag_cancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_tag_cancle, "field 'mCancleV' and method 'onViewClicked'");
    target.mCancleV = view;
    view_v_tag_cancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list area gets fields only; its swipe layout, recycler wrapper, has-data and no-data
    // containers and go-purchase button get no click wiring from this binding.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", AeduUISwipeToLoadLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", AeduRecyclerViewHeaderWrapper.class);
    target.mHasDataLl = Utils.findRequiredViewAsType(source, R.id.ll_mine_order_has_data, "field 'mHasDataLl'", LinearLayout.class);
    target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.ll_mine_order_no_data, "field 'mNoDataLl'", LinearLayout.class);
    target.mGoPurchaseBtn = Utils.findRequiredViewAsType(source, R.id.btn_mine_order_no_data_go_purchase, "field 'mGoPurchaseBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderActivity target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the tab and list views.
    target.mAllRl = null;
    target.mAllTv = null;
    target.mAllV = null;
    target.mWaitRl = null;
    target.mWaitTv = null;
    target.mWaitV = null;
    target.mFinishRl = null;
    target.mFinishTv = null;
    target.mFinishV = null;
    target.mCancleRl = null;
    target.mCancleTv = null;
    target.mCancleV = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeTarget = null;
    target.mHasDataLl = null;
    target.mNoDataLl = null;
    target.mGoPurchaseBtn = null;

    // Each anonymous listener holds the activity, so all twelve are removed before their stored
    // views are dropped.
    view_rl_tag_all.setOnClickListener(null);
    view_rl_tag_all = null;
    view_rl_tag_wait.setOnClickListener(null);
    view_rl_tag_wait = null;
    view_rl_tag_finish.setOnClickListener(null);
    view_rl_tag_finish = null;
    view_rl_tag_cancle.setOnClickListener(null);
    view_rl_tag_cancle = null;
    view_tv_tag_all.setOnClickListener(null);
    view_tv_tag_all = null;
    view_tv_tag_wait.setOnClickListener(null);
    view_tv_tag_wait = null;
    view_tv_tag_finish.setOnClickListener(null);
    view_tv_tag_finish = null;
    view_tv_tag_cancle.setOnClickListener(null);
    view_tv_tag_cancle = null;
    view_v_tag_all.setOnClickListener(null);
    view_v_tag_all = null;
    view_v_tag_wait.setOnClickListener(null);
    view_v_tag_wait = null;
    view_v_tag_finish.setOnClickListener(null);
    view_v_tag_finish = null;
    view_v_tag_cancle.setOnClickListener(null);
    view_v_tag_cancle = null;
  }
}
