/*
 * Connects a CourseHomeFragment to the views in its layout and wires four of them to click
 * handlers on the fragment. The constructor looks up each view by id inside the source view, casts
 * it to the field's type and assigns it to the fragment. A missing view or a wrong type stops
 * binding with an exception that names the field. unbind must be called once, after which all
 * bound fragment fields are null and the four click listeners are removed.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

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
import com.ralrivel.blessonstu.modules.takecourse.widget.WrapContentHeightGridView;
import com.youth.banner.Banner;

import net.ralrivel.aeduui.widget.xscrollview.AeduXScrollView;
import net.ralrivel.aeduui.widget.xscrollview.AeduXScrollViewFooter;
import net.ralrivel.aeduui.widget.xscrollview.AeduXScrollViewHeader;

public class CourseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CourseHomeFragment target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View understandClickView;

  private View publicClickView;

  private View specialtyClickView;

  private View advertisementClickView;

  @UiThread
  public CourseHomeFragment_ViewBinding(final CourseHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mGroupedProductGv = Utils.findRequiredViewAsType(source, R.id.gv_courseHome_groupedProduct, "field 'mGroupedProductGv'", WrapContentHeightGridView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_course_home_understand, "field 'mUnderstandLl' and method 'onUnderstand'");
    target.mUnderstandLl = Utils.castView(view, R.id.ll_course_home_understand, "field 'mUnderstandLl'", RelativeLayout.class);
    understandClickView = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // re-enabled on a later main-thread pass, so a quick double tap calls onUnderstand once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnderstand(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_home_public, "field 'mPublic' and method 'onPublicCourse'");
    target.mPublic = Utils.castView(view, R.id.ll_course_home_public, "field 'mPublic'", RelativeLayout.class);
    publicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublicCourse(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_course_home_specialty, "field 'mSpecialty' and method 'onSpecialtyCourse'");
    target.mSpecialty = Utils.castView(view, R.id.ll_course_home_specialty, "field 'mSpecialty'", RelativeLayout.class);
    specialtyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpecialtyCourse(v);
      }
    });
    target.mXsv = Utils.findRequiredViewAsType(source, R.id.axsv_takecoursehome, "field 'mXsv'", AeduXScrollView.class);
    target.mXScrollViewHeader = Utils.findRequiredViewAsType(source, R.id.axsvh_takecoursehome, "field 'mXScrollViewHeader'", AeduXScrollViewHeader.class);
    target.mXScrollViewFooter = Utils.findRequiredViewAsType(source, R.id.axsvf_takecoursehome, "field 'mXScrollViewFooter'", AeduXScrollViewFooter.class);
    // The advertisement image is the fourth and last clickable view and routes to
    // onFreeTrailCourse.
    view = Utils.findRequiredView(source, R.id.iv_course_home_hd_course_advertisement, "field 'HDCourseAdvertisementIV' and method 'onFreeTrailCourse'");
    target.HDCourseAdvertisementIV = Utils.castView(view, R.id.iv_course_home_hd_course_advertisement, "field 'HDCourseAdvertisementIV'", ImageView.class);
    advertisementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFreeTrailCourse(v);
      }
    });
    // The remaining views get a field only and no listener, so unbind only has to null them.
    target.mRCVl = Utils.findRequiredViewAsType(source, R.id.ll_recommended_course, "field 'mRCVl'", LinearLayout.class);
    target.mPublicView = Utils.findRequiredView(source, R.id.view_klass_public, "field 'mPublicView'");
    target.mSystemView = Utils.findRequiredView(source, R.id.view_klass_system, "field 'mSystemView'");
    target.mSpecialView = Utils.findRequiredView(source, R.id.view_klass_special, "field 'mSpecialView'");
    target.mRecordInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_record_info, "field 'mRecordInfoTv'", TextView.class);
    target.mTeachaerInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info, "field 'mTeachaerInfoTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHomeFragment target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any later call.
    this.target = null;

    target.mGroupedProductGv = null;
    target.mUnderstandLl = null;
    target.mPublic = null;
    target.mSpecialty = null;
    target.mXsv = null;
    target.mXScrollViewHeader = null;
    target.mXScrollViewFooter = null;
    target.HDCourseAdvertisementIV = null;
    target.mRCVl = null;
    target.mPublicView = null;
    target.mSystemView = null;
    target.mSpecialView = null;
    target.mRecordInfoTv = null;
    target.mTeachaerInfoTv = null;
    target.mBanner = null;

    // Listeners are removed through the kept views rather than the fragment fields, because those
    // fields were set to null just above.
    understandClickView.setOnClickListener(null);
    understandClickView = null;
    publicClickView.setOnClickListener(null);
    publicClickView = null;
    specialtyClickView.setOnClickListener(null);
    specialtyClickView = null;
    advertisementClickView.setOnClickListener(null);
    advertisementClickView = null;
  }
}
