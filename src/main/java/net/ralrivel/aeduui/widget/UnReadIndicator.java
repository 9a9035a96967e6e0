/*
 * Red dot view whose visibility can be set by action name from anywhere. Static setVisible records
 * the value for the action and applies it to every attached dot with that action. Each dot adds
 * itself to the attached list when attached, takes any recorded value for its action then, and
 * removes itself when detached. The dot measures 8 dp square unless the parent's spec limits it,
 * and it draws a filled circle.
 */
package net.ralrivel.aeduui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.R;

/**
 * 未读红点
 * <p>
 * 可直接 setVisibility；在布局里用 aedu_unread_action 指定一个动作名后，也可在别处（如另一个页面）
 * 通过 {@link #setVisible(Context, String, int)} 按动作名控制。状态按动作名记住，红点晚于调用才显示在
 * 窗口上时也会取到
 */
public class UnReadIndicator extends View {
    /**
     * Last visibility set for each action, kept for the life of the process so dots attached later
     * still receive it.
     */
    private static final Map<String, Integer> sVisibilities = new HashMap<>();
    /**
     * Dots currently attached to a window; only these are updated directly by setVisible.
     */
    private static final List<UnReadIndicator> sAttached = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mAction;

    public UnReadIndicator(Context context) {
        this(context, null);
    }

    public UnReadIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnReadIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.RED);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnReadIndicator);
            // Only dots inflated with the aedu_unread_action attribute get an action; a dot built
            // in code has none and ignores setVisible.
            mAction = a.getString(R.styleable.UnReadIndicator_aedu_unread_action);
            a.recycle();
        }
    }

    /**
     * 设置某动作名下所有红点的可见性（View.VISIBLE / View.GONE / View.INVISIBLE）
     */
    public static void setVisible(Context context, String action, int visibility) {
        sVisibilities.put(action, visibility);
        // Iterates over a copy, so a dot that attaches or detaches during the loop does not
        // disturb it.
        for (UnReadIndicator indicator : new ArrayList<>(sAttached)) {
            // action must not be null, because equals is called on it; dots with no action never
            // match.
            if (action.equals(indicator.mAction)) {
                indicator.setVisibility(visibility);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sAttached.add(this);
        // A dot with no action, or whose action has never been set, keeps its own visibility.
        Integer visibility = mAction == null ? null : sVisibilities.get(mAction);
        if (visibility != null) {
            setVisibility(visibility);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        sAttached.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 8 dp in pixels, e.g. 16 px at density 2; resolveSize lets an exact spec replace it and
        // an at-most spec shrink it.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side as radius draws the largest circle that fits, centered.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
    }
}
