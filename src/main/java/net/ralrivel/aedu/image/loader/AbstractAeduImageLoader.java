/*
 * Base image loader: load binds a Uri to this loader in a request, and that request's into comes
 * back to the subclass's into.
 */
package net.ralrivel.aedu.image.loader;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 图片加载器：load生成一次请求，请求into时交给具体的加载器执行
 */
public abstract class AbstractAeduImageLoader {

    public AeduRequestCreator load(Uri uri) {
        return new AeduRequestCreator(this, uri);
    }

    abstract void into(Context context, ImageView imageView, AeduRequestCreator requestCreator);
}
