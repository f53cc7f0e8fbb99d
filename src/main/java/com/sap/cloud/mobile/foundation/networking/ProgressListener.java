package com.sap.cloud.mobile.foundation.networking;

/**
 * Receives the bytes read so far from a source wrapped by {@link ProgressSources}, and the share of
 * the whole in percent.
 */
public interface ProgressListener {
    void onProgress(long bytesRead, int bucket);
}
