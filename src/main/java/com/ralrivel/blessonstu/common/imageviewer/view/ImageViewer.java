/*
 * Static entry points that open ImageViewerActivity. The varargs and list overloads both funnel
 * into the three-argument start, which packs the image paths and the selected index into the
 * Intent.
 */
package com.ralrivel.blessonstu.common.imageviewer.view;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主要启动图片查看
 */
public class ImageViewer {

    public static void start(Context ctx, String... images) {
        ArrayList<String> list = new ArrayList<String>();
        Collections.addAll(list, images);
        start(ctx, list);
    }

    public static void start(Context ctx, List<String> images) {
        // Opens at index 0, the first image in the list.
        start(ctx, 0, images);
    }

    public static void start(Context ctx, int selected, List<String> images) {
        Intent it = new Intent(ctx, ImageViewerActivity.class);
        // Copying into a fresh ArrayList lets any List implementation travel as a Serializable
        // extra. The receiving screen reads the paths under EXTRA_PATHS and the index under
        // EXTRA_SELECTED.
        it.putExtra("EXTRA_PATHS", new ArrayList<String>(images));
        it.putExtra("EXTRA_SELECTED", selected);
        ctx.startActivity(it);
    }
}
