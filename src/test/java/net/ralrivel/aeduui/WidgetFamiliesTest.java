/*
 * Gives each widget family one scenario on a fresh activity. Callbacks append to the shared events
 * list, which is compared as a string or searched. The alert dialog, toast and action sheet are
 * checked through their views, found either by resource id or by child index from the dialog's
 * content view. The banner, grid and recycler scenarios check callbacks driven by looper time or
 * clicks. The unread-indicator scenario checks a visibility set by action name through a static
 * call, on views that already exist and on one created afterwards.
 */
package net.ralrivel.aeduui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.ralrivel.aeduui.widget.AeduBaseAdapter;
import net.ralrivel.aeduui.widget.UnReadIndicator;
import net.ralrivel.aeduui.widget.actionsheetDialog.AeduActionSheetDialog;
import net.ralrivel.aeduui.widget.constraint.AeduConstraintGridView;
import net.ralrivel.aeduui.widget.dialog.AeduAlertDialog;
import net.ralrivel.aeduui.widget.mzbanner.MZBannerView;
import net.ralrivel.aeduui.widget.mzbanner.holder.MZViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseAdapter;
import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.toast.AeduToast;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One short run per widget family the app's screens use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetFamiliesTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void alertDialogAndToastsShowTextsAndButtonsReportClicks() {
        // The alert is never shown; its buttons are reached through the view tree behind
        // getText1().
        AeduAlertDialog alert = new AeduAlertDialog(activity);
        alert.getText1().setText("提示");
        alert.getText2().setText("确定退出吗？");
        alert.setPositiveButton("确定", v -> events.add("ok"));
        alert.setNegativeButton("取消", v -> events.add("cancel"));
        // From the root of the title view, R.id.layout_button is the row holding both buttons.
        LinearLayout buttons = (LinearLayout) ((TextView) alert.getText1()).getRootView().findViewById(R.id.layout_button);
        // Child 0 carries the positive text and child 1 the negative one, so clicking index 1 logs
        // "cancel".
        assertEquals("确定", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(1).performClick();
        assertEquals("[cancel]", events.toString());

        // With a single message, the toast fills msg1 and hides msg2 with GONE.
        new AeduToast(activity).show("保存成功");
        View toastView = ShadowToast.getLatestToast().getView();
        assertEquals("保存成功", ((TextView) toastView.findViewById(R.id.tv_aedu_ui_widget_custom_toast_msg1)).getText().toString());
        assertEquals(View.GONE, toastView.findViewById(R.id.tv_aedu_ui_widget_custom_toast_msg2).getVisibility());
    }

    @Test
    public void actionSheetReportsThePickedItemAndCloses() {
        new AeduActionSheetDialog(activity).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("男", AeduActionSheetDialog.SheetItemColor.Orange, which -> events.add("male" + which))
                .addSheetItem("女", AeduActionSheetDialog.SheetItemColor.Orange, which -> events.add("female" + which))
                .show();
        // The sheet's views are reached by child index: the first child of the content frame, then
        // its first child, whose child 1 is expected to be the 女 item.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) ((ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) items.getChildAt(0)).getChildAt(1).performClick();
        // The item's listener receives 1, and the sheet is expected to close after the pick.
        assertEquals("[female1]", events.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerAutoPagesAndLoopsBackToTheFirstPage() {
        MZBannerView banner = new MZBannerView(activity);
        activity.setContentView(banner);
        banner.setCanLoop(true);
        // One page turn every 1000 ms, with looping on so the last page continues to the first.
        banner.setDelayedTime(1000);
        banner.addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                events.add("page" + position);
            }
        });
        // The holder makes a plain TextView per page and logs every bind as bind, position and
        // data.
        banner.setPages(Arrays.asList("一", "二", "三"), () -> new MZViewHolder<String>() {
            @Override
            public View createView(Context context) {
                return new TextView(context);
            }

            @Override
            public void onBind(Context context, int position, String data) {
                events.add("bind" + position + data);
            }
        });
        banner.start();
        // Clearing after start drops the bind entries logged so far, so mostly the timed page
        // turns remain.
        events.clear();
        // Idling for 3500 ms runs the delayed page turns as if that much time had passed; at 1000
        // ms each, three turns fit: 1, 2 and back to 0. Binds may still be logged in between, so
        // containsAll is used instead of equals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(events.toString(), events.containsAll(Arrays.asList("page1", "page2", "page0")));
        // page0 is expected exactly once, and after page2: the banner returns to the first page
        // once, after the last.
        assertEquals(events.indexOf("page0"), events.lastIndexOf("page0"));
        assertTrue(events.indexOf("page2") < events.indexOf("page0"));
    }

    @Test
    public void gridAndRecyclerAdaptersReportClickedPositions() {
        AeduConstraintGridView grid = new AeduConstraintGridView(activity);
        final List<String> cells = new ArrayList<>(Arrays.asList("a.jpg", "b.jpg"));
        // getCount is one more than cells.size(), so position 2 has no data item; update is
        // expected to receive null there and shows +.
        grid.setAdapter(new AeduConstraintGridView.Adapter<String>(activity, cells) {
            @Override
            public int getCount() {
                return cells.size() + 1; // a trailing "add" cell
            }

            @Override
            protected AeduBaseAdapter.ViewHolder<String> onCreateHolder(int itemType, ViewGroup parent) {
                return new AeduBaseAdapter.ViewHolder<String>(new TextView(activity)) {
                    @Override
                    public void update(int position, String data) {
                        ((TextView) itemView).setText(data == null ? "+" : data);
                    }
                };
            }
        });
        grid.setOnItemClickListener((parent, itemView, position) -> events.add(((TextView) itemView).getText() + "@" + position));
        // The grid's children are read right after setAdapter, with no layout pass or idle, so the
        // cells must be added as soon as the adapter is set.
        grid.getChildAt(2).performClick();
        grid.getChildAt(1).performClick();

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Replacing the content attaches the RecyclerView, so the idle below can lay it out.
        activity.setContentView(list);
        AeduRecyclerViewBaseAdapter<String, AeduRecyclerViewBaseViewHolder<String>> adapter =
                new AeduRecyclerViewBaseAdapter<String, AeduRecyclerViewBaseViewHolder<String>>(activity, cells) {
                    @Override
                    protected AeduRecyclerViewBaseViewHolder<String> onCreateViewHolder(int viewType) {
                        return new AeduRecyclerViewBaseViewHolder<String>(new TextView(activity)) {
                            @Override
                            public void update(int position, String data) {
                                ((TextView) itemView).setText(data);
                            }
                        };
                    }
                };
        // parent == list checks that the listener receives the RecyclerView itself as its parent.
        adapter.setOnListItemClickListener((parent, itemView, position) -> events.add("row" + position + (parent == list)));
        list.setAdapter(adapter);
        // Idling lays out the two rows so that getChildAt(1) returns the "b.jpg" row.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(1).performClick();
        // The grid clicks come first, with the add cell at position 2, and then the recycler row.
        assertEquals("[+@2, b.jpg@1, row1true]", events.toString());
    }

    @Test
    public void unreadIndicatorFollowsItsActionAlsoWhenShownLater() {
        // This indicator has no aedu_unread_action attribute, so calls by action name should leave
        // it alone.
        UnReadIndicator plain = new UnReadIndicator(activity);
        LinearLayout root = new LinearLayout(activity);
        root.addView(plain);
        root.addView(new UnReadIndicator(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aedu_unread_action, "clazz_msg").build()));
        activity.setContentView(root);
        // setVisible takes the context and an action name and hides only the indicators declared
        // with that action.
        UnReadIndicator.setVisible(activity, "clazz_msg", View.GONE);
        assertEquals(View.GONE, root.getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, plain.getVisibility());
        // Created and added after setVisible, this indicator is still expected to read GONE, so
        // the visibility is kept per action rather than only pushed to views that existed at the
        // time.
        UnReadIndicator later = new UnReadIndicator(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aedu_unread_action, "clazz_msg").build());
        root.addView(later);
        assertEquals(View.GONE, later.getVisibility());
    }
}
