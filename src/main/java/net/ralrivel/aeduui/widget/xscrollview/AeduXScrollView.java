/*
 * Turns overscroll drags into changes of the header's or footer's visible height, which those
 * views then report as their measured height. Both are found by type in the view tree on every
 * event, so they need no registration. The pull state is picked by comparing the shown height with
 * the height the hint last measured for its content. On release both collapse and return to
 * NORMAL; the code here only ever sets NORMAL or READY.
 */
package net.ralrivel.aeduui.widget.xscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 带下拉头、上拉尾的 ScrollView。
 * <p>
 * 头（AeduXScrollViewHeader）和尾（AeduXScrollViewFooter）放在内容布局里；滚到顶再下拉时头随手指露出，
 * 滚到底再上拉时尾露出，露出超过其完整高度时提示"松开"，松手后收回
 */
public class AeduXScrollView extends ScrollView {
    /** 手指移动距离与头/尾露出高度之比 */
    private static final float OFFSET_RADIO = 1.8f;

    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    /**
     * In the pull branches it is moved back by the travel lost to int truncation.
     */
    private float mLastY;

    public AeduXScrollView(Context context) {
        super(context);
    }

    public AeduXScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AeduXScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match, or
     * null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Looked up afresh on every event; a disabled side is treated as absent.
        AeduXScrollViewHeader header = mEnablePullRefresh ? find(this, AeduXScrollViewHeader.class) : null;
        AeduXScrollViewFooter footer = mEnablePullLoad ? find(this, AeduXScrollViewFooter.class) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // The header grows only at scroll position 0. Once partly shown it also follows
                // upward moves, so it can shrink back to 0 before normal scrolling resumes.
                if (header != null && getScrollY() == 0 && (header.getVisibleHeight() > 0 || dy > 0)) {
                    header.setVisibleHeight(header.getVisibleHeight() + (int) (dy / OFFSET_RADIO));
                    // Keeps the travel that truncation dropped for the next event: dy 10 gives 5px
                    // of height, worth 9px of travel, so mLastY moves back by 1 and that pixel
                    // counts again.
                    mLastY -= dy - (int) (dy / OFFSET_RADIO) * OFFSET_RADIO;
                    // getContentHeight comes from the last measure and reads 0 before the first
                    // layout, so any shown height counts as READY then.
                    header.setState(header.getVisibleHeight() > header.getContentHeight()
                            ? AeduXScrollViewHeader.STATE_READY : AeduXScrollViewHeader.STATE_NORMAL);
                    // Consuming the move keeps the ScrollView from scrolling while the header is
                    // being pulled.
                    return true;
                }
                // At the bottom, an upward move (dy < 0) subtracts a negative step, so the footer
                // grows.
                if (footer != null && !canScrollVertically(1) && (footer.getVisibleHeight() > 0 || dy < 0)) {
                    footer.setVisibleHeight(footer.getVisibleHeight() - (int) (dy / OFFSET_RADIO));
                    mLastY -= dy - (int) (dy / OFFSET_RADIO) * OFFSET_RADIO;
                    footer.setState(footer.getVisibleHeight() > footer.getContentHeight()
                            ? AeduXScrollViewFooter.STATE_READY : AeduXScrollViewFooter.STATE_NORMAL);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel always collapses both to zero and sets NORMAL, whether or not
                // READY was reached.
                if (header != null) {
                    header.setVisibleHeight(0);
                    header.setState(AeduXScrollViewHeader.STATE_NORMAL);
                }
                if (footer != null) {
                    footer.setVisibleHeight(0);
                    footer.setState(AeduXScrollViewFooter.STATE_NORMAL);
                }
                break;
            default:
                break;
        }
        // Downs, ups and moves not used by a pull still reach the normal ScrollView handling.
        return super.onTouchEvent(ev);
    }
}
