/*
 * Passes the header's three texts to the shared hint base in NORMAL, READY, busy order; setState
 * uses that order as its index.
 */
package net.ralrivel.aeduui.widget.xscrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AeduXScrollView 的下拉头：平时高度为 0，下拉时露出提示
 * （STATE_NORMAL 下拉刷新，STATE_READY 松开刷新，STATE_REFRESHING 正在刷新）
 */
public class AeduXScrollViewHeader extends AeduXScrollViewHint {
    /**
     * The same value as the base's busy state.
     */
    public static final int STATE_REFRESHING = STATE_BUSY;

    public AeduXScrollViewHeader(Context context) {
        this(context, null);
    }

    public AeduXScrollViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs, "下拉刷新", "松开刷新数据", "正在加载...");
    }
}
