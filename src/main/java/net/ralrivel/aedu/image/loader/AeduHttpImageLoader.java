/*
 * Loads images into ImageViews. Http and https addresses are fetched with OkHttp and decoded on
 * its callback thread; any other scheme is read through the ContentResolver on the calling thread.
 * Each view's latest pending request is kept in a weak map. show posts to the main thread, applies
 * the result to every view still waiting on that address, then forgets those views, so a view
 * reused for another address ignores the older result. Decoded network bitmaps go into an LRU
 * cache sized from the heap, and an address already being fetched is not fetched again.
 */
package net.ralrivel.aedu.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 默认加载器：http(s)图片经OkHttp下载解码，本地/资源地址经ContentResolver读取；
 * 加载中显示placeHolder，失败显示error。每个ImageView只显示最后一次请求的结果，
 * 复用的View不会显示旧请求的图。下载解码后的图按地址留在内存里，再次请求时立即显示；
 * 同一地址正在下载时不再重复下载，图到后显示给所有等它的View
 */
class AeduHttpImageLoader extends AbstractAeduImageLoader {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Weak keys let views that are gone be collected; an entry is removed once its result is shown
     * or a cached bitmap is applied.
     */
    private final Map<ImageView, AeduRequestCreator> latest = new WeakHashMap<>();
    private final Set<String> loading = new HashSet<>();
    /**
     * Capacity is one eighth of the maximum heap in bytes, and sizeOf counts each bitmap by its
     * byte count, so a 256 MB heap allows 32 MB of bitmaps.
     */
    private final LruCache<String, Bitmap> kept = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String uri, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    @Override
    void into(final Context context, final ImageView imageView, final AeduRequestCreator request) {
        // String.valueOf turns a null Uri into the text "null", so the address used as a key is
        // never null.
        final String address = String.valueOf(request.getUri());
        Bitmap keptBitmap = kept.get(address);
        if (keptBitmap != null) {
            // Dropping this view's pending entry stops an older request still in flight from
            // replacing the cached image when it finishes.
            latest.remove(imageView);
            imageView.setImageBitmap(keptBitmap);
            return;
        }
        if (request.getPlaceHolder() != null) {
            imageView.setImageDrawable(request.getPlaceHolder());
        }
        // Replaces any earlier pending request for this view, so only the latest one is applied.
        latest.put(imageView, request);
        String scheme = request.getUri() == null ? null : request.getUri().getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // add returns false while the address is already loading; this view then waits in
            // latest for that call's show.
            if (!loading.add(address)) {
                return;
            }
            client.newCall(new Request.Builder().url(address).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    show(address, null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Bitmap bitmap = null;
                    if (response.isSuccessful() && response.body() != null) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                    // A failed status or a body that does not decode leaves bitmap null, so
                    // waiting views get their error drawable.
                    response.close();
                    if (bitmap != null) {
                        kept.put(address, bitmap);
                    }
                    show(address, bitmap);
                }
            });
        } else {
            Bitmap bitmap = null;
            // A null Uri, or one without a scheme, is not opened and goes straight to the error
            // path.
            if (scheme != null) {
                try (InputStream in = context.getContentResolver().openInputStream(request.getUri())) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    bitmap = null;
                }
            }
            show(address, bitmap);
        }
    }

    private void show(final String address, final Bitmap bitmap) {
        mainHandler.post(() -> {
            loading.remove(address);
            // Iterates over a copy because matching entries are removed from latest inside the
            // loop.
            for (Map.Entry<ImageView, AeduRequestCreator> waiting : new ArrayList<>(latest.entrySet())) {
                if (!address.equals(String.valueOf(waiting.getValue().getUri()))) {
                    continue;
                }
                latest.remove(waiting.getKey());
                // With no bitmap and no error drawable, the view keeps what it shows now, such as
                // the placeholder.
                if (bitmap != null) {
                    waiting.getKey().setImageBitmap(bitmap);
                } else if (waiting.getValue().getError() != null) {
                    waiting.getKey().setImageDrawable(waiting.getValue().getError());
                }
            }
        });
    }
}
