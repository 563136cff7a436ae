/*
 * Streams the file in chunks of 8192 bytes and reports the share sent so far after each chunk. It
 * calls onFinish once the whole file has been written. A read or write error calls onError and
 * still fails the upload.
 */
package com.cyvevo.api.net.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file as a request body that reports its upload's progress.
 */
public class ProgressRequestBody extends RequestBody {

    private final File file;

    private final String mediaType;

    private final UploadCallbacks callbacks;

    public ProgressRequestBody(File file, String mediaType, UploadCallbacks callbacks) {
        this.file = file;
        this.mediaType = mediaType;
        this.callbacks = callbacks;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] buffer = new byte[8192];
        long sent = 0;
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                sink.write(buffer, 0, n);
                sent += n;
                // The product is computed as a long before the cast, so large files do not
                // overflow; a 20000-byte file reports 40, 81 and 100. Math.max keeps the divisor
                // at 1 or more.
                callbacks.onProgressUpdate((int) (sent * 100 / Math.max(1, file.length())));
            }
        } catch (IOException e) {
            callbacks.onError();
            // Rethrown so that OkHttp fails the call.
            throw e;
        }
        callbacks.onFinish();
    }
}
