/*
 * Puts an AeduRecyclerViewHeaderWrapper that has no adapter into an AeduUISwipeToLoadLayout, then
 * drags vertically on the layout with four hand-made touch events per gesture. Both listeners
 * append to events, which is compared as a string at the end to check order and count. After each
 * successful drag, the running state is reset with setRefreshing(false) or setLoadingMore(false),
 * so the next gesture starts with nothing in progress.
 */
package net.ralrivel.aeduui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The swipe-to-load layout reports refresh on a pull at the top and load-more on a push at the bottom. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeToLoadLayoutTest {
    private AeduUISwipeToLoadLayout layout;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new AeduUISwipeToLoadLayout(activity);
        // The wrapper fills the layout, so the drag y values from 40 to 440 all fall on the
        // content.
        layout.addView(new AeduRecyclerViewHeaderWrapper(activity),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(layout);
        layout.setOnRefreshListener(() -> events.add("refresh"));
        layout.setOnLoadMoreListener(() -> events.add("more"));
        // Idling lets the layout measure and place its child before any drag.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullDownRefreshesAndPushUpLoadsMore() {
        // A 400 px pull downwards, expected to pass the refresh trigger distance.
        drag(40, 440);
        // Ends the refresh the pull started, as a caller does when its loading finishes.
        layout.setRefreshing(false);
        // The same 400 px distance pushed upwards, expected to trigger load-more.
        drag(440, 40);
        layout.setLoadingMore(false);
        assertEquals("[refresh, more]", events.toString());
    }

    @Test
    public void shortPullDisabledDirectionAndRunningRefreshReportNothing() {
        drag(100, 150);            // released before the trigger distance
        layout.setLoadMoreEnabled(false);
        // This is the same push that reports "more" in the other test; with load-more disabled it
        // adds nothing.
        drag(440, 40);
        layout.setRefreshing(true); // a caller may start it too: reported once
        drag(40, 440);            // no second refresh while one runs
        assertEquals("[refresh]", events.toString());
    }

    /**
     * One gesture at x 50: down, a move to the midpoint, a move to the end, and up at the end,
     * each 10 ms apart. For example, drag(40, 440) moves through y 240.
     */
    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
