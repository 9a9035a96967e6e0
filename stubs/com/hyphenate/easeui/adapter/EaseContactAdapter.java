// Stand-in for Hyphenate's EaseUI kit: lists contacts in the given row layout (the nickname goes in
// the row's first TextView, with the initial letter before it where the letter changes), and tells
// EaseSidebar where each letter's section starts.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

public class EaseContactAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {
    private final int res;

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        res = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(res, parent, false);
        EaseUser user = getItem(position);
        TextView name = firstText(row);
        if (name != null && user != null) {
            boolean header = position == 0 || !getItem(position - 1).getInitialLetter().equals(user.getInitialLetter());
            // The letter is written into the same text as the nickname here; EaseUI's own adapter
            // puts it in a separate header view of its row layout and also loads the user's
            // avatar.
            name.setText(header ? user.getInitialLetter() + "  " + user.getNickname() : user.getNickname());
        }
        return row;
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = firstText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Override
    public Object[] getSections() {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            String l = getItem(i).getInitialLetter();
            if (!letters.contains(l)) letters.add(l);
        }
        return letters.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int section) {
        Object[] sections = getSections();
        if (section < 0 || section >= sections.length) return -1;
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getInitialLetter().equals(sections[section])) return i;
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        Object[] sections = getSections();
        String l = getItem(position).getInitialLetter();
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(l)) return i;
        }
        return 0;
    }
}
