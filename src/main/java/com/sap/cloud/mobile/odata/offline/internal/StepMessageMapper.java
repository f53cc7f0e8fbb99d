/*
 * Translates each operation step into the MessageCode whose localized text describes it.
 * OperationHelper.formatMessage uses the result to format step messages. The current and completed
 * step counts are placed ahead of the step's own parameters.
 */
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;

final class StepMessageMapper {

    public static MessageCode toMessageCode(OfflineODataOperationStep step) {
        // Switching on a null step throws NullPointerException before any case is tested, and
        // OperationHelper.toOperationStep returns null for unknown step numbers, so callers must
        // pass an already resolved step.
        switch(step){
            case buildingEntityStore: return MessageCode.BUILDING_ENTITY_STORE;
            case creatingBootStrapDatabase: return MessageCode.CREATING_BOOTSTRAP_DATABASE;
            case creatingRequestQueueDatabase: return MessageCode.CREATING_REQUEST_QUEUE_DATABASE;
            case downloadingEntityStore: return MessageCode.DOWNLOADING_ENTITY_STORE;
            case erasingExpiredRequests: return MessageCode.ERASING_EXPIRED_REQUESTS;
            case loadingMetadata: return MessageCode.LOADING_METADATA;
            case performingRequestQueueMerge: return MessageCode.PERFORMING_REQUEST_QUEUE_MERGE;
            case performingTransactionMerge: return MessageCode.PERFORMING_TRANSACTION_MERGE;
            case performingCreateDeleteMerge: return MessageCode.PERFORMING_CREATE_DELETE_MERGE;
            case processingDefiningQueries: return MessageCode.PROCESSING_DEFINING_QUERIES;
            case processingRequests: return MessageCode.PROCESSING_REQUESTS;
            case reapplyingChanges: return MessageCode.REAPPLYING_CHANGES;
            case analyzingReceivedData: return MessageCode.ANALYZING_RECEIVED_DATA;
            case receivingDataFromServer: return MessageCode.RECEIVING_DATA_FROM_SERVER;
            case removingDeletedRelationships: return MessageCode.REMOVING_DELETED_RELATIONSHIPS;
            case removingRemoveAfterUploadRequests: return MessageCode.REMOVING_REMOVEAFTERUPLOAD_REQUESTS;
            case sendingDataToServer: return MessageCode.SENDING_DATA_TO_SERVER;
            case sendingEntityStoreDatabase: return MessageCode.SENDING_ENTITY_STORE_DATABASE;
            case sendingRequestQueueDatabase: return MessageCode.SENDING_REQUEST_QUEUE_DATABASE;
            case uploadPreprocessing: return MessageCode.UPLOAD_PREPROCESSING;
            case waitingForDownload: return MessageCode.WAITING_FOR_DOWNLOAD;
            case upgradingSchema: return MessageCode.UPGRADING_SCHEMA;
            case reBootstrapingDatabase: return MessageCode.RE_BOOTSTRAPING_DATABASE;
            // Any step constant not listed here maps to null, so a newly added step constant has
            // no message code until a case is added for it.
            default: return null;
        }
    }
}
