/*
 * Changes only measurement: it keeps the width spec as given and replaces whatever height the
 * parent offers.
 */
package net.ralrivel.aeduui.widget.xscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 展开全部行的 ExpandableListView：高度量到所有可见行之和，可放在 ScrollView 里随外层一起滚动
 */
public class AeduFullyExpandableListView extends ExpandableListView {

    public AeduFullyExpandableListView(Context context) {
        super(context);
    }

    public AeduFullyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AeduFullyExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by 2 to
        // fit. AT_MOST with so large a bound makes the list measure every row and take their
        // summed height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
