/*
 * Lays the first child against the right edge and slides the last child over it with translationX
 * equal to mOffset, which stays between minus the menu width and 0. onInterceptTouchEvent records
 * the down point and takes the gesture once checkStartDrag sees a mainly horizontal move past the
 * touch slop; onTouchEvent then follows the finger and on release settles fully open or closed.
 * SwipeListeners hear the drag start, each offset change and the release velocity, and they hear
 * onOpen or onClose only when the settled state changes.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可侧滑出菜单的列表项布局。
 * <p>
 * 两个子 View：第一个是菜单（靠右，被盖住），最后一个是内容。向左拖动内容露出菜单，松手时露出过半则
 * 打开，否则关上。状态：Close 关、Open 开、Middle 拖动中。
 */
public class AeduSwipeMenuLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(AeduSwipeMenuLayout layout);

        void onOpen(AeduSwipeMenuLayout layout);

        void onStartClose(AeduSwipeMenuLayout layout);

        void onClose(AeduSwipeMenuLayout layout);

        void onUpdate(AeduSwipeMenuLayout layout, int leftOffset, int topOffset);

        void onHandRelease(AeduSwipeMenuLayout layout, float xVel, float yVel);
    }

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private VelocityTracker mVelocityTracker;
    /**
     * Moves are measured from the down point and from the offset held at that moment, so a drag
     * that starts open continues from minus the menu width.
     */
    private float mDownX, mDownY;
    private int mDownOffset;
    private boolean mDragging;
    /** 内容向左移的距离取负，0 为关，-菜单宽度为开 */
    private int mOffset;
    /** 上次停稳的状态（开或关），只在它改变时通知 onOpen / onClose */
    private Status mSettled = Status.Close;

    public AeduSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public AeduSwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AeduSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public View getMenuView() {
        return getChildAt(0);
    }

    public View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * With a single child the menu and the surface are the same view, giving width 0; that
     * disables dragging and makes open() leave the layout closed.
     */
    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null || menu == getSurfaceView() ? 0 : menu.getWidth();
    }

    /**
     * Status comes from the offset alone, not mSettled, so it reads Middle during a drag, or when
     * the menu width changes after opening.
     */
    public Status getOpenStatus() {
        if (mOffset == 0) {
            return Status.Close;
        }
        return mOffset == -getMenuWidth() ? Status.Open : Status.Middle;
    }

    public void open() {
        setOffset(-getMenuWidth());
        // Checking the status after setOffset keeps onOpen from firing when the menu width is 0,
        // since offset 0 reads as Close.
        if (mSettled != Status.Open && getOpenStatus() == Status.Open) {
            mSettled = Status.Open;
            // Listeners are iterated over a copy, so a callback may add or remove listeners
            // without breaking the loop.
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onOpen(this);
            }
        }
    }

    public void close() {
        setOffset(0);
        if (mSettled != Status.Close) {
            mSettled = Status.Close;
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                l.onClose(this);
            }
        }
    }

    /**
     * Every call reports onUpdate, including one with an unchanged value, always with a vertical
     * offset of 0.
     */
    private void setOffset(int offset) {
        mOffset = offset;
        View surface = getSurfaceView();
        if (surface != null) {
            surface.setTranslationX(offset);
        }
        for (SwipeListener l : new ArrayList<>(mListeners)) {
            l.onUpdate(this, offset, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenuView();
        if (menu != null && menu != getSurfaceView()) {
            int width = right - left;
            // e.g. width 1080 and a menu measured at 300 put the menu at 780 to 1080, under the
            // right part of the surface.
            menu.layout(width - menu.getMeasuredWidth(), 0, width, menu.getMeasuredHeight());
        }
    }

    /**
     * 按列表里的坐标判断是否点在打开的菜单上（event 为列表收到的事件）
     */
    boolean isTouchOnMenu(MotionEvent event) {
        View menu = getMenuView();
        if (menu == null || menu == getSurfaceView()) {
            return false;
        }
        // Sums each view's position plus translation up to the enclosing RecyclerView, giving the
        // menu's origin in the list's coordinates.
        float left = 0, top = 0;
        View current = menu;
        while (current != null && !(current instanceof RecyclerView)) {
            left += current.getLeft() + current.getTranslationX();
            top += current.getTop() + current.getTranslationY();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        // Left and top edges count as inside; right and bottom edges do not.
        return event.getX() >= left && event.getX() < left + menu.getWidth()
                && event.getY() >= top && event.getY() < top + menu.getHeight();
    }

    /** 横向移动超过 slop 且大于纵向时开始拖动 */
    private boolean checkStartDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // The !mDragging test means the start callbacks fire once per gesture.
        if (!mDragging && getMenuWidth() > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            if (getParent() != null) {
                // Stops the parent from intercepting the rest of the gesture as a vertical scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            for (SwipeListener l : new ArrayList<>(mListeners)) {
                // A drag from offset 0 counts as opening; a drag from any other offset counts as
                // closing.
                if (mDownOffset == 0) {
                    l.onStartOpen(this);
                } else {
                    l.onStartClose(this);
                }
            }
        }
        return mDragging;
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) {
            // Obtained on the first event of a gesture and recycled at its end in onTouchEvent.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDragging = false;
                // Not intercepting the down lets children of the surface receive taps.
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkStartDrag(ev);
            default:
                // For up or cancel, this intercepts only while a drag is running.
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownOffset = mOffset;
                mDragging = false;
                // Claiming the down makes the rest of the gesture reach this view when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkStartDrag(ev)) {
                    // e.g. open at -200 with a 200 px menu, dragging 50 px right gives -150;
                    // dragging left past -200 clamps there.
                    int offset = mDownOffset + (int) (ev.getX() - mDownX);
                    setOffset(Math.max(-getMenuWidth(), Math.min(0, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // A unit of 1000 gives velocities in pixels per second.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    for (SwipeListener l : new ArrayList<>(mListeners)) {
                        l.onHandRelease(this, mVelocityTracker.getXVelocity(), mVelocityTracker.getYVelocity());
                    }
                    // For a 200 px menu the threshold is -100: an offset of -120 opens to -200,
                    // and -80 closes to 0.
                    if (mOffset < -getMenuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                    mDragging = false;
                }
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                return true;
            default:
                return true;
        }
    }
}
