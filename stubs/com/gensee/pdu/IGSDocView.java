// Stand-in for the Gensee live/replay SDK: a view that shows a room's documents.
package com.gensee.pdu;

public interface IGSDocView {
    void forbidZoomGestrue(boolean forbid);
}
