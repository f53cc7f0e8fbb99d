package sync.progress;

import com.sap.cloud.mobile.odata.offline.r_2;

/**
 * Listener interface for receiving progress updates for an offline store.
 */
public interface ProgressListener {
    /**
     * Open, upload and send-store progress all use GeneralProgress. Download progress uses
     * DownloadProgress, the subclass that also carries the operations list.
     */
    void updateOpenProgress(r_2 store, GeneralProgress items);
    void updateDownloadProgress(r_2 store, DownloadProgress items);
    void updateUploadProgress(r_2 store, GeneralProgress items);
    void updateSendStoreProgress(r_2 store, GeneralProgress items);
    /**
     * A failed request is reported as a whole SyncRecord rather than a progress object.
     */
    void updateFailedRequest(r_2 store, SyncRecord record);

    /**
     * Get the interval in milliseconds for pulling cloud progress updates.
     * Can be overridden by implementers to customize the polling interval.
     *
     * @return The interval in milliseconds (default: 2000ms = 2 seconds)
     */
    default int getCloudProgressPullInterval() {
        return 2000;
    }
}
