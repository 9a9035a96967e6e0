// Stand-in for the Gensee live/replay SDK: a document shown in a room or recording.
package com.gensee.entity;

public class DocInfo {
    private final String docId;
    private final String docName;

    public DocInfo(String docId, String docName) {
        this.docId = docId;
        this.docName = docName;
    }

    public String getDocId() { return docId; }
    public String getDocName() { return docName; }
}
