/*
 * Connects the course-info fragment's view fields to the views in its layout, and later clears
 * them. The constructor looks up each view by resource id under the given root and stores it in
 * the matching field of the target. unbind sets those same fields back to null and drops the
 * target, so a binding can be released only once.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.widget.AlphaScroolView;
import com.tencent.smtt.sdk.WebView;

public class CourseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks a binding that has already been cleared.
   */
  private CourseInfoFragment target;

  @UiThread
  public CourseInfoFragment_ViewBinding(CourseInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type. The
    // quoted field name labels that error.
    target.mMediafl = Utils.findRequiredViewAsType(source, R.id.fl_course_info_media, "field 'mMediafl'", FrameLayout.class);
    target.mVideoMaskIv = Utils.findRequiredViewAsType(source, R.id.tv_course_info_mask, "field 'mVideoMaskIv'", ImageView.class);
    target.mVideoPlayerIv = Utils.findRequiredViewAsType(source, R.id.iv_course_info_player, "field 'mVideoPlayerIv'", ImageView.class);
    target.mClassLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_course_info_class_label, "field 'mClassLabelTv'", TextView.class);
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.tv_course_info_class_name, "field 'mClassNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_course_info_date, "field 'mDateTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_course_info_time, "field 'mTimeTv'", TextView.class);
    target.mSignUpTv = Utils.findRequiredViewAsType(source, R.id.tv_course_info_sign_up, "field 'mSignUpTv'", TextView.class);
    target.mSignedTv = Utils.findRequiredViewAsType(source, R.id.tv_course_info_signed, "field 'mSignedTv'", TextView.class);
    target.mTeachersRcv = Utils.findRequiredViewAsType(source, R.id.rcv_course_info_teachers, "field 'mTeachersRcv'", RecyclerView.class);
    target.mPresentTv = Utils.findRequiredViewAsType(source, R.id.tv_course_info_present, "field 'mPresentTv'", TextView.class);
    target.mServiceRcv = Utils.findRequiredViewAsType(source, R.id.rcv_course_service, "field 'mServiceRcv'", RecyclerView.class);
    // Must be the Tencent SDK WebView class, not android.webkit.WebView, so the layout has to
    // declare that type for this id.
    target.mInfoWv = Utils.findRequiredViewAsType(source, R.id.wv_course_info, "field 'mInfoWv'", WebView.class);
    target.mRcvsc = Utils.findRequiredViewAsType(source, R.id.rcvsc_course_info, "field 'mRcvsc'", AlphaScroolView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoFragment target = this.target;
    // A second unbind fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the fragment's references to these views.
    target.mMediafl = null;
    target.mVideoMaskIv = null;
    target.mVideoPlayerIv = null;
    target.mClassLabelTv = null;
    target.mClassNameTv = null;
    target.mDateTv = null;
    target.mTimeTv = null;
    target.mSignUpTv = null;
    target.mSignedTv = null;
    target.mTeachersRcv = null;
    target.mPresentTv = null;
    target.mServiceRcv = null;
    target.mInfoWv = null;
    target.mRcvsc = null;
  }
}
