/*
 * Tab strip for a ViewPager. setViewPager builds one equally weighted TextView per adapter page
 * and listens for page changes. A tab click and a page change both end in select, which recolors
 * and bolds the chosen tab and stores mCurrentPosition. onDraw then draws a 2 dp line under that
 * tab. select casts every child, so the strip must hold only these TextViews.
 */
package com.ralrivel.blessonstu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 登录/注册页的标签栏：每页一个标签（标题取自 PagerAdapter 的 getPageTitle），
 * 选中的标签加粗变色并在下方画指示线，点击标签切换页面。
 */
public class AuthTabs extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#2FA2F6");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * Null until setViewPager is called. Until then, setCurrentItem only updates the tabs.
     */
    private ViewPager mViewPager;
    private int mCurrentPosition;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;

    public AuthTabs(Context context) {
        this(context, null);
    }

    public AuthTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and the indicator line is drawn there.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(COLOR_SELECTED);
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
    }

    /**
     * 绑定ViewPager，按它的页面生成标签
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            // The tabs are built from the adapter, so it must be set before binding.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip evenly between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page the pager already shows, since onPageSelected only reports later changes.
        select(viewPager.getCurrentItem());
    }

    /**
     * 切换到指定页面
     */
    public void setCurrentItem(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
        // When the pager's page changes, select also runs from onPageSelected. Both calls set the
        // same state.
        select(position);
    }

    private void select(int position) {
        mCurrentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.getPaint().setFakeBoldText(selected);
            tab.invalidate();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An out-of-range position returns no child, so no line is drawn.
        View tab = getChildAt(mCurrentPosition);
        if (tab != null) {
            // The line spans the selected tab's left and right edges along the bottom of this
            // view.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
