/*
 * Relays progress for a single offline-store operation to a ProgressListener. onStatusUpdate turns
 * each native status into a freshly built progress handler for the operation's type and passes it
 * to the matching listener callback. It also records the native total step count on the shared
 * OperationInfo. start and stop manage one d_2 object created from the store, the operation and
 * the listener, and reportFailedRequest hands failed requests straight to the listener.
 */
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;
import com.sap.cloud.mobile.odata.offline.r_2;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;

import sync.progress.ProgressListener;
import sync.progress.SyncRecord;
import support.OperationInfo;

public class ProgressReporter {

    private r_2 context;
    private OperationInfo operation;
    private ProgressListener listener;
    /**
     * Null before start, after stop, and when d_2.f returned null; stop checks for this, so it can
     * be called at any time.
     */
    private d_2 currentHandler = null;

    public ProgressReporter(r_2 offlineODataStore, OperationInfo operation, ProgressListener listener) {
        this.context = offlineODataStore;
        this.operation = operation;
        this.listener = listener;
    }

    public void stop(){
        if(currentHandler != null) {

            //stop polling
            currentHandler.k();
            currentHandler = null;
        }
    }

    /**
     * Calling start again without stop replaces the reference, and this class then never calls k
     * on the earlier object.
     */
    public void start() {
        currentHandler = d_2.f(context, operation, listener);
        if(currentHandler != null){
            currentHandler.j();
        }
    }

    public void reportFailedRequest(r_2 store, SyncRecord req) {

        listener.updateFailedRequest(store, req);
    }

    public void onStatusUpdate(OperationProgressStatus progressStatus) {
        // May be null when no step constant has the reported number; the null step is passed on to
        // the handler unchanged.
        OfflineODataOperationStep step = OperationHelper.toOperationStep(progressStatus.getStep());

        // The total number of steps is taken from the native progress status
        operation.totalSteps = progressStatus.getTotalNumberOfSteps();

        // Each update builds a new handler, so no progress state carries over between calls;
        // REMOVE_DEFINING_QUERY falls to default and nothing is reported.
        switch(operation.type) {
            case UPLOAD: {
                OperationType.GeneralProgressHandler generalHandler = new OperationType.GeneralProgressHandler();
                generalHandler.notifyProgressStatus(operation.name, step, progressStatus);
                listener.updateUploadProgress(context, generalHandler);
                break; }
            case DOWNLOAD: {
                OperationType.DownloadProgressHandler downloadHandler = new OperationType.DownloadProgressHandler();
                downloadHandler.notifyProgressStatus(operation.name, step, progressStatus);

                //define the pending operations in this defining query
                downloadHandler.setRequestList(operation.requestList);
                listener.updateDownloadProgress(context, downloadHandler);
                break; }
            case OPEN: {
                OperationType.GeneralProgressHandler generalHandler = new OperationType.GeneralProgressHandler();
                generalHandler.notifyProgressStatus(operation.name, step, progressStatus);
                listener.updateOpenProgress(context, generalHandler);
                break; }

            case SEND_STORE: {
                OperationType.GeneralProgressHandler generalHandler = new OperationType.GeneralProgressHandler();
                generalHandler.notifyProgressStatus(operation.name, step, progressStatus);
                listener.updateSendStoreProgress(context, generalHandler);
                break; }
            default:
                break;
        }
    }
}
