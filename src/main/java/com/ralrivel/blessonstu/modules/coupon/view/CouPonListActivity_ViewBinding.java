/*
 * Butter Knife binding for the coupon list screen. It looks up the tab indicator, pager and
 * no-network image as required views of the given root and clears them in unbind. The one-argument
 * form uses the window's decor view, so the content view must be set before binding, as
 * CouPonListActivity does before calling ButterKnife.bind.
 */
package com.ralrivel.blessonstu.modules.coupon.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrivel.blessonstu.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @Description : CouponListActivity注入视图Binding
 */

public class CouPonListActivity_ViewBinding implements Unbinder {
    private CouPonListActivity target;

    @UiThread
    public CouPonListActivity_ViewBinding(CouPonListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouPonListActivity_ViewBinding(CouPonListActivity target, View source) {
        this.target = target;

        target.mTypeTab = Utils.findRequiredViewAsType(source, R.id.md_coupon_type_tab, "field 'mTypeTab'", MagicIndicator.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_coupon_type, "field 'mVp'", ViewPager.class);
        target.mNoNetIv = Utils.findRequiredViewAsType(source, R.id.iv_coupon_noNet, "field 'mNoNetIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouPonListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // running twice.
        this.target = null;

        target.mTypeTab = null;
        target.mVp = null;
        target.mNoNetIv = null;
    }
}
