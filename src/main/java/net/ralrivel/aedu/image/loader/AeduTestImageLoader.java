/*
 * Image loader whose into does nothing, so requests routed to it load no image.
 */
package net.ralrivel.aedu.image.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * test image loader
 */
public class AeduTestImageLoader extends AbstractAeduImageLoader {

    AeduTestImageLoader() {
    }

    @Override
    void into(Context context, ImageView imageView, AeduRequestCreator requestCreator) {
    }
}
