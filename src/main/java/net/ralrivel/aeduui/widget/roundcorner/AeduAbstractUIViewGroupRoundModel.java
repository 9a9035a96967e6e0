/*
 * Base class for round-corner helpers attached to a view. create always returns an
 * AeduRoundCornerModel, and subclasses must implement onLayout and draw. The constructor ignores
 * its arguments.
 */
package net.ralrivel.aeduui.widget.roundcorner;

import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 *  圆角布局抽象类
 */
public abstract class AeduAbstractUIViewGroupRoundModel {

    AeduAbstractUIViewGroupRoundModel(View target, AttributeSet attrs){}

    public static AeduAbstractUIViewGroupRoundModel create(View target, AttributeSet attrs) {
        return new AeduRoundCornerModel(target, attrs);
    }

    public abstract void onLayout(boolean changed, int left, int top, int right, int bottom);

    public abstract void draw(Canvas canvas);
}
