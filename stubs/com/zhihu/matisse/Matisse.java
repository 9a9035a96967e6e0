/*
 * Stand-in for Matisse's result reader (com.zhihu.matisse), which isn't served on Maven Central:
 * the paths a picture picker returned, either as the picker's path list or, from a system picker,
 * as one file Uri.
 */
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            return paths;
        }
        paths = new ArrayList<>();
        Uri uri = data.getData();
        if (uri != null && "file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
        }
        return paths;
    }
}
