/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which isn't served on Maven
 * Central: what a MagicIndicator hands the pager's events on to.
 */
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
