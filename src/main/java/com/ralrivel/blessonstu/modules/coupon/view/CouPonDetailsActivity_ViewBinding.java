/*
 * Butter Knife binding that fills the details screen's nine view fields from a root view and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. Every lookup is required: a missing id or a view of the
 * wrong type throws, and the message names the field.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

public class CouPonDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a repeated unbind is detected.
     */
    private CouPonDetailsActivity target;

    @UiThread
    public CouPonDetailsActivity_ViewBinding(CouPonDetailsActivity target) {
        // Delegates to the two-argument constructor so that all lookups happen in one place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouPonDetailsActivity_ViewBinding(CouPonDetailsActivity target, View source) {
        this.target = target;

        target.mControlContent = Utils.findRequiredViewAsType(source, R.id.ll_control_content, "field 'mControlContent'", LinearLayout.class);
        target.mCouponDetailsBackBtn = Utils.findRequiredViewAsType(source, R.id.back_coupon_details_btn, "field 'mCouponDetailsBackBtn'", RelativeLayout.class);
        target.mDetailsRcView = Utils.findRequiredViewAsType(source, R.id.rv_coupon_details_list, "field 'mDetailsRcView'", RecyclerView.class);
        target.mDayControl = Utils.findRequiredViewAsType(source, R.id.ll_day_control, "field 'mDayControl'", LinearLayout.class);
        target.mSchoolType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_schoolType, "field 'mSchoolType'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_endTime, "field 'mEndTime'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_Money, "field 'mMoney'", TextView.class);
        target.mSurplusTab = Utils.findRequiredViewAsType(source, R.id.ll_surplus_tab, "field 'mSurplusTab'", LinearLayout.class);
        target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mNoDataLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy before clearing the reference, so the fields below can still be reset
        // through it.
        CouPonDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second call throws instead of running
        // again. Nulling each field afterwards stops the activity from holding the views.
        this.target = null;

        target.mControlContent = null;
        target.mCouponDetailsBackBtn = null;
        target.mDetailsRcView = null;
        target.mDayControl = null;
        target.mSchoolType = null;
        target.mEndTime = null;
        target.mMoney = null;
        target.mSurplusTab = null;
        target.mNoDataLl = null;
    }
}
