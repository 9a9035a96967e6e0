/*
 * Arranges child views in rows from left to right, wrapping to a new row whenever the next child's
 * width plus margins would pass the inner width. onMeasure sizes the layout by walking the
 * children with that wrap rule, summing row heights and keeping the widest row. onLayout repeats
 * the same walk and fills the three parallel row lists. It then places each child using the layout
 * gravity and the child's own vertical gravity, and removes children on rows past mMaxLine.
 * createButton builds styled TextViews, and addLabel adds them with the size and margins read from
 * the constructor's attributes.
 */
package com.meizu.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meizu.common.R;
import com.meizu.common.util.GradientDrawableFactory;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class LabelLayout extends ViewGroup {

    /**
     * Corner radius in pixels, passed to the background drawable made in createButton.
     */
    private int mLabelRadiusCornor;
    /**
     * Template passed to addLabel: width WRAP_CONTENT, height labelHeight, right margin itemMargin
     * and bottom margin lineMargin. Spacing between labels and between rows therefore comes from
     * each child's own margins.
     */
    private LayoutParams mLayoutParams;
    /**
     * On ICS and later START is used, and its horizontal bits equal LEFT, so onLayout treats it as
     * left alignment.
     */
    private int mGravity = (isIcs() ? (Gravity.START | Gravity.TOP) : (Gravity.LEFT | Gravity.TOP));

    /**
     * Parallel lists rebuilt on every onLayout; index n in each describes row n: its views, its
     * tallest outer height and its left offset.
     */
    private final List<List<View>> mLines = new ArrayList<List<View>>();
    private final List<Integer> mLineHeights = new ArrayList<Integer>();
    private final List<Integer> mLineMargins = new ArrayList<Integer>();

    /**
     * Rows with index at or past this value are removed from the layout during onLayout.
     */
    private int mMaxLine = 100;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle is passed as the default style attribute, so a theme attribute can supply
        // defaults for any value not set in XML.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelLayout, defStyle, 0);

        final int labelHeight = a.getDimensionPixelOffset(R.styleable.LabelLayout_labelHeight,
                context.getResources().getDimensionPixelOffset(R.dimen.label_layout_label_height_default));
        final int lineMargin = a.getDimensionPixelOffset(R.styleable.LabelLayout_lineMargin,
                context.getResources().getDimensionPixelOffset(R.dimen.label_layout_line_margin_default));
        final int itemMargin = a.getDimensionPixelOffset(R.styleable.LabelLayout_itemMargin,
                context.getResources().getDimensionPixelOffset(R.dimen.label_layout_item_margin_default));
        mLabelRadiusCornor = a.getDimensionPixelOffset(R.styleable.LabelLayout_labelRadiusCorner,
                context.getResources().getDimensionPixelOffset(R.dimen.label_layout_label_radius_cornor_default));

        mLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, labelHeight);
        mLayoutParams.setMargins(0, 0, itemMargin, lineMargin);

        // All values are already copied into locals and fields, so the TypedArray can be recycled
        // here.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimension set by the superclass is replaced by setMeasuredDimension at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxSelfWidth = 0;
        int maxChildWidth = 0;
        int selfHeight = 0;
        // Available width for rows. If the spec's size is 0, as it can be in UNSPECIFIED mode,
        // every visible child wraps onto its own row.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int width;
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;
        int i;
        int childCount;
        int childWidthSpec;
        int childHeightSpec;
        int widthMode = MeasureSpec
                .getMode(widthMeasureSpec);
        int heightMode = MeasureSpec
                .getMode(heightMeasureSpec);

        int maxHeight = 0;

        LayoutParams lp;

        // maxHeight begins with the vertical padding and is also passed as the height already used
        // to measureChildWithMargins.
        maxHeight += getPaddingTop() + getPaddingBottom();

        childCount = getChildCount();
        for (i = 0; i < childCount; i++) {
            // The last child closes the still-open row, whether it is visible or GONE.
            final boolean shouldLayout = (i == childCount - 1);

            final View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                // This first measurement uses the parent's specs. The measure call below repeats
                // it with specs built from the child's own params, and that second result is the
                // one read.
                measureChildWithMargins(childView, widthMeasureSpec, maxChildWidth, heightMeasureSpec, maxHeight);
                lp = (LayoutParams) childView.getLayoutParams();

                // MATCH_PARENT is -1 and WRAP_CONTENT is -2, so the next branch (lp.width < 0)
                // handles WRAP_CONTENT.
                if (lp.width == LayoutParams.MATCH_PARENT) {
                    width = selfWidth - (lp.leftMargin + lp.rightMargin);
                    childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                } else if (lp.width < 0) {
                    width = selfWidth;
                    childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                } else {
                    width = lp.width;
                    childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                }

                if (lp.height < 0) {
                    // With no height limit, a child that is not a fixed height is measured
                    // UNSPECIFIED with size 0; otherwise the parent height is its upper bound.
                    if (heightMode == MeasureSpec.UNSPECIFIED) {
                        height = 0;
                        childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED);
                    } else {
                        height = heightSize;
                        childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
                    }
                } else {
                    height = lp.height;
                    childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                }
                childView.measure(childWidthSpec, childHeightSpec);

                // From here, width is the child's outer width, margins included, which is what the
                // wrap check compares.
                width = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                // The current row is closed and this child starts the next one. Example: inner
                // width 300, row at 200, child 120 gives 320 > 300, so 200 is kept as a candidate
                // widest row and the new row starts at 120.
                if (maxChildWidth + width > selfWidth) {
                    maxSelfWidth = Math.max(maxSelfWidth, maxChildWidth);
                    maxChildWidth = width;

                    maxHeight += selfHeight;

                    selfHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                } else {
                    maxChildWidth += width;
                    // Within a row, the row height is the tallest outer child height.
                    selfHeight = Math.max(selfHeight, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }

                if (shouldLayout) {
                    maxSelfWidth = Math.max(maxSelfWidth, maxChildWidth);
                    maxHeight += selfHeight;
                }

            } else if (shouldLayout) {
                // When the last child is GONE, the open row still has to be added to the totals.
                maxSelfWidth = Math.max(maxSelfWidth, maxChildWidth);
                maxHeight += selfHeight;
            }
        }

        maxSelfWidth += getPaddingLeft() + getPaddingRight();

        // AT_MOST and UNSPECIFIED both report the content size. Only EXACTLY takes the spec size.
        width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : maxSelfWidth;
        height = heightMode == MeasureSpec.EXACTLY ? heightSize : maxHeight;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getWidth();
        final int height = getHeight();
        final int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int i;

        // The row lists are cleared here, so they hold only this pass's result.
        mLines.clear();
        mLineHeights.clear();
        mLineMargins.clear();

        int lineWidth = 0;
        int totalHeight = 0;
        // contentHeight starts at the top padding, so the vertical gravity below measures against
        // content plus top padding, not bottom padding.
        int contentHeight = getPaddingTop();

        List<View> openLineViews = new ArrayList<View>();

        float widthDelta = 0;
        // Masking keeps only the low horizontal bits. END reduces to RIGHT (factor 1) and CENTER
        // reduces to CENTER_HORIZONTAL (factor 0.5). Anything else gives 0, which means
        // left-aligned.
        int alignmentMode = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        switch (alignmentMode) {
            case Gravity.CENTER_HORIZONTAL:
                widthDelta = 0.5f;
                break;
            case Gravity.RIGHT:
                widthDelta = 1;
                break;
        }

        for (i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                LayoutParams lp = (LayoutParams) childView.getLayoutParams();
                final int ow = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                final int oh = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // Wrapping here is checked against the inner width, the same width that onMeasure
                // uses.
                if (lineWidth + ow > innerWidth) {
                    // The wrap rule matches onMeasure, so rows here agree with the measured
                    // height.
                    mLineHeights.add(totalHeight);
                    mLines.add(openLineViews);
                    // This is the left offset of the line being closed. Example: inner width 300, line
                    // uses 200, centered gives 0.5 * 100 = 50 plus the left padding.
                    mLineMargins.add((int) (widthDelta * (innerWidth - lineWidth)) + getPaddingLeft());
                    contentHeight += totalHeight;
                    totalHeight = 0;
                    lineWidth = 0;
                    openLineViews = new ArrayList<View>();
                }
                lineWidth += ow;
                totalHeight = Math.max(totalHeight, oh);
                openLineViews.add(childView);
            }
        }
        // The final open row is always added, so mLines has at least one entry even with no
        // visible children.
        mLineHeights.add(totalHeight);
        mLines.add(openLineViews);
        mLineMargins.add((int) (widthDelta * (innerWidth - lineWidth)) + getPaddingLeft());
        contentHeight += totalHeight;

        // One offset shifts all rows together. Example: height 500 and contentHeight 300 gives 100
        // when centered or 200 at the bottom. It is negative when the content is taller than the
        // view.
        int verticalGravityMargin = 0;
        final int verticalGravity = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        switch (verticalGravity) {
            case Gravity.CENTER_VERTICAL:
                verticalGravityMargin = (height - contentHeight) / 2;
                break;
            case Gravity.BOTTOM:
                verticalGravityMargin = height - contentHeight;
                break;
        }

        int lineCount = mLines.size();
        // y is the top of the current row. The vertical gravity offset is added on top when each
        // child is placed.
        int y = getPaddingTop();

        for (int line = 0; line < lineCount; line++) {
            int lineHeight = mLineHeights.get(line);
            List<View> lineViews = mLines.get(line);
            int horizontalMargin = mLineMargins.get(line);
            int lineViewCount = lineViews.size();
            for (int j = 0; j < lineViewCount; j++) {
                View view = lineViews.get(j);
                // Children on rows past the limit are detached from this layout, not just hidden,
                // so they must be added again to reappear.
                if (line >= mMaxLine) {
                    removeView(view);
                    continue;
                }
                if (view.getVisibility() == View.GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) view.getLayoutParams();

                // Children matching the parent height are re-measured to fill the line height
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    int childWidthSpec;
                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth - lp.leftMargin - lp.rightMargin,
                                MeasureSpec.EXACTLY);
                    } else if (lp.width < 0) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.AT_MOST);
                    } else {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                    }

                    int childHeightSpec = MeasureSpec.makeMeasureSpec(
                            lineHeight - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY);

                    view.measure(childWidthSpec, childHeightSpec);
                }

                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();

                int childVerticalMargin = 0;
                // The default gravity of -1 fails isVertical, so the child stays at the top of its
                // line. The vertical bits of the gravity are matched against the cases below.
                if (Gravity.isVertical(lp.gravity)) {
                    // Offsets are relative to the row top. Example: row height 40, child height
                    // 30, margins 0 and 4 gives a BOTTOM offset of 6 and a CENTER offset of 3.
                    final int childVerticalGravity = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                    switch (childVerticalGravity) {
                        case Gravity.BOTTOM:
                            childVerticalMargin = lineHeight - childHeight - lp.topMargin - lp.bottomMargin;
                            break;
                        // No need to handle Gravity.TOP, this is the default behavior
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            childVerticalMargin = (lineHeight - childHeight - lp.topMargin - lp.bottomMargin) / 2;
                            break;
                    }
                }

                // horizontalMargin is the running x position in the row, starting at the row's
                // gravity offset.
                int left = horizontalMargin + lp.leftMargin;
                int top = y + lp.topMargin + childVerticalMargin + verticalGravityMargin;
                int right = childWidth + lp.leftMargin + horizontalMargin;
                int bottom = y + childHeight + lp.topMargin + childVerticalMargin + verticalGravityMargin;

                view.layout(left, top, right, bottom);

                // Advance past this child's outer width so the next child starts after its right
                // margin.
                horizontalMargin += childWidth + lp.leftMargin + lp.rightMargin;
            }
            // Removed rows take no vertical space.
            if (line < mMaxLine) {
                y += lineHeight;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Used when checkLayoutParams rejects a child's params; only the width and height are
        // carried over.
        return new LayoutParams(p);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // The MarginLayoutParams constructor reads size and margin attributes; gravity stays -1
        // here.
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills the full width, so it takes a row of its own.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false makes the ViewGroup convert the params through generateLayoutParams, so
        // onMeasure and onLayout can always cast to LayoutParams.
        return p instanceof LayoutParams;
    }

    /**
     * Describes how the childViews are positioned.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setGravity(int gravity) {
        if (mGravity != gravity) {
            // A gravity with no horizontal bits gets a start/left default, so the alignment switch
            // in onLayout always sees a set value.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= (isIcs() ? Gravity.START : Gravity.LEFT);
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                // In the same way, a gravity with no vertical bits gets TOP, which yields a
                // vertical offset of 0.
                gravity |= Gravity.TOP;
            }

            mGravity = gravity;
            // Row offsets are computed in onLayout, so a new layout pass is needed for the change
            // to show.
            requestLayout();
        }
    }

    /**
     * Describes the gravity value of LabelLayout.
     */

    public int getGravity() {
        return mGravity;
    }

    /**
     * Adds a per-child gravity, of which onLayout reads only the vertical bits to place the child
     * inside its row.
     */
    public static class LayoutParams extends MarginLayoutParams {

        /**
         * See {@link android.widget.LinearLayout.LayoutParams#gravity}.
         */
        public int gravity = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }

    public void addLabel(TextView label) {
        // Each label gets the template built in the constructor: a fixed height with item and line
        // spacing as margins.
        addView(label, mLayoutParams);
    }

    public void setMaxLine(int maxLine) {
        // No layout is requested here, so the new limit applies from the next layout pass.
        this.mMaxLine = maxLine;
    }

    public TextView createButton(String title, int buttonColor) {
        // Uses the one color for both color arguments of the background.
        return createButton(title, buttonColor, buttonColor);
    }

    public TextView createButton(String title, int buttonColor, int fillColor) {
        TextView label = new TextView(getContext());
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        int labelInnerSpace = getResources().getDimensionPixelSize(R.dimen.label_layout_label_inner_space_default);
        label.setPadding(labelInnerSpace, 0, labelInnerSpace, 0);
        int textSize = getResources().getDimensionPixelSize(R.dimen.label_layout_label_text_size_default);
        // setTextSize reads its argument as scaled pixels, so the pixel dimension is divided by
        // the density. Example: 42 px at density 3 gives 14.
        label.setTextSize(textSize / getResources().getDisplayMetrics().density);
        label.setSingleLine();

        // The background is a state list from the factory, built from both colors and the corner
        // radius read in the constructor.
        label.setBackgroundDrawable(GradientDrawableFactory.getStateListDrawable(
                getContext(), buttonColor, fillColor, mLabelRadiusCornor));
        label.setTextColor(Color.WHITE);
        label.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        return label;
    }

    private static boolean isIcs() {
        // Gates START versus LEFT for the default and filled-in gravity.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

    }

}
