package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;

import java.util.List;

import sync.progress.DownloadProgress;
import sync.progress.GeneralProgress;
import sync.progress.ProgressOperation;

public enum OperationType {
    /** Operation used for store opening */
    OPEN,
    /** Operation used for download */
    DOWNLOAD,
    /** Operation used for upload */
    UPLOAD,
    /** Operation used for sendStore */
    SEND_STORE,
    /**
     * ProgressReporter.onStatusUpdate has no branch for this type, so no progress is forwarded for
     * it.
     */
    REMOVE_DEFINING_QUERY;

    /**
     * A specific progress implementation used for download operations.
     * <p>
     * This class holds the list of associated operations for that given download
     * operation (in the context of a defining query)
     */
    final static class DownloadProgressHandler extends DownloadProgress {
        @Override
        public void notifyProgress(String operationName, int totalCurrentSteps, int totalNumberOfSteps,
                GlobalDateTime timestamp, OfflineODataOperationStep step, String[] strings, String internalMsg) {
            update(operationName, totalCurrentSteps, totalNumberOfSteps, timestamp, step, strings, internalMsg);
        }

        /**
         * The status carries no time, so the moment of the callback is used as the timestamp.
         */
        @Override
        public void notifyProgressStatus(String operationName, OfflineODataOperationStep step,
                OperationProgressStatus status) {
            update(operationName, status.getCurrentStepNumber(), status.getTotalNumberOfSteps(),
                    GlobalDateTime.w0(System.currentTimeMillis()),
                    step, status.getParameters(), status.getDefaultMessage());
        }

        /**
         * The given list is stored directly, so later changes to it are seen through this handler.
         */
        public void setRequestList(List<ProgressOperation> requestList){
            this.operations = requestList;
        }
    }

    /**
     * A general progress implementation that does not hold any specific values and
     * will be used for all other operations except download.
     */
    final static class GeneralProgressHandler extends GeneralProgress {

        @Override
        public void notifyProgress(String operationName, int totalCurrentSteps, int totalNumberOfSteps,
                                   GlobalDateTime timestamp, OfflineODataOperationStep step, String[] strings, String internalMsg) {
            update(operationName, totalCurrentSteps, totalNumberOfSteps, timestamp, step, strings, internalMsg);
        }

        /**
         * As in the download handler, the timestamp is the time of the callback.
         */
        @Override
        public void notifyProgressStatus(String operationName, OfflineODataOperationStep step,
                                         OperationProgressStatus status) {
            update(operationName, status.getCurrentStepNumber(), status.getTotalNumberOfSteps(),
                    GlobalDateTime.w0(System.currentTimeMillis()),
                    step, status.getParameters(), status.getDefaultMessage());

        }
    }
}
