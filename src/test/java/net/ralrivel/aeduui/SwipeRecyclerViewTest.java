/*
 * Puts three text rows, each an AeduSwipeMenuLayout with a two-button menu under its surface, into
 * the recycler view of an AeduRecyclerViewHeaderWrapper, and drives them with synthetic touches.
 * Every event goes through rv.dispatchTouchEvent and is followed by idling the main looper, so
 * work the views post there has run before any assertion. Both listeners append to the shared
 * events list, which is compared as a string to check order and exact count. The adapter holds the
 * data list itself, and the update test relies on that.
 */
package net.ralrivel.aeduui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeMenuLayout;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The swipe recycler view: a row's menu opens by swiping, menu and item clicks are reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeRecyclerViewTest {
    /**
     * Each row and each menu button is 50 px tall, and touch y values are derived from it: 75 is
     * the middle of row 1 and 125 the middle of row 2.
     */
    private static final int ROW = 50;
    private AeduSwipeRecyclerView rv;
    private RowAdapter adapter;
    /**
     * Mutable, because the update test appends to it and hands the same list back to the adapter.
     */
    private final List<String> data = new ArrayList<>(Arrays.asList("a", "b", "c"));
    private final List<String> events = new ArrayList<>();

    /** Rows: a menu of two 60 px buttons under a full-width text. */
    static class RowAdapter extends AeduSwipeAdapter<String, RowAdapter.Holder> {
        RowAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @NonNull
        @Override
        protected Holder onCreateHolder(ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            // The menu is added first and the full-width text second. update() casts
            // getSurfaceView() to TextView, so the surface must be the text view, not the menu
            // LinearLayout.
            AeduSwipeMenuLayout row = new AeduSwipeMenuLayout(c);
            LinearLayout menu = new LinearLayout(c);
            for (String text : new String[]{"置顶", "删除"}) {
                TextView button = new TextView(c);
                button.setText(text);
                // Two 60 px buttons give a 120 px menu, which is why an open row's surface is
                // expected at translationX -120.
                menu.addView(button, new LinearLayout.LayoutParams(60, ROW));
            }
            // WRAP_CONTENT lets the menu take exactly the two buttons' 120 px.
            row.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ROW));
            row.addView(new TextView(c), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW));
            // A fixed 50 px row height makes the rows stack at y 0, 50 and 100, which the tap
            // coordinates depend on.
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW));
            return new Holder(row);
        }

        static class Holder extends AeduRecyclerViewBaseViewHolder<String> {
            Holder(AeduSwipeMenuLayout row) {
                super(row);
            }

            @Override
            public void update(int position, String text) {
                ((TextView) ((AeduSwipeMenuLayout) itemView).getSurfaceView()).setText(text);
            }
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AeduRecyclerViewHeaderWrapper wrapper = new AeduRecyclerViewHeaderWrapper(activity);
        activity.setContentView(wrapper);
        rv = wrapper.getRecyclerView();
        adapter = new RowAdapter(activity, data);
        rv.setAdapter(adapter);
        rv.setOnListItemClickListener((view, parent, position) -> events.add("item" + position));
        rv.setOnSwipeMenuClickListener((view, parent, position, menu) -> events.add("menu" + position + ":" + menu));
        // Idling lets the recycler view lay out its three rows before a test reads them with
        // getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipeOpensMenuAndMenuClickIsReportedThenCloses() {
        // Child 1 is the row for "b", spanning y 50 to 100.
        AeduSwipeMenuLayout row1 = (AeduSwipeMenuLayout) rv.getChildAt(1);
        int width = rv.getWidth();
        int y = ROW + ROW / 2;
        // The gesture starts 20 px from the right edge and moves 50, then 140 px left in total.
        // That is more than the 120 px menu, and the asserted translation of exactly -120 expects
        // the surface to stop at the menu width.
        touch(MotionEvent.ACTION_DOWN, width - 20, y);
        touch(MotionEvent.ACTION_MOVE, width - 70, y);
        touch(MotionEvent.ACTION_MOVE, width - 160, y);
        touch(MotionEvent.ACTION_UP, width - 160, y);
        assertEquals(AeduSwipeMenuLayout.Status.Open, row1.getOpenStatus());
        assertEquals(-120f, row1.getSurfaceView().getTranslationX(), 0f);

        // With the menu at the row's right end, x width - 30 falls in the right-hand 60 px button.
        // The callback's menu argument 1 identifies it, and the row is expected to close after the
        // click.
        tap(width - 30, y); // the second button, "删除"
        assertEquals("[menu1:1]", events.toString());
        assertEquals(AeduSwipeMenuLayout.Status.Close, row1.getOpenStatus());

        // With no menu open, a tap in the middle of row 2 reaches the item listener with position
        // 2.
        tap(100, 2 * ROW + ROW / 2);
        assertEquals("[menu1:1, item2]", events.toString());
    }

    @Test
    public void touchOutsideOpenMenuOnlyClosesIt() {
        AeduSwipeMenuLayout row0 = (AeduSwipeMenuLayout) rv.getChildAt(0);
        // open() opens the menu directly, with no gesture.
        row0.open();
        assertEquals(AeduSwipeMenuLayout.Status.Open, row0.getOpenStatus());
        // The tap lands on another row, yet events stays empty: the touch that closes an open menu
        // is not also reported as an item click.
        tap(100, 2 * ROW + ROW / 2);
        assertEquals(AeduSwipeMenuLayout.Status.Close, row0.getOpenStatus());
        assertEquals("[]", events.toString());
    }

    @Test
    public void updateWithTheHeldListKeepsItsRows() {
        // data is the list the adapter was built with. Passing it back to update() after adding
        // "d" must keep all four rows rather than empty the adapter's own source.
        data.add("d");
        adapter.update(data);
        assertEquals(4, adapter.getItemCount());
        // A different list replaces the rows entirely, so the count drops to 1.
        adapter.update(new ArrayList<>(Arrays.asList("x")));
        assertEquals(1, adapter.getItemCount());
    }

    /**
     * Shared by all events of one gesture, because every MotionEvent must carry its gesture's down
     * time.
     */
    private long downTime;

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The time is recorded only on ACTION_DOWN and reused for the moves and the up; a move
        // sent before any down would carry 0.
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap has no moves, so no drag distance builds up between down and up.
     */
    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }
}
