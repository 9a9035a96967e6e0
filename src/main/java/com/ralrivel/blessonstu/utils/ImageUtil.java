/*
 * Loads a path or Uri into an ImageView through AeduImageLoaderFactory's default loader. The same
 * default drawable serves as both placeholder and error image.
 */
package com.ralrivel.blessonstu.utils;

import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aedu.image.loader.AeduImageLoaderFactory;

/**
 * 图片加载：加载中与加载失败（包括地址为空）时显示默认图
 */
public class ImageUtil {

    public static void loadWithDefaultDrawable(ImageView imageView, String path) {
        // A null path becomes a null Uri, which is passed on unchanged.
        loadWithDefaultDrawable(imageView, path == null ? null : Uri.parse(path));
    }

    public static void loadWithDefaultDrawable(ImageView imageView, Uri uri) {
        // Without a view there is no context or target, so the call is dropped silently.
        if (imageView == null) {
            return;
        }
        AeduImageLoaderFactory.getDefault().load(uri)
                .placeHolder(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_default_drawable_place))
                .error(ContextCompat.getDrawable(imageView.getContext(), R.mipmap.ic_default_drawable_place))
                .into(imageView.getContext(), imageView);
    }
}
