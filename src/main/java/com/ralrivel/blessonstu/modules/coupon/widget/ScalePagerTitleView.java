/*
 * Pager tab title that scales with scroll progress on top of SimplePagerTitleView's own behaviour.
 * Selection itself changes nothing here; the size comes only from onEnter and onLeave.
 */
package com.ralrivel.blessonstu.modules.coupon.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 带缩放效果的SimplePagerTitleView
 */
public class ScalePagerTitleView extends SimplePagerTitleView {
    /**
     * Scale of a title that is fully out of selection; a fully entered title is at 1.0.
     */
    private float mMinScale = 0.85f;

    public ScalePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
    }

    /**
     * Scale rises in a straight line from mMinScale to 1 as enterPercent goes from 0 to 1; at 0.5
     * it is 0.85 + 0.15 × 0.5 = 0.925.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    /**
     * Mirrors onEnter: the scale falls from 1 at leavePercent 0 to 0.85 at 1, passing 0.925 at
     * 0.5.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }
}
