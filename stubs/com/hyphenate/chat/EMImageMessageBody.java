// Stand-in for the Hyphenate (Easemob) chat SDK: the picture an image message carries (a local
// file), and whether it is sent in its original size.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final File localFile;
    private final boolean sendOriginal;

    public EMImageMessageBody(File localFile, boolean sendOriginal) {
        this.localFile = localFile;
        this.sendOriginal = sendOriginal;
    }

    public String getLocalUrl() { return localFile.getAbsolutePath(); }
    public String getFileName() { return localFile.getName(); }
    public boolean isSendOriginalImage() { return sendOriginal; }
}
