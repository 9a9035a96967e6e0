/*
 * A RelativeLayout that takes every touch gesture for itself, so its children never receive
 * touches and the layout's own touch and click handling gets them.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptRelaytiveLayout extends RelativeLayout {

	public InterceptRelaytiveLayout(Context context) {
		super(context);
	}

	public InterceptRelaytiveLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InterceptRelaytiveLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

}
