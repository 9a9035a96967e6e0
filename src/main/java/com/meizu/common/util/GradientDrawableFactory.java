/*
 * Builds rounded-rectangle backgrounds from packed ARGB colours. getStateListDrawable pairs two
 * getDrawable results: the pressed state gets a fill darkened by darker, and every other state
 * gets the plain fill.
 */
package com.meizu.common.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Rounded label backgrounds: filled with fillColor inside a 1dp border of strokeColor, a darker
 * fill while pressed.
 */
public class GradientDrawableFactory {

    public static StateListDrawable getStateListDrawable(Context context, int strokeColor, int fillColor, int radius) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed},
                getDrawable(context, strokeColor, darker(fillColor), radius));
        // Added after the pressed entry because a state list takes the first match, and an empty
        // set matches any state.
        states.addState(new int[0], getDrawable(context, strokeColor, fillColor, radius));
        return states;
    }

    public static Drawable getDrawable(Context context, int strokeColor, int fillColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        // Stroke width is the display density, rounded and at least 1 pixel: density 2.75 gives 3,
        // and 0.4 rounds to 0 and is raised to 1.
        drawable.setStroke(Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), strokeColor);
        return drawable;
    }

    private static int darker(int color) {
        // Keeps alpha and scales each colour channel to four fifths with integer division: 255
        // becomes 204, and 9 becomes 7.
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }
}
