/*
 * Builder for one image request. It holds the Uri and the loader that created it, and takes
 * optional placeholder and error drawables through chained setters. into then passes the request
 * to that loader. The getters are package-private, so only loaders in this package read the
 * settings; either drawable may be null.
 */
package net.ralrivel.aedu.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 一次图片请求：地址、加载中与失败时显示的图
 */
public class AeduRequestCreator {

    private final AbstractAeduImageLoader loader;
    private final Uri uri;
    private Drawable placeHolder;
    private Drawable error;

    AeduRequestCreator(AbstractAeduImageLoader loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    public AeduRequestCreator placeHolder(Drawable placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public AeduRequestCreator error(Drawable error) {
        this.error = error;
        return this;
    }

    public void into(Context context, ImageView imageView) {
        loader.into(context, imageView, this);
    }

    Uri getUri() {
        return uri;
    }

    Drawable getPlaceHolder() {
        return placeHolder;
    }

    Drawable getError() {
        return error;
    }
}
