/*
 * A ListView that measures itself tall enough to show every row, so it can sit inside a ScrollView
 * without being cut to one row.
 */
package com.ralrivel.blessonstu.modules.studycenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {

	boolean expanded = true;

	public boolean isExpanded() {
		return expanded;
	}

	public ListViewForScrollView(Context context) {
		super(context);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	// Measure with an AT_MOST height so the list shows all rows inside a ScrollView
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The right shift by two keeps the value within the size bits of a MeasureSpec, so the
		// largest possible bound does not spill into the mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);

	}

}
