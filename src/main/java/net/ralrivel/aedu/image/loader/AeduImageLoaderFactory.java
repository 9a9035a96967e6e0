/*
 * Lazily creates one shared AeduHttpImageLoader; synchronized, so concurrent first calls still
 * receive the same instance.
 */
package net.ralrivel.aedu.image.loader;

/**
 * 提供默认的图片加载器
 */
public class AeduImageLoaderFactory {

    private static AbstractAeduImageLoader sDefault;

    public static synchronized AbstractAeduImageLoader getDefault() {
        if (sDefault == null) {
            sDefault = new AeduHttpImageLoader();
        }
        return sDefault;
    }
}
