/*
 * Each constructor lets the AppCompat text view initialize first, then passes the view and its
 * layout attributes to FontUtil.apply to set the typeface. The code-only constructor passes null
 * attributes.
 */
package com.ralrivel.blessonstu.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrivel.blessonstu.utils.FontUtil;

/**
 * 应用统一的TextView：按布局中的textTypeFace属性（缺省为defalut_text_type_face）套用已加载的字体
 */
public class CommonBaseTextView extends AppCompatTextView {

    public CommonBaseTextView(Context context) {
        super(context);
        FontUtil.apply(this, null);
    }

    public CommonBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtil.apply(this, attrs);
    }

    public CommonBaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontUtil.apply(this, attrs);
    }
}
