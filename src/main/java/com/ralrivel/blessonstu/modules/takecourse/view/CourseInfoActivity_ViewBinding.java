/*
 * Assigns CourseInfoActivity's view fields from views found by id under a root view, and routes
 * clicks on the experience text and the buy button to onExperionce and onBuy. unbind reverses this
 * once: it nulls every bound field and detaches both click listeners, and a second call throws.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseInfoActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value means the bindings were already cleared.
     */
    private CourseInfoActivity target;

    /**
     * Kept so that unbind can detach the click listener from the experience view.
     */
    private View view7f0a0544;

    /**
     * Kept so that unbind can detach the click listener from the buy button.
     */
    private View view7f0a009f;

    @UiThread
    public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with a message naming the field if the id is missing or the
        // view has the wrong type.
        target.mCvp = Utils.findRequiredViewAsType(source, R.id.cvp_activity_courseinfo, "field 'mCvp'", CustomViewPager.class);
        target.mRMBTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_courseinfo_rmb, "field 'mRMBTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_courseinfo_price, "field 'mPriceTv'", TextView.class);
        target.mRealPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_courseinfo_real_price, "field 'mRealPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_activity_courseinfo_experionce, "field 'mExperionceTv' and method 'onExperionce'");
        target.mExperionceTv = Utils.castView(view, R.id.tv_activity_courseinfo_experionce, "field 'mExperionceTv'", TextView.class);
        view7f0a0544 = view;
        // The debouncing listener ignores repeat taps in quick succession, so one tap calls
        // onExperionce once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExperionce(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_activity_courseinfo_buy, "field 'mBuyConsultBtn' and method 'onBuy'");
        target.mBuyConsultBtn = Utils.castView(view, R.id.btn_activity_courseinfo_buy, "field 'mBuyConsultBtn'", Button.class);
        view7f0a009f = view;
        // The same debouncing applies to the buy button, so one tap calls onBuy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuy(p0);
            }
        });
        target.courseinfoBottomLl = Utils.findRequiredViewAsType(source, R.id.ll_activity_courseinfo_bottom, "field 'courseinfoBottomLl'", LinearLayout.class);
        target.courseinfoBottomAlreadyLl = Utils.findRequiredViewAsType(source, R.id.ll_activity_courseinfo_bottom_already, "field 'courseinfoBottomAlreadyLl'", LinearLayout.class);
        target.jumpProductBtn = Utils.findRequiredViewAsType(source, R.id.btn_jump_product, "field 'jumpProductBtn'", Button.class);
        target.mTopTab = Utils.findRequiredViewAsType(source, R.id.md_top_tab, "field 'mTopTab'", MagicIndicator.class);
        target.mTopTabBar = Utils.findRequiredViewAsType(source, R.id.ll_top_tab, "field 'mTopTabBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseInfoActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mCvp = null;
        target.mRMBTv = null;
        target.mPriceTv = null;
        target.mRealPriceTv = null;
        target.mExperionceTv = null;
        target.mBuyConsultBtn = null;
        target.courseinfoBottomLl = null;
        target.courseinfoBottomAlreadyLl = null;
        target.jumpProductBtn = null;
        target.mTopTab = null;
        target.mTopTabBar = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view7f0a0544.setOnClickListener(null);
        view7f0a0544 = null;
        view7f0a009f.setOnClickListener(null);
        view7f0a009f = null;
    }
}
