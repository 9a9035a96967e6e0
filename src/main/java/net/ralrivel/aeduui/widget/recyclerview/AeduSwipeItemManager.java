/*
 * Tracks which swipe-menu row is currently open so the list can decide how to route touches. Rows
 * report through the SwipeListener callbacks, but only onOpen and onClose change any state. The
 * open row's status drives isAnimating and isOpen, which the list view checks before handling each
 * touch.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

class AeduSwipeItemManager implements AeduSwipeMenuLayout.SwipeListener {

    private List<AeduSwipeMenuLayout> layouts = new ArrayList<>();
    /**
     * Last layout that reported onOpen. Any onClose clears it, even one from a different layout,
     * and null means no menu is open.
     */
    private AeduSwipeMenuLayout openedSwipeLayout;

    boolean isAnimating() {
        return openedSwipeLayout!=null && openedSwipeLayout.getOpenStatus()== AeduSwipeMenuLayout.Status.Middle;
    }

    boolean isOpen() {
        return openedSwipeLayout!=null && openedSwipeLayout.getOpenStatus()== AeduSwipeMenuLayout.Status.Open;
    }

    public void add(AeduSwipeMenuLayout layout) {
        layouts.add(layout);
    }

    void remove(AeduSwipeMenuLayout layout) {
        layouts.remove(layout);
    }

    @Override
    public void onOpen(AeduSwipeMenuLayout layout) {
        openedSwipeLayout=layout;
    }

    @Override
    public void onClose(AeduSwipeMenuLayout layout) {
        openedSwipeLayout=null;
    }

    @Override
    public void onStartOpen(AeduSwipeMenuLayout layout) {

    }

    @Override
    public void onStartClose(AeduSwipeMenuLayout layout) {

    }

    @Override
    public void onHandRelease(AeduSwipeMenuLayout layout,float xVel,float yVel) {

    }

    @Override
    public void onUpdate(AeduSwipeMenuLayout layout,int leftMargin,int topMargin) {

    }

    boolean isTouchOnMenu(MotionEvent event) {
        // The isOpen check runs first, so the open layout's hit test is never called when nothing
        // is open.
        return isOpen() && openedSwipeLayout.isTouchOnMenu(event);
    }

    void closeMenu() {
        if (openedSwipeLayout!=null) {
            openedSwipeLayout.close();
        }
    }

    void clear() {
        layouts.clear();
        openedSwipeLayout=null;
    }
}
