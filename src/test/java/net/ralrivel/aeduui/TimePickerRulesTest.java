/*
 * Tests AeduWheelView on its own, with a numeric adapter of 12 items at indexes 0 to 11, and then
 * the picker dialog's month and day wheels together. A changing listener records every index
 * change as old>new in changes, so the first test also shows that rejected calls report nothing.
 * Drags are passed straight to the wheel's onTouchEvent; the wheel is never attached to a layout.
 */
package net.ralrivel.aeduui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.timepickerdialog.AeduTimePickerAlertDialog;
import net.ralrivel.aeduui.widget.timepickerdialog.adapter.AeduNumericAeduWheelAdapter;
import net.ralrivel.aeduui.widget.timepickerdialog.dict.AeduTimePickerTypeEnum;
import net.ralrivel.aeduui.widget.timepickerdialog.view.AeduWheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The wheel's range and wrap, and the date picker's month/day rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerRulesTest {
    private Activity activity;
    private AeduWheelView wheel;
    private final List<String> changes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        wheel = new AeduWheelView(activity);
        // Twelve items, so the valid indexes are 0 to 11.
        wheel.setAdapter(new AeduNumericAeduWheelAdapter(1, 12));
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));
    }

    @Test
    public void outOfRangeIsIgnoredUnlessCyclicThenWraps() {
        // Index 11 is the last valid one and is accepted. Then 12 and -1 fall outside 0..11, so
        // they leave 11 in place and fire no change.
        wheel.setCurrentItem(11);
        wheel.setCurrentItem(12);
        wheel.setCurrentItem(-1);
        assertEquals(11, wheel.getCurrentItem());
        // When cyclic, out-of-range indexes wrap instead: 12 becomes 12 - 12 = 0, and -1 becomes
        // -1 + 12 = 11.
        wheel.setCyclic(true);
        wheel.setCurrentItem(12);
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCurrentItem(-1);
        assertEquals(11, wheel.getCurrentItem());
        // The first entry, 0>11, shows that the wheel starts at index 0. The rejected calls left
        // no entries.
        assertEquals("[0>11, 11>0, 0>11]", changes.toString());
    }

    @Test
    public void dragMovesWholeItemsStopsAtEndsAndWrapsWhenCyclic() {
        wheel.TEXT_SIZE = 10; // item height 20 px
        drag(100, 55);        // up 45 px: two items, the 5 px rest snaps back
        assertEquals(2, wheel.getCurrentItem());
        // Starting from index 2, 200 px down is ten items, which is more than the two above it, so
        // a wheel that is not cyclic stops at 0.
        drag(0, 200);         // far down: stops at the first item
        assertEquals(0, wheel.getCurrentItem());
        wheel.setCyclic(true);
        // Starting from 0, 15 / 20 = 0.75 of an item rounds to one; in a cyclic wheel, 0 - 1 wraps
        // to 11.
        drag(100, 115);       // down 15 px: past half an item, one item back, wrapping
        assertEquals(11, wheel.getCurrentItem());
    }

    @Test
    public void monthChangeResizesDayWheelAndClampsTheDay() {
        // The month is given as 1, and getTime later prints it as 2 after month index 1 is chosen,
        // so builder months are 1-based while wheel indexes are 0-based.
        AeduTimePickerAlertDialog picker = new AeduTimePickerAlertDialog(activity)
                .builder(2023, 1, 31, 0, 0).setTimePickerType(AeduTimePickerTypeEnum.YYMMDD);
        picker.show();
        AeduWheelView month = ShadowDialog.getLatestDialog().findViewById(R.id.month);
        AeduWheelView day = ShadowDialog.getLatestDialog().findViewById(R.id.day);
        // Month index 1 is February, and 2023 is not a leap year, so the day wheel shrinks to 28
        // items and day 31 is clamped to 28.
        month.setCurrentItem(1);
        assertEquals(28, day.getAdapter().getItemsCount());
        assertEquals("2023-2-28", picker.getTime());
        // Index 3 is April, with 30 days; the day stays at 28, so the clamp is not undone when the
        // month grows.
        month.setCurrentItem(3);
        assertEquals(30, day.getAdapter().getItemsCount());
        assertEquals("2023-4-28", picker.getTime());
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // The events go to onTouchEvent directly, skipping dispatch and interception, with one
        // move per drag so that its whole distance counts at once.
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
