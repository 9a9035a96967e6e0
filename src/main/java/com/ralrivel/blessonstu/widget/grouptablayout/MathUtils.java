/*
 * Clamps a float or int into the closed range from low to high, returning the nearer bound when
 * the value falls outside it.
 */
package com.ralrivel.blessonstu.widget.grouptablayout;

class MathUtils {
    static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
