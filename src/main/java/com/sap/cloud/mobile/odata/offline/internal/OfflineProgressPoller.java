/*
 * Polls a server-side sync progress service for one offline operation and forwards each new
 * progress step to a ProgressListener. create builds a batch processor against the app's
 * syncprogress runtime URL and loads its metadata, and the constructor then prepares a query keyed
 * by the operation ID. After start, each pull is a one-shot TimerTask that runs the query
 * asynchronously, and its callback reports the result and schedules the next pull. Pulls thus form
 * a chain that lasts while the volatile running flag stays set, and stop ends it by clearing that
 * flag.
 */
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.odata.AbstractValue;
import com.sap.cloud.mobile.odata.BatchProcessor;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.DateTimeOffsetLiteral;
import com.sap.cloud.mobile.odata.EntitySet2;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.ExpressionCollection;
import com.sap.cloud.mobile.odata.Property2;
import com.sap.cloud.mobile.odata.QueryResultWrapper;
import com.sap.cloud.mobile.odata.RequestOptions2;
import com.sap.cloud.mobile.odata.ServiceClient;
import com.sap.cloud.mobile.odata.StringValue2;
import com.sap.cloud.mobile.odata.StructValue;
import com.sap.cloud.mobile.odata.offline.OfflineODataOperationStep;
import com.sap.cloud.mobile.odata.offline.OfflineODataStore;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;

import app.odata.convert.ClientLogger;
import operation.ShipAddressProps;
import batch.Headers;
import sync.progress.ProgressListener;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

/*
 * Progress poller for pulling the progress notifications pushed to the server for various offline operations
 */
public class OfflineProgressPoller {
    private OfflineODataStore context;
    private ProgressListener listener;
    private ServiceClient service;
    private ShipAddressProps props;
    /**
     * Properties of the SyncStatusSet entity type, resolved once in the constructor and reused to
     * read every polled entity.
     */
    private Property2 stepIdProperty;
    private Property2 stepNumberProperty;
    private Property2 timeProperty;
    private Property2 parametersProperty;
    private DataQuery progressQuery;
    /**
     * Daemon timer, so a pending pull does not keep the JVM alive; all pull tasks of this poller
     * run on its single background thread.
     */
    private final Timer timer = new Timer(true);

    /**
     * Written by start and stop on the caller's thread and read on the timer thread and in async
     * callbacks, hence volatile.
     */
    private volatile boolean running = false;
    /**
     * Last reported entity; it stays null until the first notification, so the first result that
     * reaches notifyProgress is always reported.
     */
    private EntityValue lastProgress = null;

    /**
     * Only called from create after the metadata has loaded, because getEntitySet and getProperty
     * read that metadata.
     */
    private OfflineProgressPoller(OfflineODataStore context, ProgressListener listener,
                                  BatchProcessor requestBatchProcessor, ShipAddressProps props) {
        this.context = context;
        this.listener = listener;
        this.service = new ServiceClient(requestBatchProcessor);
        this.props = props;

        EntitySet2 syncProgressSet = requestBatchProcessor.getMetadata().getEntitySet("SyncStatusSet");
        stepIdProperty = syncProgressSet.getEntityType().getProperty("CurrentStepID");
        stepNumberProperty = syncProgressSet.getEntityType().getProperty("CurrentStepNumber");
        timeProperty = syncProgressSet.getEntityType().getProperty("Time");
        parametersProperty = syncProgressSet.getEntityType().getProperty("Parameters");
        // Keying the query by OperationID makes each pull fetch the single status entity of this
        // operation rather than the whole set.
        progressQuery = new DataQuery().withEntitySet(syncProgressSet).withEntityKey(
                new StructValue().addProperty("OperationID", StringValue2.of(props.operationId)));
    }

    /**
     * Returns null instead of throwing when the URL is malformed, metadata loading throws, or
     * metadata is still not loaded, so callers must check for null before calling start. For an
     * app ID of myapp, the service path is
     * /mobileservices/application/myapp/syncprogress/v1/runtime on the endpoint's protocol, host
     * and port.
     */
    public static OfflineProgressPoller create(OfflineODataStore context, ShipAddressProps props, ProgressListener listener) {
        try {
            URL syncProgressUrl = new URL(props.endpoint.getProtocol(), props.endpoint.getHost(), props.endpoint.getPort(),
                    String.format("/mobileservices/application/%s/syncprogress/v1/runtime", props.connection.getAppId())
            );
            BatchProcessor batch = new BatchProcessor("OfflineProgressService", syncProgressUrl.toString(), props.connection.getHttpClient());
            // With caching off, repeated identical queries are not answered from a cache; CSRF
            // token handling is also turned off for this service.
            batch.getRequestSettings().setCacheEnabled(false);
            batch.getRequestSettings().setCsrfEnabled(false);
            batch.loadMetadata(Headers.EMPTY, RequestOptions2.DEFAULT);

            if (!batch.isMetadataLoaded()) {
                return null;
            }
            return new OfflineProgressPoller(context, listener, batch, props);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * One pull. Each instance runs once and, on success or a 404, schedules its successor through
     * schedulePull.
     */
    private static class ProgressPullTask extends TimerTask {
        private OfflineProgressPoller owner;

        public ProgressPullTask(OfflineProgressPoller owner) {
            this.owner = owner;
        }

        /**
         * A null wrapper skips notification but still reschedules. The running check keeps a
         * response that arrives after stop from reporting or rescheduling.
         */
        private void handleResponse(QueryResultWrapper resultWrapper) {
            if (!owner.running) {
                return;
            }
            if (resultWrapper != null) {
                EntityValue entity = resultWrapper.getRequiredEntity();
                owner.notifyProgress(entity);
            }
            owner.schedulePull();
        }

        private void handleError(RuntimeException error) {
            if (!owner.running) {
                return;
            }
            if (error instanceof DataServiceException) {
                DataServiceException dse = (DataServiceException) error;
                if (dse.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    //If no current progress is found, then do nothing
                    owner.schedulePull();
                } else {
                    //Log the error and fail soft; no further pull is scheduled.
                    ClientLogger.log(ClientLogLevel.ERROR, "Pulling server progress failed with http status " + dse.getStatusCode());
                }
            } else {
                //Log the error and fail soft; no further pull is scheduled.
                ClientLogger.log(ClientLogLevel.ERROR, "Pulling server progress failed. " + error.getMessage());
            }
        }

        @Override
        public void run() {
            if (!owner.running) {
                return;
            }
            // The query is asynchronous, so run returns at once. The next pull is scheduled only
            // from a callback, after the current one completes, so pulls in one chain never
            // overlap.
            owner.service.queryAsync(owner.progressQuery,
                    result -> {
                        handleResponse(result);
                    },
                    error -> {
                        handleError(error);
                    }
            );
        }
    }

    /**
     * Schedules nothing once stopped, which is how a chain ends.
     */
    private void schedulePull() {
        if (running) {
            // Each pull is a new task on this poller's daemon Timer. The delay is the listener's
            // interval in milliseconds, read anew on every pull.
            timer.schedule(new ProgressPullTask(this), listener.getCloudProgressPullInterval());
        }
    }

    /**
     * Two entities count as the same when step ID, step number and raw time expression all match.
     * For example, repeated polls returning step 3 with the same time are reported once, while a
     * new time at the same step is reported again.
     */
    private boolean isSameAsLast(EntityValue current) {
        if (lastProgress == null) {
            return false;
        }
        return stepIdProperty.readInt(lastProgress) == stepIdProperty.readInt(current)
                && stepNumberProperty.readInt(lastProgress) == stepNumberProperty.readInt(current)
                && timeProperty.getRawValue(lastProgress).equals(timeProperty.getRawValue(current));
    }

    private void notifyProgress(EntityValue entity) {
        OfflineODataOperationStep stepId = OperationHelper.toOperationStep(stepIdProperty.readInt(entity));
        if (isSameAsLast(entity)) {
            return;
        }
        // Recorded before the operation-type switch, so results for types the switch ignores still
        // count as reported.
        lastProgress = entity;

        int stepNumber = stepNumberProperty.readInt(entity);
        DateTimeOffsetLiteral time = DateTimeOffsetLiteral.fromExpression(timeProperty.getRawValue(entity));
        ExpressionCollection parameterExpressions = parametersProperty.readStream(entity);
        // Parameters are copied into a string array, sized by size2(), in iteration order.
        String[] parameters = new String[parameterExpressions.size2()];
        Iterator<AbstractValue> it = parameterExpressions.iterator();
        int i = 0;
        while (it.hasNext()) {
            parameters[i++] = it.next().toString();
        }
        // Locale choice for the message bundle: Chinese with country HK, MO or TW uses Traditional
        // Chinese, and any other Chinese uses Simplified Chinese. Any other language uses a
        // language-only locale, so de_AT loads the bundle for de.
        String message = OperationHelper.formatMessage(ResourceBundle.getBundle("i18n", Locale.getDefault().getLanguage().equals("zh") ? (Arrays.asList(new String[]{"HK", "MO", "TW"})).contains(Locale.getDefault().getCountry()) ? Locale.TRADITIONAL_CHINESE : Locale.SIMPLIFIED_CHINESE : new Locale(Locale.getDefault().getLanguage())), stepId, stepNumber, props.totalSteps, parameters);
        // Each operation type gets a fresh handler filled with the same values and passed to its
        // own listener method. Only DOWNLOAD also attaches the request list, and any other type is
        // not reported.
        switch (props.operationType) {
            case OPEN:
                OperationType.GeneralProgressHandler openProgress = new OperationType.GeneralProgressHandler();
                openProgress.notifyProgress(props.operationId, stepNumber, props.totalSteps, time, stepId, parameters, message);
                listener.updateOpenProgress(context, openProgress);
                break;
            case DOWNLOAD:
                OperationType.DownloadProgressHandler downloadProgress = new OperationType.DownloadProgressHandler();
                downloadProgress.notifyProgress(props.operationId, stepNumber, props.totalSteps, time, stepId, parameters, message);
                downloadProgress.setRequestList(props.requestList);
                listener.updateDownloadProgress(context, downloadProgress);
                break;
            case UPLOAD:
                OperationType.GeneralProgressHandler uploadProgress = new OperationType.GeneralProgressHandler();
                uploadProgress.notifyProgress(props.operationId, stepNumber, props.totalSteps, time, stepId, parameters, message);
                listener.updateUploadProgress(context, uploadProgress);
                break;
            case SEND_STORE:
                OperationType.GeneralProgressHandler sendStoreProgress = new OperationType.GeneralProgressHandler();
                sendStoreProgress.notifyProgress(props.operationId, stepNumber, props.totalSteps, time, stepId, parameters, message);
                listener.updateSendStoreProgress(context, sendStoreProgress);
                break;
            default:
                break;
        }

    }

    /**
     * The flag must be set before scheduling, because schedulePull does nothing while running is
     * false; the first pull waits one full interval.
     */
    public void start() {
        running = true;
        schedulePull();
    }

    /**
     * Does not cancel the timer; a pending task or in-flight response sees the cleared flag and
     * ends without rescheduling.
     */
    public void stop() {
        running = false;
    }
}
