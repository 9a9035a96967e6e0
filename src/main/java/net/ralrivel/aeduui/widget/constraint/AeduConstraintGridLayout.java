/*
 * Arranges its children in a grid of equal cells whose size and column count come from the
 * children's own sizes, the offered width and optional XML limits. onMeasure sizes the cells and
 * counts the columns and rows into fields, and onLayout reads those fields to place each child row
 * by row by gravity mode. setSingleLine can collapse the view to one row's height, optionally
 * animating it, and onMeasure follows the animated value while the animator runs.
 */
package net.ralrivel.aeduui.widget.constraint;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.ralrivel.aeduui.R;

/**
 * 根据约束条件
 * 宽 取child 最大宽 不能小于 minGridWidth 同时不能大于 maxGridWidth
 *
 */
public class AeduConstraintGridLayout extends FrameLayout{
    /**
     * Values accepted for mGravity, read from the gravity attribute and matched by the switch in
     * onLayout; with any other value onLayout positions no child.
     */
    public static final int LEFT=0;//左
    public static final int CENTER=1;//居中
    public static final int RIGHT=2;//右
    public static final int JUSTIFY=3;//平均分配  两端对齐
    //布局完成后的监听
    private OnLayoutCompleteListener mOnLayoutCompleteListener;
    //是否铺满 y 平均分配时
    private boolean fillGridViewPort=false;
    //单元格最小宽高 最大宽高
    private int mMinGridWidth = -1, mMaxGridWidth = -1,
            mMinGridHeight = -1, mMaxGridHeight = -1;
    //子元素最小列数 最大列数
    private int mMinColCount = -1, mMaxColCount = -1;
    //单元格宽高
    private int mGridWidth = -1, mGridHeight = -1;
    //单元格间距
    private int mHorizontalSpacing = 0, mVerticalSpacing = 0;
    //单元格的宽高比
    private float mGridRatio = -1f;
    //单元格的对齐方式
    private int mGravity=JUSTIFY;//默认平分
    //固定行数
    private int mRowCount=-1;
    //固定列数
    private int mColCount=-1;
    //当前动画高度
    private int mCurrentAnimatedHeight=0;
    //单行模式
    private boolean isSingleLine=false;
    //是否获取了焦点
    private boolean hasWindowFocus=false;
    //初始化是的高度
    private int mOriginHeight=0;
    //是否在执行动画
    private boolean isAnimating=false;
    public AeduConstraintGridLayout(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public AeduConstraintGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    public AeduConstraintGridLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(Context context, @Nullable AttributeSet attrs) {
        // Without attributes every field keeps its default: -1 leaves a limit unset, spacing is 0
        // and gravity is JUSTIFY.
        if(null!=attrs){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AeduConstraintGridLayout);
            fillGridViewPort=typedArray.getBoolean(R.styleable.AeduConstraintGridLayout_fillGridViewPort,fillGridViewPort);
            mMinGridWidth = typedArray.getDimensionPixelSize(R.styleable.AeduConstraintGridLayout_minGridWidth, mMinGridWidth);
            mMaxGridWidth = typedArray.getDimensionPixelSize(R.styleable.AeduConstraintGridLayout_maxGridWidth, mMaxGridWidth);
            // A max of 0 or less counts as unset, and a set max below the min is raised to it,
            // e.g. min 120 and max 80 leave both at 120. Heights and column counts get the same
            // treatment below.
            if (0 < mMaxGridWidth && mMinGridWidth > mMaxGridWidth) {
                mMaxGridWidth = mMinGridWidth;
            }

            mMinGridHeight = typedArray.getDimensionPixelSize(R.styleable.AeduConstraintGridLayout_minGridHeight, mMinGridHeight);
            mMaxGridHeight = typedArray.getDimensionPixelSize(R.styleable.AeduConstraintGridLayout_maxGridHeight, mMaxGridHeight);
            if (0 < mMaxGridHeight && mMinGridHeight > mMaxGridHeight) {
                mMaxGridHeight = mMinGridHeight;
            }

            mMinColCount = typedArray.getInt(R.styleable.AeduConstraintGridLayout_minColCount, mMinColCount);
            mMaxColCount = typedArray.getInt(R.styleable.AeduConstraintGridLayout_maxColCount, mMaxColCount);
            if (0 < mMaxColCount && mMinColCount > mMaxColCount) {
                mMaxColCount = mMinColCount;
            }

            mHorizontalSpacing = typedArray.getDimensionPixelSize(R.styleable.AeduConstraintGridLayout_horizontalSpacing, mHorizontalSpacing);
            mVerticalSpacing = typedArray.getDimensionPixelSize(R.styleable.AeduConstraintGridLayout_verticalSpacing, mVerticalSpacing);

            // Height-to-width ratio of a cell; any positive value makes onMeasure derive the cell
            // height from the width instead of from the children.
            mGridRatio = typedArray.getFloat(R.styleable.AeduConstraintGridLayout_gridRatio, mGridRatio);

            mGravity= typedArray.getInt(R.styleable.AeduConstraintGridLayout_gravity,mGravity);

            typedArray.recycle();
        }
    }


    /**
     * 获取实际列数：child总数与列数中的较小值
     * @return
     */
    private int getRealColCount(){
        // Caps the column count by the number of children, e.g. 2 children in a 4-column grid give
        // 2; onLayout's guard and layoutJustify's single-column check use it.
        return getChildCount()<mColCount?getChildCount():mColCount;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Recorded so setSingleLine animates only while the window has focus.
        this.hasWindowFocus=hasWindowFocus;
    }

    /**
     * 设置是否单行
     * @param singleLine
     * @param animation 是否执行动画
     */
    public void setSingleLine(boolean singleLine,boolean animation) {
        isSingleLine = singleLine;
        if(hasWindowFocus&&animation){
            // Runs between the full-rows height and one row's height as stored by the latest
            // onMeasure, so a measure pass must come first. While isAnimating is true, onMeasure
            // reports mCurrentAnimatedHeight, which each update sets before requesting layout;
            // after the end, isSingleLine decides the height.
            ValueAnimator valueAnimator=ValueAnimator.ofInt(isSingleLine?new int[]{mOriginHeight,mGridHeight}:new int[]{mGridHeight,mOriginHeight});
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating=true;
                    // Holds the current height until the first update supplies an animated value.
                    mCurrentAnimatedHeight=getMeasuredHeight();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimating=false;
                    mCurrentAnimatedHeight=getMeasuredHeight();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mCurrentAnimatedHeight=(int)animation.getAnimatedValue();
                    requestLayout();
                }
            });

            valueAnimator.start();
        }else {
            // Without focus or animation the height switches at the next measure pass.
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children the view measures 0 by 0 and returns before touching the stored cell
        // values, so the getters keep their previous results.
        if (0 == getChildCount()) {
            setMeasuredDimension(0, 0);
            return;
        }

        int gridMaxWidth = 0, gridMaxHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            // The first pass measures each visible child at its natural size. A GONE child is not
            // re-measured, but its last measured size still enters the maxima.
            if (child.getVisibility() != View.GONE)
                child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            gridMaxWidth = Math.max(gridMaxWidth, child.getMeasuredWidth());
            gridMaxHeight = Math.max(gridMaxHeight, child.getMeasuredHeight());
        }
        // If the widest or tallest child has no size, the stored counts are zeroed so onLayout's
        // guard skips positioning.
        if (0 >= gridMaxWidth || 0 >= gridMaxHeight) {
            mGridWidth = 0;
            mGridHeight = 0;
            mRowCount = 0;
            mColCount = 0;

            setMeasuredDimension(0, 0);
            return;
        }


        mGridWidth = gridMaxWidth;
        // The min applies when it is 0 or more and the max only above 0. Applied in this order,
        // the max wins if the min exceeds it, which the setters allow since they skip init's
        // reconciliation.
        if (0 <= mMinGridWidth && mGridWidth < mMinGridWidth)
            mGridWidth = mMinGridWidth;
        if (0 < mMaxGridWidth && mGridWidth > mMaxGridWidth)
            mGridWidth = mMaxGridWidth;

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // With an UNSPECIFIED width the view is one cell wide, giving one column; otherwise the
        // cell is shrunk to fit the offered width.
        if (MeasureSpec.EXACTLY != widthMode && MeasureSpec.AT_MOST != widthMode) {
            width = mGridWidth;
        }
        if (mGridWidth > width) {
            mGridWidth = width;
        }

        // n columns need n*cell+(n-1)*spacing, so adding one spacing to the width makes a plain
        // division, e.g. width 1000, cell 200, spacing 20 gives 1020/220 = 4.
        mColCount = (0 == mGridWidth + mHorizontalSpacing) ? 1 : (width + mHorizontalSpacing) / (mGridWidth + mHorizontalSpacing);
        if (0 < mMaxColCount && mColCount > mMaxColCount) {
            mColCount = mMaxColCount;
        }

        // Forcing the minimum column count shrinks the cell to fit, e.g. min 5 at width 1000 and
        // spacing 20 gives (1000-80)/5 = 184.
        if (0 < mMinColCount && mColCount < mMinColCount) {
            mColCount = mMinColCount;
            mGridWidth = (width - mHorizontalSpacing * (mColCount - 1)) / mColCount;
        }
        if(JUSTIFY==mGravity&&fillGridViewPort){
            // Cells widen to fill the row exactly, e.g. 4 columns at width 1000 and spacing 20
            // give (1000-60)/4 = 235, which leaves layoutJustify a gap equal to the spacing.
            mGridWidth=(int)((1.0f*(width-(mColCount-1)*mHorizontalSpacing))/mColCount);
        }


        // Rounds up, e.g. 10 children in 4 columns give 2, then 3 rows; GONE children are counted
        // too.
        mRowCount = getChildCount() / mColCount;
        if (mRowCount * mColCount != getChildCount())
            mRowCount++;

        int gridHeight = gridMaxHeight;
        // The second pass measures children against the final cell width so wrapped content can
        // grow taller; the tallest result, never less than the first-pass maximum, becomes the
        // cell height.
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != View.GONE)
                child.measure(
                        View.MeasureSpec.makeMeasureSpec(mGridWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.UNSPECIFIED
                );

            gridHeight = Math.max(gridHeight, child.getMeasuredHeight());


        }
        mGridHeight =gridHeight;
        if (0 <= mMinGridHeight && mGridHeight < mMinGridHeight)
            mGridHeight = mMinGridHeight;
        if (0 < mMaxGridHeight && mGridHeight > mMaxGridHeight)
            mGridHeight = mMaxGridHeight;

        if (0 < mGridRatio) {
            // A positive ratio overrides the clamped height, rounded to nearest: cell 235 with
            // ratio 0.5 gives (int)118.0 = 118.
            mGridHeight = (int) (0.5f + mGridWidth * mGridRatio);
        }
        //保存初始状况下高度
        mOriginHeight=mRowCount*mGridHeight+(mRowCount-1)*mVerticalSpacing;
        // Every non-GONE child is then measured to exactly one cell, the size onLayout gives it.
        measureChildren(
                MeasureSpec.makeMeasureSpec(mGridWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mGridHeight, View.MeasureSpec.EXACTLY)
        );

        // The parent's height spec is not consulted. The height is the animated value while
        // animating, one cell in single-line mode, or the full stack, e.g. 3 rows of 118 with
        // spacing 10 give 374.
        if(!isAnimating){
            if(isSingleLine){
                setMeasuredDimension(width,  mGridHeight);
            }else {
                setMeasuredDimension(width,  mRowCount * mGridHeight + (mRowCount - 1) * mVerticalSpacing);
            }
        }else {
           setMeasuredDimension(width,mCurrentAnimatedHeight);
        }
        mCurrentAnimatedHeight=getMeasuredHeight();
    }

    /**
     * Depth-first search that returns the view itself if it is a TextView (subclasses included),
     * otherwise the first TextView among its descendants in child order, or null.
     */
    private TextView findTextView(View view){
        if (view instanceof TextView) {
            return (TextView) view;
        } else if(view instanceof ViewGroup){
            for(int i=0;i<((ViewGroup)view).getChildCount();i++){
                View childView=findTextView(((ViewGroup)view).getChildAt(i));
                if (childView instanceof TextView) {
                    return (TextView) childView;
                }
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The counts come from the last onMeasure; zero rows or columns means nothing was sized,
        // so no child is placed and the listener is not called.
        if (0 == getRealColCount() || 0 == mRowCount
                || 0 == getChildCount())
            return;

        // Children are positioned in this view's own coordinates, so the bounds passed on are not
        // used for placement.
        switch (mGravity){
            case LEFT:
                layoutLeft(left, top, right, bottom);
                break;
            case RIGHT:
                layoutRight(left, top, right, bottom);
                break;
            case CENTER:
                layoutCenter(left, top, right, bottom);
                break;
            case JUSTIFY:
                layoutJustify(left, top, right, bottom);
                break;
        }
        invalidate();
        // Notified after every layout pass that gets past the guard, whether or not anything
        // changed.
        if(null!=mOnLayoutCompleteListener){
            mOnLayoutCompleteListener.onLayoutComplete();
        }
    }

    /**
     * 左对齐
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private void layoutLeft(int left, int top, int right, int bottom) {
        int childWidth = mGridWidth;
        int childHeight = mGridHeight;
        int horizontalGap = mHorizontalSpacing;
        int verticalGap = mVerticalSpacing;
        int realColCount = mColCount;
        int realRowCount=mRowCount;

        // Children fill the grid row by row at index row*cols+col; getChildAt returns null past
        // the last child, which ends both loops. With cells of 200x118 and spacing 20/10, column 2
        // of row 1 starts at (440, 128).
        for(int row=0;row<realRowCount;row++) {
            View childView=null;
            for (int colIndex = 0; colIndex < realColCount; colIndex++) {
                childView = getChildAt(row * realColCount + colIndex);
                if (null == childView)
                    break;

                int childLeftOffset = (childWidth + horizontalGap) * colIndex ;
                int childTopOffset = (childHeight + verticalGap) * row ;

                layoutChild(
                        childView,
                        childLeftOffset, childTopOffset,
                        childLeftOffset + childWidth, childTopOffset + childHeight
                );
            }
            if (null == childView)
                break;
        }
    }

    /**
     * 居中
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private void layoutCenter(int left, int top, int right, int bottom) {
        int childWidth = mGridWidth;
        int childHeight = mGridHeight;
        int horizontalGap = mHorizontalSpacing;
        int verticalGap = mVerticalSpacing;
        int realColCount = mColCount;
        int realRowCount=mRowCount;
        // Centers the block of full columns, e.g. width 1000, 4 cells of 200, spacing 20:
        // (1000-800-60)/2 = 70. A short last row starts at the same left edge as the rows above.
        int leftDis=(getMeasuredWidth()-realColCount*childWidth-(realColCount-1)*horizontalGap)/2;
        for(int row=0;row<realRowCount;row++) {
            View childView=null;
            for (int colIndex = 0; colIndex < realColCount; colIndex++) {
                childView = getChildAt(row * realColCount + colIndex);
                if (null == childView)
                    break;

                int childLeftOffset =leftDis+ (childWidth + horizontalGap) * colIndex ;
                int childTopOffset = (childHeight + verticalGap) * row ;

                layoutChild(
                        childView,
                        childLeftOffset, childTopOffset,
                        childLeftOffset + childWidth, childTopOffset + childHeight
                );
            }
            if (null == childView)
                break;
        }
    }

    /**
     * 右对齐
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private void layoutRight(int left, int top, int right, int bottom) {
        int childWidth = mGridWidth;
        int childHeight = mGridHeight;
        int horizontalGap = mHorizontalSpacing;
        int verticalGap = mVerticalSpacing;
        int realColCount = mColCount;
        int realRowCount=mRowCount;
        // Same offset without halving, so the last full column ends at the right edge: 140 in the
        // example above.
        int leftDis=getMeasuredWidth()-realColCount*childWidth-(realColCount-1)*horizontalGap;
        for(int row=0;row<realRowCount;row++) {
            View childView=null;
            for (int colIndex = 0; colIndex < realColCount; colIndex++) {
                childView = getChildAt(row * realColCount + colIndex);
                if (null == childView)
                    break;

                int childLeftOffset =leftDis+ (childWidth + horizontalGap) * colIndex ;
                int childTopOffset = (childHeight + verticalGap) * row ;

                layoutChild(
                        childView,
                        childLeftOffset, childTopOffset,
                        childLeftOffset + childWidth, childTopOffset + childHeight
                );
            }
            if (null == childView)
                break;
        }
    }

    /**
     *平均分配
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    private void layoutJustify(int left, int top, int right, int bottom) {
        int childWidth = mGridWidth;
        int childHeight = mGridHeight;
        int horizontalGap = mHorizontalSpacing;
        int verticalGap = mVerticalSpacing;
        int realColCount = mColCount;
        int realRowCount=mRowCount;

        // Spare width is spread between columns, never below the set spacing, e.g. (1000-4*200)/3
        // = 66. With one real column the gap is 0, but leftDis centers only when mColCount is 1,
        // so a lone child in a wider grid sits at the left.
        horizontalGap=Math.max((1==getRealColCount())?0:(getMeasuredWidth()-realColCount*childWidth)/(realColCount-1),mHorizontalSpacing);
        // Same rule vertically; when the measured height equals the stacked rows, the result is
        // exactly mVerticalSpacing.
        verticalGap=Math.max((1==realRowCount)?0:(getMeasuredHeight()-realRowCount*childHeight)/(realRowCount-1),mVerticalSpacing);
        int leftDis=(realColCount==1)?(getMeasuredWidth()-childWidth)/2:0;
        for(int row=0;row<realRowCount;row++) {
            View childView=null;
            for (int colIndex = 0; colIndex < realColCount; colIndex++) {
                childView = getChildAt(row * realColCount + colIndex);
                if (null == childView)
                    break;

                int childLeftOffset =leftDis+ (childWidth + horizontalGap) * colIndex ;
                int childTopOffset = (childHeight + verticalGap) * row ;

                layoutChild(
                        childView,
                        childLeftOffset, childTopOffset,
                        childLeftOffset + childWidth, childTopOffset + childHeight
                );
            }
            if (null == childView)
                break;
        }
    }


    /**
     * Protected so a subclass can change how each cell is placed; coordinates are relative to this
     * layout.
     */
    protected void layoutChild(View childView, int left, int top, int right, int bottom) {
        childView.layout(left, top, right, bottom);
    }

    /**
     * 设置最小宽度
     * @param minGridWidth
     */
    public void setMinGridWidth(int minGridWidth) {
        // The setters store the value without checking it against its counterpart, then request a
        // new measure and redraw.
        mMinGridWidth = minGridWidth;
        requestLayout();
        invalidate();
    }

    /**
     * 设置最大宽度
     * @param maxGridWidth
     */
    public void setMaxGridWidth(int maxGridWidth) {
        this.mMaxGridWidth = maxGridWidth;
        requestLayout();
        invalidate();
    }

    /**
     * 设置最小高度
     * @param minGridHeight
     */
    public void setMinGridHeight(int minGridHeight) {
        this.mMinGridHeight = minGridHeight;
        requestLayout();
        invalidate();
    }

    /**
     * 设置最大高度
     * @param maxGridHeight
     */
    public void setMaxGridHeight(int maxGridHeight) {
        this.mMaxGridHeight = maxGridHeight;
        requestLayout();
        invalidate();
    }

    /**
     * 获取item宽度
     * @return
     */
    public int getGridWidth() {
        // These getters return values from the last measure pass: -1 before any, 0 after children
        // with no size.
        return mGridWidth;
    }

    /**
     * 获取item高度
     * @return
     */
    public int getGridHeight() {
        return mGridHeight;
    }

    /**
     * 获取行数
     * @return
     */
    public int getRowCount() {
        return mRowCount;
    }

    /**
     * 获取列数
     * @return
     */
    public int getColCount() {
        return mColCount;
    }

    private float dp2px(int dp) {
        // Converts dp to pixels with the display density, e.g. 16 dp at density 2.0 gives 32.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 是否在执行动画
     * @return
     */
    public boolean isAnimating() {
        // True from the animator's start callback to its end callback, the span in which onMeasure
        // reports the animated height.
        return isAnimating;
    }

    /**
     * 设置布局完成后监听
     * @param onLayoutCompleteListener
     */
    public void setOnLayoutCompleteListener(OnLayoutCompleteListener onLayoutCompleteListener) {
        this.mOnLayoutCompleteListener = onLayoutCompleteListener;
    }

    /**
     * Run at the end of onLayout, after the children are placed and a redraw is requested.
     */
    public interface OnLayoutCompleteListener {
        void onLayoutComplete();
    }
}
