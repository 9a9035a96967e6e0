package net.ralrivel.aedu.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 默认加载器：http(s)图片经OkHttp下载解码，本地/资源地址经ContentResolver读取；
 * 加载中显示placeHolder，失败显示error。每个ImageView只显示最后一次请求的结果，
 * 复用的View不会显示旧请求的图
 */
class AeduHttpImageLoader extends AbstractAeduImageLoader {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, AeduRequestCreator> latest = new WeakHashMap<>();

    @Override
    void into(final Context context, final ImageView imageView, final AeduRequestCreator request) {
        if (request.getPlaceHolder() != null) {
            imageView.setImageDrawable(request.getPlaceHolder());
        }
        latest.put(imageView, request);
        String scheme = request.getUri() == null ? null : request.getUri().getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            client.newCall(new Request.Builder().url(request.getUri().toString()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    show(imageView, request, null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Bitmap bitmap = null;
                    if (response.isSuccessful() && response.body() != null) {
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                    response.close();
                    show(imageView, request, bitmap);
                }
            });
        } else {
            Bitmap bitmap = null;
            if (scheme != null) {
                try (InputStream in = context.getContentResolver().openInputStream(request.getUri())) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    bitmap = null;
                }
            }
            show(imageView, request, bitmap);
        }
    }

    private void show(final ImageView imageView, final AeduRequestCreator request, final Bitmap bitmap) {
        mainHandler.post(() -> {
            if (latest.get(imageView) != request) {
                return;
            }
            latest.remove(imageView);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else if (request.getError() != null) {
                imageView.setImageDrawable(request.getError());
            }
        });
    }
}
