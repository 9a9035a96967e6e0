/*
 * Stand-in for Luban's callback (top.zibin.luban), which isn't served on Maven Central.
 * Called on the main thread.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
