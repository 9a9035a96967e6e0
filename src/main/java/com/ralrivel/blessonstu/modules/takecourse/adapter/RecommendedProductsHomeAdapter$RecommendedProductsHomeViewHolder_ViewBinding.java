/*
 * Connects a RecommendedProductsHomeViewHolder to the views of one inflated item layout and later
 * disconnects it. The constructor looks up each view by id under source, checks its type and
 * stores it in a field of the holder. The container view also gets a debounced click listener that
 * forwards to the holder's startCourseInfoActivity. unbind reverses this: it clears the holder's
 * fields, detaches that listener and drops its own references. The constructor must therefore run
 * before unbind, and unbind succeeds only once.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendedProductsHomeAdapter$RecommendedProductsHomeViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private RecommendedProductsHomeAdapter.RecommendedProductsHomeViewHolder target;

    /**
     * Container view kept only so that unbind can remove the click listener that was set on it.
     */
    private View view7f0a0300;

    @UiThread
    public RecommendedProductsHomeAdapter$RecommendedProductsHomeViewHolder_ViewBinding(final RecommendedProductsHomeAdapter.RecommendedProductsHomeViewHolder target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception Utils raises when the id is absent under
        // source, so a layout without ll_product_container fails here at bind time instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'mContainerll' and method 'startCourseInfoActivity'");
        // castView also checks that the found view really is a LinearLayout before assigning it.
        target.mContainerll = Utils.castView(view, R.id.ll_product_container, "field 'mContainerll'", LinearLayout.class);
        view7f0a0300 = view;
        // DebouncingOnClickListener ignores clicks that come right after one it has just handled,
        // which keeps a quick double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on unchanged; the holder decides what to open from its
                // own bound data.
                target.startCourseInfoActivity(clicked);
            }
        });
        // Each remaining lookup finds the view and checks its type in one call; every id is
        // required, so a missing or differently typed view in the item layout throws rather than
        // binding null.
        target.specialtyTv = Utils.findRequiredViewAsType(source, R.id.tv_product_specialty, "field 'specialtyTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'nameTv'", TextView.class);
        target.specialistCourseLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_specialistCourseLabel, "field 'specialistCourseLabelTv'", TextView.class);
        target.famoursTecherLiveLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_famoursTecherLiveLabel_place, "field 'famoursTecherLiveLabelPlaceTv'", TextView.class);
        target.famoursTecherLiveLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_famoursTecherLiveLabel, "field 'famoursTecherLiveLabelTv'", TextView.class);
        target.practiceCorrectingLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_practiceCorrectingLabel_place, "field 'practiceCorrectingLabelPlaceTv'", TextView.class);
        target.practiceCorrectingLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_practiceCorrectingLabel, "field 'practiceCorrectingLabelTv'", TextView.class);
        target.centralizedAnsweringLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_centralizedAnsweringLabel_place, "field 'centralizedAnsweringLabelPlaceTv'", TextView.class);
        target.centralizedAnsweringLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_centralizedAnsweringLabel, "field 'centralizedAnsweringLabelTv'", TextView.class);
        // Avatar slots must be CircleImageView, not a plain ImageView, or the type check fails.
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

    @Override
    @CallSuper
    public void unbind() {
        RecommendedProductsHomeAdapter.RecommendedProductsHomeViewHolder target = this.target;
        // A second call, or a call after clearing, ends here with an exception instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, which marks this binding as used before any field is
        // touched.
        this.target = null;

        // Nulling every view field stops the holder from keeping references to this layout's
        // views.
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

        // The anonymous listener captures target, so removing it cuts the container's link back to
        // the holder.
        view7f0a0300.setOnClickListener(null);
        view7f0a0300 = null;
    }
}
