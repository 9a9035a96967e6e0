/*
 * Connects each view field of a recommended-product row holder to the view with the matching ID in
 * the row layout, and later releases those references. ButterKnife.bind, called from the holder's
 * constructor, finds this class by the holder's nested class name and runs the constructor. The
 * constructor writes straight into the holder's package-visible fields. unbind then nulls the same
 * twenty-two fields, and a second unbind call finds no target and throws.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendedProductsAdapter$RecommendedProductsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set in the constructor and cleared by unbind, so null
   * here means the bindings were already released.
   */
  private RecommendedProductsAdapter.RecommendedProductsViewHolder target;

  /**
   * Must run on the UI thread. source is the row's root view, and every lookup searches beneath
   * it, so all twenty-two IDs must exist in the row layout.
   */
  @UiThread
  public RecommendedProductsAdapter$RecommendedProductsViewHolder_ViewBinding(RecommendedProductsAdapter.RecommendedProductsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the requested class, and the
    // quoted text names the field in that error. The holder fields must stay non-private because
    // they are assigned directly from here.
    target.mContainerll = Utils.findRequiredViewAsType(source, R.id.ll_product_container, "field 'mContainerll'", LinearLayout.class);
    target.specialtyTv = Utils.findRequiredViewAsType(source, R.id.tv_product_specialty, "field 'specialtyTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'nameTv'", TextView.class);
    target.specialistCourseLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_specialistCourseLabel, "field 'specialistCourseLabelTv'", TextView.class);
    target.famoursTecherLiveLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_famoursTecherLiveLabel_place, "field 'famoursTecherLiveLabelPlaceTv'", TextView.class);
    target.famoursTecherLiveLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_famoursTecherLiveLabel, "field 'famoursTecherLiveLabelTv'", TextView.class);
    target.practiceCorrectingLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_practiceCorrectingLabel_place, "field 'practiceCorrectingLabelPlaceTv'", TextView.class);
    target.practiceCorrectingLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_practiceCorrectingLabel, "field 'practiceCorrectingLabelTv'", TextView.class);
    target.centralizedAnsweringLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_centralizedAnsweringLabel_place, "field 'centralizedAnsweringLabelPlaceTv'", TextView.class);
    target.centralizedAnsweringLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_centralizedAnsweringLabel, "field 'centralizedAnsweringLabelTv'", TextView.class);
    // Each teacher slot binds an avatar, a name and the LinearLayout that wraps them, so the
    // adapter can hide a whole slot at once.
    target.teacherLeftIv = Utils.findRequiredViewAsType(source, R.id.iv_product_teacher_left, "field 'teacherLeftIv'", CircleImageView.class);
    target.teacherLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_product_teacher_left, "field 'teacherLeftTv'", TextView.class);
    target.teacherLeftLl = Utils.findRequiredViewAsType(source, R.id.ll_product_teacher_left, "field 'teacherLeftLl'", LinearLayout.class);
    target.teacherMiddleIv = Utils.findRequiredViewAsType(source, R.id.iv_product_teacher_middle, "field 'teacherMiddleIv'", CircleImageView.class);
    target.teacherMiddleTv = Utils.findRequiredViewAsType(source, R.id.tv_product_teacher_middle, "field 'teacherMiddleTv'", TextView.class);
    target.teacherMiddleLl = Utils.findRequiredViewAsType(source, R.id.ll_product_teacher_middle, "field 'teacherMiddleLl'", LinearLayout.class);
    target.teacherRightIv = Utils.findRequiredViewAsType(source, R.id.iv_product_teacher_right, "field 'teacherRightIv'", CircleImageView.class);
    target.teacherRightTv = Utils.findRequiredViewAsType(source, R.id.tv_product_teacher_right, "field 'teacherRightTv'", TextView.class);
    target.teacherRightLl = Utils.findRequiredViewAsType(source, R.id.ll_product_teacher_right, "field 'teacherRightLl'", LinearLayout.class);
    target.classLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_class_label, "field 'classLabelTv'", TextView.class);
    target.registredCountTv = Utils.findRequiredViewAsType(source, R.id.tv_product_registred_count, "field 'registredCountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'priceTv'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, so the holder's view references are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendedProductsAdapter.RecommendedProductsViewHolder target = this.target;
    // Once unbind has run, target is null here, so a binding cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any repeated unbind reach the check
    // above.
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views. After this, an
    // update call on the holder would fail on these fields.
    target.mContainerll = null;
    target.specialtyTv = null;
    target.nameTv = null;
    target.specialistCourseLabelTv = null;
    target.famoursTecherLiveLabelPlaceTv = null;
    target.famoursTecherLiveLabelTv = null;
    target.practiceCorrectingLabelPlaceTv = null;
    target.practiceCorrectingLabelTv = null;
    target.centralizedAnsweringLabelPlaceTv = null;
    target.centralizedAnsweringLabelTv = null;
    target.teacherLeftIv = null;
    target.teacherLeftTv = null;
    target.teacherLeftLl = null;
    target.teacherMiddleIv = null;
    target.teacherMiddleTv = null;
    target.teacherMiddleLl = null;
    target.teacherRightIv = null;
    target.teacherRightTv = null;
    target.teacherRightLl = null;
    target.classLabelTv = null;
    target.registredCountTv = null;
    target.priceTv = null;
  }
}
