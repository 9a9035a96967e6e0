/*
 * Draws rows of adapter text around currentItem and turns vertical drags into row changes. A drag
 * collects pixels in scrollingOffset, and each full row height of it becomes one step through
 * scrollItems. scrollItems clamps or wraps the index and passes it to setCurrentItem, the only
 * method that changes currentItem and notifies listeners. Between steps, onDraw shifts every row
 * by the leftover offset; on release the leftover is rounded to the nearest row and cleared.
 * TEXT_SIZE sets the row height as well as the font, so measuring, drawing and drag steps all
 * scale with it.
 */
package net.ralrivel.aeduui.widget.timepickerdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.timepickerdialog.Listener.AeduOnWheelChangedListener;
import net.ralrivel.aeduui.widget.timepickerdialog.adapter.AeduNumericAeduWheelAdapter;

/**
 * 滚轮控件
 *   <p>
 *   竖直拖动选择一项，中间一行为当前项；可循环时首尾相接
 */
public class AeduWheelView extends View {
    /** 可见行数 */
    private static final int VISIBLE_ITEMS = 5;

    /** 文字大小（像素），由时间选择器按屏幕高度设置 */
    public int TEXT_SIZE;

    /**
     * May be null; the wheel then draws no text, and touches fall to the default View handling.
     */
    private AeduNumericAeduWheelAdapter adapter;
    private int currentItem = 0;
    private boolean cyclic = false;
    private String label;
    private final List<AeduOnWheelChangedListener> changingListeners = new ArrayList<>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    /** 拖动中尚未换算成整行的偏移，向下为正 */
    private int scrollingOffset;
    /**
     * Y of the previous event; each move adds only the change since then.
     */
    private float lastTouchY;

    public AeduWheelView(Context context) {
        this(context, null);
    }

    public AeduWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AeduWheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults to 16dp. Since the field is public, a new value takes effect at the next
        // measure and draw.
        TEXT_SIZE = (int) (16 * context.getResources().getDisplayMetrics().density);
        itemPaint.setColor(Color.GRAY);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public AeduNumericAeduWheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * 更换数据；当前项超出新数据范围时退到最后一项（如 31 日换到 2 月变为 28/29 日）
     */
    public void setAdapter(AeduNumericAeduWheelAdapter adapter) {
        this.adapter = adapter;
        // adapter is assigned first so that setCurrentItem checks the new count. For example,
        // index 30 (day 31 when starting at 1) with a new 1..28 adapter becomes 27, and listeners
        // are told.
        if (adapter != null && adapter.getItemsCount() > 0 && currentItem >= adapter.getItemsCount()) {
            setCurrentItem(adapter.getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** 当前值后面显示的单位文字，如"年" */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项。越界时：可循环则按项数取余（12 项时 12 为 0，-1 为 11），不可循环则忽略。
     * 当前项真正改变时通知监听
     */
    public void setCurrentItem(int index) {
        // With no adapter or an empty one, every call does nothing and currentItem stays as it
        // was.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Adding count before the second modulo corrects Java's negative remainder: with 12
            // items, -13 % 12 is -1, which becomes 11.
            index = ((index % count) + count) % count;
        }
        // Listeners run synchronously, including during touch moves, and receive the old and new
        // index.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (AeduOnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    /**
     * Each added listener is called once per add, in the order added, so adding the same one twice
     * gives two calls.
     */
    public void addChangingListener(AeduOnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemHeight() {
        // Each row is twice the text size; the floor of 1 keeps the divisions in onTouchEvent from
        // dividing by zero when TEXT_SIZE is 0.
        return Math.max(1, TEXT_SIZE * 2);
    }

    /** 相对当前项偏移后的文字；不可循环时越界为 null */
    private String getItemText(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return null;
        }
        int count = adapter.getItemsCount();
        // Non-cyclic indexes go to the adapter unchanged, and its range check is what blanks the
        // rows before the first item and after the last.
        if (cyclic) {
            index = ((index % count) + count) % count;
        }
        return adapter.getItem(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        valuePaint.setTextSize(TEXT_SIZE);
        // The width fits four digits plus the label at full text size; resolveSize then lets the
        // parent's spec cap or fix it.
        int width = (int) valuePaint.measureText("0000" + (label == null ? "" : label)) + getPaddingLeft() + getPaddingRight();
        // Five rows tall: TEXT_SIZE 48 gives 96px rows and 480px plus padding.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        // Other rows use 85% of the text size in gray; the current row uses the full size in
        // black.
        itemPaint.setTextSize(TEXT_SIZE * 0.85f);
        valuePaint.setTextSize(TEXT_SIZE);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The two lines sit half a row above and below the centre, framing the current row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        // 多画上下各一行，拖动时边缘不留空
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            // i runs from -3 to 3, so seven rows are drawn, each at that offset from currentItem.
            String text = getItemText(currentItem + i);
            if (text == null) {
                continue;
            }
            // Row i's centre lies i row heights from the view centre, plus the drag remainder;
            // adding a third of the text size lowers the baseline so digits sit roughly centred.
            float baseline = centerY + scrollingOffset + i * itemHeight + TEXT_SIZE / 3f;
            canvas.drawText(text, centerX, baseline, i == 0 ? valuePaint : itemPaint);
            if (i == 0 && label != null) {
                // Both texts are centre-aligned, so the label's centre is placed half the value
                // width plus half the label width right of centre, plus a 4px gap.
                canvas.drawText(label, centerX + valuePaint.measureText(text) / 2 + valuePaint.measureText(label) / 2 + 4, baseline, valuePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps an enclosing scrolling parent from intercepting the vertical drag for
                    // the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += (int) (event.getY() - lastTouchY);
                lastTouchY = event.getY();
                // 每拖过一行高度换一项：内容向下拖，当前项变小
                int steps = scrollingOffset / itemHeight;
                // Integer division truncates toward zero, so only whole rows move and the
                // remainder keeps its sign: with 96px rows, an offset of 200 gives 2 steps back
                // and 8 left over.
                if (steps != 0) {
                    scrollItems(-steps);
                    // The full steps are subtracted even when a non-cyclic wheel is held at an
                    // end, which keeps the offset under one row.
                    scrollingOffset -= steps * itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手时过半行的余量算作一行，然后对齐到整行
                if (Math.abs(scrollingOffset) > itemHeight / 2) {
                    // A remainder of -60 with 96px rows passes the 48px threshold and moves one
                    // item forward.
                    scrollItems(scrollingOffset > 0 ? -1 : 1);
                }
                // Always cleared, so the rows jump to their resting positions without animation.
                scrollingOffset = 0;
                invalidate();
                break;
            default:
                break;
        }
        // Every event is claimed, which keeps the whole gesture in this view.
        return true;
    }

    /** 不可循环时停在首尾 */
    private void scrollItems(int items) {
        // Only a non-cyclic wheel is clamped, for example -2 from item 1 gives 0; a cyclic target
        // outside the range is wrapped by setCurrentItem.
        int target = currentItem + items;
        if (!cyclic) {
            target = Math.max(0, Math.min(adapter.getItemsCount() - 1, target));
        }
        setCurrentItem(target);
    }
}
