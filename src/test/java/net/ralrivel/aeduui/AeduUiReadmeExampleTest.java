/*
 * Builds a live activity with a ListView as its content, runs the embedded snippet, and then
 * checks both of its callbacks through the TextViews they write to. The picker's positive lambda
 * copies getTime() into dateTv, and the tree listener copies the first selected element's title
 * into titleTv, so the assertions read those views rather than the widgets. The dialog is fetched
 * afterwards with ShadowDialog.getLatestDialog(), so show() must be the last dialog opened before
 * that lookup.
 */
package net.ralrivel.aeduui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.ralrivel.aeduui.widget.timepickerdialog.AeduTimePickerAlertDialog;
import net.ralrivel.aeduui.widget.timepickerdialog.dict.AeduTimePickerTypeEnum;
import net.ralrivel.aeduui.widget.treeview.adapter.AeduWeikeLibAeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewElementParser;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewResManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The README's library example (time picker and tree view), run as a caller would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AeduUiReadmeExampleTest {

    @Test
    public void timePickerAndTreeViewExample() {
        // setup() takes the activity through create, start and resume, so the views built from it
        // and the dialog shown below have a running activity behind them.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // dateTv and titleTv are never added to a layout; they only collect the text written by
        // the two callbacks.
        TextView dateTv = new TextView(activity);
        TextView titleTv = new TextView(activity);
        ListView listView = new ListView(activity);
        activity.setContentView(listView);

        // ---- README example begins ----
        // 时间选择：滚轮选年月日，点"完成"时取回所选日期
        final AeduTimePickerAlertDialog picker = new AeduTimePickerAlertDialog(activity)
                .builder(2024, 2, 28, 9, 30)
                .setTimePickerType(AeduTimePickerTypeEnum.YYMMDD);
        // The positive lambda calls picker.getTime() at click time, so it reports the wheels as
        // they stand then; nothing turns them here, so it reports the builder's start date.
        picker.setTitle("选择日期")
                .setPositiveButton("完成", v -> dateTv.setText(picker.getTime()))
                .setNegativeButton("取消", v -> { })
                .show();

        // 树形列表：课程节点数据 -> 扁平元素 -> 适配器；点有子节点的行展开/收起，点叶子回调选中项
        List<AeduTreeViewElement> elements = AeduTreeViewElementParser.getCourseTreeNodeElements(
                AeduTreeViewResManager.getCourseNodeDataVo(activity));
        AeduWeikeLibAeduTreeViewAdapter treeAdapter = new AeduWeikeLibAeduTreeViewAdapter(activity, elements);
        treeAdapter.initData(elements);
        treeAdapter.setOnCustomTreeViewItemOnClickListener(
                (index, selected) -> titleTv.setText(selected.get(0).getTitle()));
        listView.setAdapter(treeAdapter);
        // ---- README example ends ----

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicking R.id.btn_pos runs the positive lambda; the assertions that follow expect the
        // text to be set and the dialog to be dismissed.
        dialog.findViewById(R.id.btn_pos).performClick();
        // The expected string repeats builder(2024, 2, 28, ...) without zero padding, so the month
        // given to the builder comes back unchanged.
        assertEquals("2024-2-28", dateTv.getText().toString());
        assertFalse(dialog.isShowing());

        // courses with their chapters: 数学 > 第一章, 第二章; 语文 > 第一单元
        assertEquals(5, treeAdapter.getCount());
        // Each getView call with a null convertView makes a fresh row, and the click acts on the
        // adapter's data. Row 1 is the chapter 第一章 under 数学, so expanding it inserts its two
        // sections and the count goes from 5 to 7.
        treeAdapter.getView(1, null, listView).findViewById(R.id.ll_item_weikelib_treeview_container).performClick();
        assertEquals(7, treeAdapter.getCount());
        // After that expand the rows run 数学, 第一章集合, 1.1集合的概念, 1.2集合的运算, so row 3 is a leaf and its
        // click fires the listener instead of expanding.
        treeAdapter.getView(3, null, listView).findViewById(R.id.ll_item_weikelib_treeview_container).performClick();
        assertEquals("1.2集合的运算", titleTv.getText().toString());
    }
}
