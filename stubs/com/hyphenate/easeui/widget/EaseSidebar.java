// Stand-in for Hyphenate's EaseUI kit: the A-Z strip beside a contact list; touching a letter
// scrolls the list to that letter's section (from the list adapter's SectionIndexer).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class EaseSidebar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public EaseSidebar(Context context) {
        this(context, null);
    }

    public EaseSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, step * (i + 1) - (step - paint.getTextSize()) / 2, paint);
        }
    }

    /**
     * Unlike EaseUI's own sidebar, which also shows the touched letter in a floating header and a
     * pressed background while the finger is down, this stub only scrolls the list. ACTION_UP and
     * all other actions fall through to View unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            int i = (int) (event.getY() / (getHeight() / (float) LETTERS.length));
            scrollTo(LETTERS[Math.max(0, Math.min(LETTERS.length - 1, i))]);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollTo(String letter) {
        if (listView == null) return;
        ListAdapter a = listView.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        if (!(a instanceof SectionIndexer)) return;
        Object[] sections = ((SectionIndexer) a).getSections();
        for (int s = 0; s < sections.length; s++) {
            if (letter.equals(sections[s])) {
                int pos = ((SectionIndexer) a).getPositionForSection(s);
                if (pos >= 0) listView.setSelection(pos + listView.getHeaderViewsCount());
                return;
            }
        }
    }
}
