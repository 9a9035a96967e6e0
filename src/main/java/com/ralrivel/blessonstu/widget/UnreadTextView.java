/*
 * A badge text view for unread counts that adds nothing of its own to CommonBaseTextView; its
 * three constructors pass straight through, so look and behaviour come from the layout and the
 * base class.
 */
package com.ralrivel.blessonstu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrivel.blessonstu.common.CommonBaseTextView;

/**
 * 未读消息数的角标文字，样式（红底白字）由布局给出
 */
public class UnreadTextView extends CommonBaseTextView {

    public UnreadTextView(Context context) {
        super(context);
    }

    public UnreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnreadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
