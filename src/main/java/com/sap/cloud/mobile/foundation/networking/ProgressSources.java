package com.sap.cloud.mobile.foundation.networking;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Wraps a source so that each read reports its progress to a {@link ProgressListener}.
 */
public final class ProgressSources {

    private ProgressSources() {
    }

    /**
     * @param source the source to read
     * @param length the number of bytes the source holds
     * @param listener told the bytes read so far and the percentage after each read
     */
    public static Source wrap(Source source, final long length, final ProgressListener listener) {
        return new ForwardingSource(source) {
            private long total;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                if (read != -1) {
                    total += read;
                    listener.onProgress(total, length == 0 ? 100 : (int) (total * 100 / length));
                }
                return read;
            }
        };
    }
}
