/*
 * Parses the course resource into a flat list of AeduTreeViewElement and drives an
 * AeduSectionAeduTreeViewAdapter over it by clicking views from getView. The adapter's visible
 * rows differ from elements: titles() reads the visible ones through getCount and getItem, while
 * elements stays the full parsed list whose checked flags the selection test reads. Every row view
 * is built fresh with a null convertView, and a click acts on the adapter's shared state, so
 * positions always refer to the rows as they stand after the previous click.
 */
package net.ralrivel.aeduui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.adapter.AeduSectionAeduTreeViewAdapter;
import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewElementParser;
import net.ralrivel.aeduui.widget.treeview.utils.AeduTreeViewResManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tree's parse levels and its expand/collapse order, through the section adapter's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreeViewRulesTest {
    /**
     * Used only as the parent passed to getView; it is never shown or given the adapter.
     */
    private ListView list;
    private AeduSectionAeduTreeViewAdapter adapter;
    private List<AeduTreeViewElement> elements;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        elements = AeduTreeViewElementParser.getCourseTreeNodeElements(AeduTreeViewResManager.getCourseNodeDataVo(activity));
        adapter = new AeduSectionAeduTreeViewAdapter(activity, elements);
        // initData receives the same list the constructor did; afterwards the adapter shows 5 rows
        // out of the 8 parsed elements.
        adapter.initData(elements);
    }

    @Test
    public void parserFlattensPreOrderWithLevelsFromIdLength() {
        StringBuilder sb = new StringBuilder();
        // Each element is written as its level followed by its title, so the expected string
        // exposes both the depth-first order and each depth.
        for (AeduTreeViewElement e : elements) {
            sb.append(e.getLevel()).append(e.getTitle()).append(' ');
        }
        // The levels run 1 for a course, 2 for a chapter and 3 for a section, and each node comes
        // directly before its children.
        assertEquals("1数学 2第一章集合 31.1集合的概念 31.2集合的运算 2第二章函数 32.1函数的概念 1语文 2第一单元 ", sb.toString());
    }

    @Test
    public void expandInsertsDirectChildrenAfterRowAndCollapseRemovesAllOpenDescendants() {
        // At the start, courses and their chapters are visible and sections are hidden.
        assertEquals("[数学, 第一章集合, 第二章函数, 语文, 第一单元]", titles());
        // Row 2 (第二章函数) is expanded first and row 1 second. Row 1's sections 1.1 and 1.2 are
        // inserted right after it, pushing 第二章函数 and its 2.1 down.
        clickRow(2);
        clickRow(1);
        assertEquals("[数学, 第一章集合, 1.1集合的概念, 1.2集合的运算, 第二章函数, 2.1函数的概念, 语文, 第一单元]", titles());
        // Collapsing 数学 removes both open chapters together with their sections, not just its
        // direct children.
        clickRow(0);
        assertEquals("[数学, 语文, 第一单元]", titles());
        // Reopening 数学 shows only its chapters, even though both were open before the collapse.
        clickRow(0);
        assertEquals("[数学, 第一章集合, 第二章函数, 语文, 第一单元]", titles());
        // collapsed chapters open again one level only
        clickRow(1);
        assertEquals("[数学, 第一章集合, 1.1集合的概念, 1.2集合的运算, 第二章函数, 语文, 第一单元]", titles());
    }

    @Test
    public void onlyLeavesAreSelectedOneAtATime() {
        // Expanding chapter 1 makes rows 2 and 3 the sections 1.1 and 1.2.
        clickRow(1);
        final List<String> picked = new ArrayList<>();
        // Each entry records the selection's size and its first title, so a leading 1 shows that
        // the selection holds a single element.
        adapter.setOnCustomTreeViewItemOnClickListener((index, selected) -> picked.add(selected.size() + selected.get(0).getTitle()));
        // Row 1 is the chapter, which is not a leaf; its check click records nothing, which is why
        // only two entries are expected.
        adapter.getView(1, null, list).findViewById(R.id.iv_item_weikelib_section_treeview_check_container).performClick();
        adapter.getView(2, null, list).findViewById(R.id.iv_item_weikelib_section_treeview_check_container).performClick();
        // Picking 1.2 after 1.1 replaces the earlier pick: elements index 3 (1.2) is checked and
        // index 2 (1.1) no longer is.
        adapter.getView(3, null, list).findViewById(R.id.iv_item_weikelib_section_treeview_check_container).performClick();
        assertEquals("[11.1集合的概念, 11.2集合的运算]", picked.toString());
        assertTrue(elements.get(3).isChecked());
        assertEquals(false, elements.get(2).isChecked());
    }

    @Test
    public void aDefaultSelectionOfAnUnknownIdSelectsNothing() {
        adapter.setDefaultSelecteElement("none");
        // An unknown id leaves no selection, reported as null rather than an empty list, and the
        // visible rows do not change.
        assertEquals(null, adapter.getSelementTreeElements());
        assertEquals("[数学, 第一章集合, 第二章函数, 语文, 第一单元]", titles());
    }

    /**
     * Row clicks go to the row container, which expands and collapses, while selection uses the
     * separate check container.
     */
    private void clickRow(int position) {
        adapter.getView(position, null, list).findViewById(R.id.ll_item_weikelib_section_treeview_container).performClick();
    }

    private String titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((AeduTreeViewElement) adapter.getItem(i)).getTitle());
        }
        return titles.toString();
    }
}
