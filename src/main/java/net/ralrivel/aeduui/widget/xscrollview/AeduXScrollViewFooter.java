/*
 * Passes the footer's three texts to the shared hint base in NORMAL, READY, busy order; setState
 * uses that order as its index.
 */
package net.ralrivel.aeduui.widget.xscrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AeduXScrollView 的上拉尾：平时高度为 0，到底后上拉时露出提示
 * （STATE_NORMAL 查看更多，STATE_READY 松开载入更多，STATE_LOADING 正在加载）
 */
public class AeduXScrollViewFooter extends AeduXScrollViewHint {
    /**
     * The same value as the base's busy state.
     */
    public static final int STATE_LOADING = STATE_BUSY;

    public AeduXScrollViewFooter(Context context) {
        this(context, null);
    }

    public AeduXScrollViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs, "查看更多", "松开载入更多", "正在加载...");
    }
}
