/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which isn't served on Maven
 * Central: the mark under the titles. It gets the titles' horizontal bounds (left, right, in the
 * navigator's coordinates) after each layout, and the pager's scroll events.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

public interface IPagerIndicator {
    void onTitleBoundsChanged(List<float[]> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
