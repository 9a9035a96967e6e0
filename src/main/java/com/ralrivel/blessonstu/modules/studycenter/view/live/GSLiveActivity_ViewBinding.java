/*
 * Binds the live lesson screen's views from its layout onto fields of GSLiveActivity, and wires
 * eight of those views to click handlers on the same activity. The constructor runs once per
 * activity. It looks up each view by id under the given root and fails if a view is absent or of
 * the wrong type. Views that got a listener are also kept in fields here, because unbind must
 * detach those listeners; plain views are stored only on the activity. unbind reverses every step
 * and must be called exactly once, after the constructor.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.ViewStubCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GSLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private GSLiveActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can detach it later;
   * views bound without a listener are not kept here.
   */
  private View teacherAvatarHandlerView;
  private View exitView;
  private View popSendMsgView;
  private View send1View;
  private View send2View;
  private View sendMsgView;
  private View rightTopShadeView;
  private View notStartView;

  /**
   * Uses the window's decor view as the search root, so every id is searched across the whole
   * activity window and the content view has to be set before this runs.
   */
  @UiThread
  public GSLiveActivity_ViewBinding(GSLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each required view under source and throws if an id is missing or the view is not the
   * expected class. The quoted field and method text is what appears in that error, so the layout
   * and the activity fields must agree. Runs on the UI thread.
   */
  @UiThread
  public GSLiveActivity_ViewBinding(final GSLiveActivity target, View source) {
    this.target = target;

    // Reused for each view that also needs a listener: it is found untyped, cast into the activity
    // field, stored here for unbind, and then given its handler.
    View view;
    target.mTouchPadFl = Utils.findRequiredViewAsType(source, R.id.fl_gslive_touchPad, "field 'mTouchPadFl'", FrameLayout.class);
    target.mTopBgRl = Utils.findRequiredViewAsType(source, R.id.rl_gslive_topBg, "field 'mTopBgRl'", RelativeLayout.class);
    target.mBottomBgRl = Utils.findRequiredViewAsType(source, R.id.rl_gslive_bottomBg, "field 'mBottomBgRl'", RelativeLayout.class);
    target.mRightToolBarRl = Utils.findRequiredViewAsType(source, R.id.rl_gslive_rightToolBar, "field 'mRightToolBarRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gslive_teacherAvatarHandler, "field 'mTeacherAvatarHandlerIv' and method 'showTeacherAvatarVideo'");
    target.mTeacherAvatarHandlerIv = Utils.castView(view, R.id.iv_gslive_teacherAvatarHandler, "field 'mTeacherAvatarHandlerIv'", ImageView.class);
    teacherAvatarHandlerView = view;
    // After one debounced click is dispatched, further clicks on any debounced view are ignored
    // until the main thread's queue runs again, so a quick double tap calls showTeacherAvatarVideo
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // showTeacherAvatarVideo and changeViewShow receive the clicked view; the other six
        // handlers are called with no arguments.
        target.showTeacherAvatarVideo(v);
      }
    });
    target.mNotOpenPptTv = Utils.findRequiredViewAsType(source, R.id.tv_gslive_notOpenPpt, "field 'mNotOpenPptTv'", TextView.class);
    target.mNoVideoIv = Utils.findRequiredViewAsType(source, R.id.iv_gslive_noVideo, "field 'mNoVideoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_gslive_exit, "field 'mExitBtn' and method 'exit'");
    target.mExitBtn = Utils.castView(view, R.id.btn_gslive_exit, "field 'mExitBtn'", Button.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    target.mChatLl = Utils.findRequiredViewAsType(source, R.id.ll_gslive_chat, "field 'mChatLl'", LinearLayout.class);
    target.mChatRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_gslive_chat, "field 'mChatRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_gslive_popSendMsg, "field 'popSendMsgBtn' and method 'popSendMsgToolBar'");
    target.popSendMsgBtn = Utils.castView(view, R.id.btn_gslive_popSendMsg, "field 'popSendMsgBtn'", Button.class);
    popSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.popSendMsgToolBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gslive_send1, "field 'send1Btn' and method 'send1'");
    target.send1Btn = Utils.castView(view, R.id.btn_gslive_send1, "field 'send1Btn'", Button.class);
    send1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gslive_send2, "field 'send2Btn' and method 'send2'");
    target.send2Btn = Utils.castView(view, R.id.btn_gslive_send2, "field 'send2Btn'", Button.class);
    send2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send2();
      }
    });
    target.mChatMsgEt = Utils.findRequiredViewAsType(source, R.id.et_gslive_chatMsg, "field 'mChatMsgEt'", EditText.class);
    target.mMsgLimitTv = Utils.findRequiredViewAsType(source, R.id.tv_gslive_msgLimit, "field 'mMsgLimitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gslive_sendMsg, "field 'mSendMsgBtn' and method 'sendMsg'");
    target.mSendMsgBtn = Utils.castView(view, R.id.btn_gslive_sendMsg, "field 'mSendMsgBtn'", Button.class);
    sendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMsg();
      }
    });
    target.mSendMsgToolBarLl = Utils.findRequiredViewAsType(source, R.id.ll_gslive_sendMsgToolBar, "field 'mSendMsgToolBarLl'", LinearLayout.class);
    target.mAvatarCiv = Utils.findRequiredViewAsType(source, R.id.civ_gslive_avatar, "field 'mAvatarCiv'", CircleImageView.class);
    target.mFlowerDescTv = Utils.findRequiredViewAsType(source, R.id.tv_gslive_flowerDesc, "field 'mFlowerDescTv'", TextView.class);
    target.mStartRl = Utils.findRequiredViewAsType(source, R.id.rl_gslive_start, "field 'mStartRl'", RelativeLayout.class);
    target.mToClassTv = Utils.findRequiredViewAsType(source, R.id.tv_gslive_toClass, "field 'mToClassTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_gslive_time, "field 'mTimeTv'", TextView.class);
    target.mConfirmNetTv = Utils.findRequiredViewAsType(source, R.id.tv_gslive_confirmNet, "field 'mConfirmNetTv'", TextView.class);
    target.mBeginLessonBtn = Utils.findRequiredViewAsType(source, R.id.btn_gslive_beginLesson, "field 'mBeginLessonBtn'", Button.class);
    target.mNotStartRl = Utils.findRequiredViewAsType(source, R.id.rl_gslive_notStart, "field 'mNotStartRl'", RelativeLayout.class);
    target.mDocRootRl = Utils.findRequiredViewAsType(source, R.id.rl_root_doc, "field 'mDocRootRl'", RelativeLayout.class);
    target.mRightTopRl = Utils.findRequiredViewAsType(source, R.id.rl_right_top, "field 'mRightTopRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_shade_right_top, "field 'mRightTopShadeRl' and method 'changeViewShow'");
    target.mRightTopShadeRl = Utils.castView(view, R.id.rl_shade_right_top, "field 'mRightTopShadeRl'", RelativeLayout.class);
    rightTopShadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeViewShow(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gslive_notStartExit, "field 'mNotStartBtn' and method 'notStartFinish'");
    target.mNotStartBtn = Utils.castView(view, R.id.btn_gslive_notStartExit, "field 'mNotStartBtn'", Button.class);
    notStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.notStartFinish();
      }
    });
    // These fields hold the stub views themselves, not the layouts they may later inflate into.
    target.mLiveFinishVs = Utils.findRequiredViewAsType(source, R.id.vs_gslive_liveFinish, "field 'mLiveFinishVs'", ViewStubCompat.class);
    target.mFirstUseVs = Utils.findRequiredViewAsType(source, R.id.vs_gslive_firstUse, "field 'mFirstUseVs'", ViewStubCompat.class);
  }

  /**
   * Clears every activity field set by the constructor and detaches all eight listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    GSLiveActivity target = this.target;
    // Takes target into a local and nulls the field before clearing anything, so a second call
    // throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTouchPadFl = null;
    target.mTopBgRl = null;
    target.mBottomBgRl = null;
    target.mRightToolBarRl = null;
    target.mTeacherAvatarHandlerIv = null;
    target.mNotOpenPptTv = null;
    target.mNoVideoIv = null;
    target.mExitBtn = null;
    target.mChatLl = null;
    target.mChatRecyclerView = null;
    target.popSendMsgBtn = null;
    target.send1Btn = null;
    target.send2Btn = null;
    target.mChatMsgEt = null;
    target.mMsgLimitTv = null;
    target.mSendMsgBtn = null;
    target.mSendMsgToolBarLl = null;
    target.mAvatarCiv = null;
    target.mFlowerDescTv = null;
    target.mStartRl = null;
    target.mToClassTv = null;
    target.mTimeTv = null;
    target.mConfirmNetTv = null;
    target.mBeginLessonBtn = null;
    target.mNotStartRl = null;
    target.mDocRootRl = null;
    target.mRightTopRl = null;
    target.mRightTopShadeRl = null;
    target.mNotStartBtn = null;
    target.mLiveFinishVs = null;
    target.mFirstUseVs = null;

    // Each anonymous listener captures the activity, so a listener left on a view would keep the
    // activity reachable; it is removed before the view reference is dropped.
    teacherAvatarHandlerView.setOnClickListener(null);
    teacherAvatarHandlerView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    popSendMsgView.setOnClickListener(null);
    popSendMsgView = null;
    send1View.setOnClickListener(null);
    send1View = null;
    send2View.setOnClickListener(null);
    send2View = null;
    sendMsgView.setOnClickListener(null);
    sendMsgView = null;
    rightTopShadeView.setOnClickListener(null);
    rightTopShadeView = null;
    notStartView.setOnClickListener(null);
    notStartView = null;
  }
}
