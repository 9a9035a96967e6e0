// Stand-in for the Gensee live/replay SDK: told of taps and swipes on a document view.
package com.gensee.doc;

import com.gensee.pdu.IGSDocView;

public interface OnDocViewEventListener {
    boolean onSingleClicked(IGSDocView view);
    boolean onDoubleClicked(IGSDocView view);
    boolean onEndHDirection(IGSDocView view, int direction, int arg);
}
