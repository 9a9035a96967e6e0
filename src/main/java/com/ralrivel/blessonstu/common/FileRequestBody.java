/*
 * Wraps another OkHttp request body and forwards its content type and length. On writeTo it places
 * a counting sink between the wrapped body and the network sink.
 */
package com.ralrivel.blessonstu.common;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 带上传进度的请求体：把原请求体写出时，每写一段就把总长度和已写字节数报给回调
 */
public class FileRequestBody extends RequestBody {

    public interface ProgressCallback {
        void onUploading(long fileLength, long bytesWritten);
    }

    private final RequestBody mRequestBody;
    private final ProgressCallback mCallback;

    public FileRequestBody(RequestBody requestBody, ProgressCallback callback) {
        mRequestBody = requestBody;
        mCallback = callback;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per upload. A body of unknown length returns -1, and the callback then gets -1
        // as the total.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // Counted after the downstream write succeeds, so progress never runs ahead of
                // bytes passed on. For example, a 10000-byte body written as 8192 and 1808 bytes
                // reports 8192, then 10000.
                written += byteCount;
                if (mCallback != null) {
                    mCallback.onUploading(total, written);
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        mRequestBody.writeTo(buffered);
        // Without this flush, bytes still held in the buffer would not reach the sink, and the
        // final progress report would be missing.
        buffered.flush();
    }
}
