/*
 * Connects a recommended-product row's view holder to the views inside its item layout. The
 * constructor looks up each required view by resource id and stores it in the matching holder
 * field. It also attaches a debounced click handler to the container, which calls the holder's
 * startCourseInfoActivity. unbind undoes this once: it nulls every field the constructor set and
 * removes the click handler, and a second call throws.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one holder, and it must be built after the holder's item view is inflated,
 * because every lookup runs against that view.
 */
public class HomeRecommendedProductsAdapter$HomeRecommendedProductsViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets this to null, so the field also marks whether bindings
     * were already cleared.
     */
    private HomeRecommendedProductsAdapter.HomeRecommendedProductsViewHolder target;

    /**
     * The container is kept here as well because unbind nulls the holder's own field before it
     * removes the click listener.
     */
    private View containerView;

    @UiThread
    public HomeRecommendedProductsAdapter$HomeRecommendedProductsViewHolder_ViewBinding(final HomeRecommendedProductsAdapter.HomeRecommendedProductsViewHolder target, View source) {
        this.target = target;

        View view;
        // This throws if the id is absent from the layout. The quoted text names the field and the
        // method only for that error message.
        view = Utils.findRequiredView(source, R.id.ll_product_container, "field 'mContainerll' and method 'startCourseInfoActivity'");
        target.mContainerll = Utils.castView(view, R.id.ll_product_container, "field 'mContainerll'", LinearLayout.class);
        containerView = view;
        // The anonymous listener captures target, so the container view keeps the holder reachable
        // until unbind removes the listener. The debouncing keeps a quick burst of taps from each
        // calling startCourseInfoActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startCourseInfoActivity(p0);
            }
        });
        // Each lookup both finds and casts the view, and fails if the id is missing or the view
        // has another type. A mismatch between the layout and these fields therefore shows up as
        // soon as a row is bound.
        target.specialtyTv = Utils.findRequiredViewAsType(source, R.id.tv_product_specialty, "field 'specialtyTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'nameTv'", TextView.class);
        target.specialistCourseLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_specialistCourseLabel, "field 'specialistCourseLabelTv'", TextView.class);
        target.famoursTecherLiveLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_famoursTecherLiveLabel_place, "field 'famoursTecherLiveLabelPlaceTv'", TextView.class);
        target.famoursTecherLiveLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_famoursTecherLiveLabel, "field 'famoursTecherLiveLabelTv'", TextView.class);
        target.practiceCorrectingLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_practiceCorrectingLabel_place, "field 'practiceCorrectingLabelPlaceTv'", TextView.class);
        target.practiceCorrectingLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_practiceCorrectingLabel, "field 'practiceCorrectingLabelTv'", TextView.class);
        target.centralizedAnsweringLabelPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_centralizedAnsweringLabel_place, "field 'centralizedAnsweringLabelPlaceTv'", TextView.class);
        target.centralizedAnsweringLabelTv = Utils.findRequiredViewAsType(source, R.id.tv_product_centralizedAnsweringLabel, "field 'centralizedAnsweringLabelTv'", TextView.class);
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
        HomeRecommendedProductsAdapter.HomeRecommendedProductsViewHolder target = this.target;
        // A second call finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call reaches the guard above.
        this.target = null;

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

        // Removing the listener breaks the link from the container view back to the holder.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
