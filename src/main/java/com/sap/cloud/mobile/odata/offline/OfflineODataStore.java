/*
 * Manages a local offline OData store kept by a native library: it opens, downloads, uploads and
 * sends the store, and it serves entity creates, queries and function calls as a metadata
 * provider. The public async methods start an OperationTask on a new thread, which runs open,
 * download, upload, send-store or defining-query removal and then calls the success or error
 * callback. Open, download, upload and send-store wrap their native call in an OperationStep and
 * run it through executeWithRetry, which retries once with freshly fetched auth headers. A fair
 * read/write lock guards the native handle: open and resetStore take the write lock, and most
 * other operations take the read lock. Defining requests added while the store is closed are
 * buffered, passed to StoreInfo at open and then cleared. Metadata is built from the store's
 * $metadata document, or taken from setMetadata, and published through metadataRef.
 */
package com.sap.cloud.mobile.odata.offline;

import android.util.Base64;

import com.sap.cloud.mobile.foundation.authentication.AuthenticationHelper;
import com.sap.cloud.mobile.foundation.common.EncryptionError;
import com.sap.cloud.mobile.foundation.common.EncryptionUtil;
import com.sap.cloud.mobile.foundation.common.SettingsProvider;
import com.sap.cloud.mobile.odata.Marker;
import com.sap.cloud.mobile.odata.QueryResultWrapper;
import com.sap.cloud.mobile.odata.SyncQueue;
import com.sap.cloud.mobile.odata.core.AndroidContext;
import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.VoidCallback;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.OneArgCallback;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.EdmEntityType;
import com.sap.cloud.mobile.odata.EntityType2;
import com.sap.cloud.mobile.odata.Property2;
import com.sap.cloud.mobile.odata.AbstractValue;
import com.sap.cloud.mobile.odata.EdmSupport;
import com.sap.cloud.mobile.odata.RequestOptions2;
import com.sap.cloud.mobile.odata.FunctionDefinition;
import com.sap.cloud.mobile.odata.EntitySet2;
import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.MessageCode;
import com.sap.cloud.mobile.odata.offline.internal.OfflineODataHttpClient;
import com.sap.cloud.mobile.odata.offline.internal.OperationHelper;
import com.sap.cloud.mobile.odata.offline.internal.OperationType;
import com.sap.cloud.mobile.odata.offline.internal.ProgressReporter;
import com.sap.cloud.mobile.odata.ValueMap3;
import com.sap.cloud.mobile.odata.ODataUrlFormatter;
import com.sap.cloud.mobile.odata.ObjectList;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityGraphWalker;
import com.sap.cloud.mobile.odata.EntityList2;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.MetadataProvider;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.smp.client.odata.offline.lodata.Action;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import com.sap.smp.client.odata.offline.lodata.EntityTypeResult;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.LODataSendStoreProgressListener;
import com.sap.smp.client.odata.offline.lodata.LocalizedMessage;
import com.sap.smp.client.odata.offline.lodata.Manager;
import com.sap.smp.client.odata.offline.lodata.Method;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;
import com.sap.smp.client.odata.offline.lodata.ProgressState;
import com.sap.smp.client.odata.offline.lodata.ProgressStatus;
import com.sap.smp.client.odata.offline.lodata.RequestSingle;
import com.sap.smp.client.odata.offline.lodata.Response;
import com.sap.smp.client.odata.offline.lodata.ResponseType;
import com.sap.smp.client.odata.offline.lodata.SendStoreProgressStatus;
import com.sap.smp.client.odata.offline.lodata.Store;
import com.sap.smp.client.odata.offline.lodata.StoreInfo;

import app.odata.csdl.CsdlContext;
import app.odata.csdl.ODataServiceBuilder;

import batch.Headers;

import app.metadata.index.MetadataReader;
import app.metadata.index.ODataMetadataCache;
import app.metadata.index.NamedItemList;
import app.metadata.index.DefinitionRegistry;
import app.metadata.index.MetadataIdIndex;
import app.metadata.index.ServiceCapabilityChecker;

import app.index.IndexNamerFactory;
import app.index.OfflineTableBuilder;

import data.offline.sql.SchemaSqlGenerator;
import data.offline.sql.MetadataSqlGenerator;

import passport.SapPassport;

import support.CancellationToken;
import support.ClientInstanceHelper;
import app.odata.convert.ClientLogger;
import app.odata.convert.ErrorScope;
import support.HeaderValues;
import app.odata.convert.ODataConverter;
import support.OperationContext;
import support.OperationProgressListener;
import app.odata.convert.StoreContext;
import app.odata.convert.StoreRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import sync.DefiningRequest;
import sync.progress.ProgressListener;
import sync.progress.SyncFlags;

import okhttp3.OkHttpClient;

/**
 * Class that provides access to the Offline OData Virtual Data Model stored in a local instance of the database.
 * Operations for an offline store include open, download, upload and send-store.
 */
@SuppressWarnings("unchecked")
public class OfflineODataStore implements MetadataProvider, AutoCloseable {

    /**
     * Service URL given to the constructor; it goes into every OperationContext and is the base
     * URL used when the previously stored client-only metadata is parsed again.
     */
    private URL serviceUrl;
    /**
     * Options produced by validateAndCopy, with the service root taken from the constructor URL;
     * they supply the store info, custom headers, cookies, proxy lookup URL and
     * client-registration settings.
     */
    private OfflineStoreOptions storeOptions;
    /**
     * Wraps the OkHttp client and the authentication helper; it fetches auth headers, loads
     * trusted certificates, frees buffers on reset and provides the raw client for client-instance
     * calls.
     */
    private OfflineODataHttpClient httpClient;
    /**
     * First segment of every request prefix, which tells the native library where the app's native
     * libraries live.
     */
    private String nativeLibraryParams;
    /**
     * Native store handle, created in open and finalized and nulled in resetStore under
     * storeMonitor; it is volatile so threads that check storeOpen without the monitor still see
     * the current handle.
     */
    private volatile Store store;
    /**
     * When this is null, no OperationContext is built, the operation-id part of the prefix is
     * empty and no progress is reported to the caller.
     */
    private ProgressListener progressListener = null;

    /**
     * Defining requests registered while the store is closed, keyed by name; applyStoreInfo hands
     * them to StoreInfo, and they are cleared once open succeeds or the store is dropped.
     */
    private final Map<String, DefiningRequest> definingRequests = new ConcurrentHashMap<String, DefiningRequest>();
    /**
     * Groups of defining-request names; when the list is not empty, joinQueryGroups turns it into
     * one string for StoreInfo during open.
     */
    private final List<Set<String>> definingQueryGroups = new ArrayList<Set<String>>();
    /**
     * Stream requests removed while the store was closed that were not in the buffer; the next
     * open unregisters each one in the native store and then clears this map.
     */
    private final Map<String, DefiningRequest> streamRequests = new ConcurrentHashMap<String, DefiningRequest>();
    /**
     * Keeps the order in which buffered defining requests were added, because the
     * ConcurrentHashMap has no order; applyStoreInfo walks this list and looks each name up in
     * definingRequests.
     */
    private final List<String> definingRequestIds = new ArrayList<String>();
    /**
     * Cached auth-header string from the HTTP client. A null or empty value makes refreshHeaders
     * fetch again, and the object is also the monitor that serializes those fetches.
     */
    private final AtomicReference<String> customHeaders = new AtomicReference<String>("");
    /**
     * Becomes true only after every open step, including the client-only schema sync, has
     * succeeded; close sets it back to false.
     */
    private final AtomicBoolean storeOpen = new AtomicBoolean(false);
    /**
     * Sync flags whose counter is given to the service builder when metadata is built and whose
     * enabled state tells StoreInfo whether the server supports bind.
     */
    private final AtomicReference<SyncFlags> requestConfig = new AtomicReference<SyncFlags>(new SyncFlags());
    /**
     * The metadata currently published to callers; getMetadata fails while it is null. The object
     * is also the monitor held by open, setMetadata, refreshContainer and the post-download
     * refresh.
     */
    private final AtomicReference<CsdlContext> metadataRef = new AtomicReference<CsdlContext>();
    /**
     * Replaced with a new OfflineEntityQuery each time setupMetadata prepares metadata that has a
     * service model.
     */
    private AtomicReference<OfflineEntityQuery> metadataListener = new AtomicReference<OfflineEntityQuery>();
    /**
     * Cancellation tokens of running open and download operations, keyed by id; close cancels all
     * of them through cancelAll.
     */
    private final ConcurrentHashMap<Long, CancellationToken> downloadOperations = new ConcurrentHashMap<Long, CancellationToken>();
    /**
     * Cancellation tokens of running upload operations; close cancels them together with the
     * download tokens.
     */
    private final ConcurrentHashMap<Long, CancellationToken> uploadOperations = new ConcurrentHashMap<Long, CancellationToken>();
    /**
     * SDK version read once in the static initializer; it stays null when the settings cannot be
     * read, and then no SDK-version header is added.
     */
    private static String sdkVersion = null;

    /*
     * Library loading and SDK version lookup.
     */
    static {
        // Runs once, before any instance exists, so the native library is loaded before the first
        // Manager or Store call.
        loadNativeLibrary();
        loadSdkVersion();
    }

    /**
     * Set by loadMessages after both message bundles are loaded, so later opens skip reading the
     * resources again.
     */
    private static boolean librariesLoaded;

    /**
     * One message table shared by every store instance; loadMessages fills it with the default and
     * the localized bundle.
     */
    private static final LocalizedMessage messages = new LocalizedMessage();

    /**
     * Fair lock, so a waiting open or reset (write lock) is not starved by a steady stream of
     * readers.
     */
    private final ReentrantReadWriteLock storeLock = new ReentrantReadWriteLock(true);
    /**
     * Guards the null check and the close or finalize of the native handle, so close and
     * resetStore never act on the handle at the same time.
     */
    private final Object storeMonitor = new Object();
    /**
     * Metadata supplied through setMetadata. While it is non-null, refreshMetadata publishes it
     * instead of building metadata from the store.
     */
    private CsdlContext metadata;
    /**
     * Once a caller header named SAP-PASSPORT is seen, this stays true for the instance and the
     * generated passport headers are no longer added.
     */
    private boolean passportPresent = false;
    /**
     * Client instance id fetched during open when auto-registration is on; it is sent as the
     * Client-Instance-ID header and cleared by resetStore.
     */
    private String clientInstanceId = null;

    /**
     * True when the database file at the path built by storePathOf already exists; open uses this
     * to fetch auth headers before the first download.
     */
    private static boolean storeFileExists(StoreInfo info) {
        String sStorePath = storePathOf(info);
        File fStorePath = new File(sStorePath);
        return fStorePath.exists();
    }

    /**
     * The options are validated and copied before the service root is applied to the kept options;
     * the native library directory comes from the Android context, which must be available here,
     * as it must for EncryptionUtil.initialize, which setEncryptionKey relies on later.
     */
    public OfflineODataStore(URL sUrl, OfflineStoreOptions options, OkHttpClient client, AuthenticationHelper authHelper, ProgressListener pl) throws OfflineODataException {
        this.serviceUrl = sUrl;
        this.storeOptions = options.validateAndCopy();
        OfflineStoreOptions.applyServiceRoot(sUrl, this.storeOptions);
        this.httpClient = new OfflineODataHttpClient(client, authHelper);
        this.progressListener = pl;
        this.nativeLibraryParams = String.format(Locale.ROOT, "_stream_library_location=%s;", AndroidContext.getContext().getApplicationInfo().nativeLibraryDir);
        EncryptionUtil.initialize(AndroidContext.getContext());
    }

    /**
     * The headers and options are not used: this rebuilds metadata with the store required to be
     * open, but only when none is published yet or caller metadata has changed, because force is
     * false.
     */
    public void refreshContainer(Headers headers, RequestOptions2 options) {
        synchronized (metadataRef) {
            refreshMetadata(true, false);
        }
    }

    /**
     * Returns the published metadata, converting a missing model into an unchecked data-service
     * exception with the not-loaded code.
     */
    @Override
    public CsdlContext getMetadata() {
        CsdlContext mm = metadataRef.get();
        if (mm == null) {
            throw ODataConverter.toDataServiceException(
                    ODataConverter.newOfflineException(ErrorCode.METADATA_NOT_LOADED)
            );
        }
        return mm;
    }

    /**
     * Checks that the store is open first, so a closed store reports STORE_NOT_OPEN rather than a
     * metadata-not-loaded error.
     */
    private CsdlContext requireMetadata() throws OfflineODataException {
        ensureOpen();
        return getMetadata();
    }

    /**
     * Without caller metadata, a new model is built only when force is set or nothing is
     * published. When caller metadata differs from the published one, it is prepared and published
     * instead. Each failure clears metadataRef, so getMetadata later reports not loaded rather
     * than returning a stale model.
     */
    private void refreshMetadata(boolean open, boolean force) {
        try {
            if (metadata == null) {
                if (force || metadataRef.get() == null) {
                    CsdlContext newMetadata = createMetadata(open);
                    setupMetadata(newMetadata);
                    metadataRef.set(newMetadata);
                }
            } else if (metadata != metadataRef.get()) {
                setupMetadata(metadata);
                metadataRef.set(metadata);
            }
        } catch (RuntimeException e) {
            metadataRef.set(null);
            throw e;
        } catch (Exception e) {
            // Only the checked OfflineODataException is expected here; it is turned into the
            // unchecked data-service exception, and anything else is rethrown unchanged.
            if (!(e instanceof OfflineODataException)) {
                throw e;
            }

            metadataRef.set(null);
            throw ODataConverter.toDataServiceException((OfflineODataException) e);
        }
    }

    //------------------------------------------------------------------------

    /**
     * Adds a definition of the data in this store.
     *
     * @param dq a definition of the data in this store
     */
    public void addDefiningQuery(DefiningRequest dq) {
        // The read lock keeps this from running while open holds the write lock, so a request
        // cannot be buffered after open has read the buffer and then be lost when open clears it.
        // An open store receives the query directly; native errors are raised by checkError.
        try {
            storeLock.readLock().lock();

            try (ErrorScope scope = ErrorScope.create()) {
                LODataError error = scope.getError();

                if (storeOpen.get()) {
                    store.addDefiningQuery(dq.getName(), dq.getQuery(), dq.isStream(), error);
                    ODataConverter.checkError(error);
                } else {
                    // The name list keeps the order in which applyStoreInfo will pass the buffered
                    // requests to StoreInfo.
                    definingRequests.put(dq.getName(), dq);
                    definingRequestIds.add(dq.getName());
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Drops the store. The store is closed first, then its data is deleted.
     *
     * @throws OfflineODataException if there is an exception during processing.
     */
    public void dropStore() throws OfflineODataException {
        // The store is closed and all buffered defining state is cleared before a fresh StoreInfo
        // is built with the same name, path and keys as open uses, so Manager.dropStore targets
        // the same database file.
        try (StoreContext c = StoreContext.create()) {
            StoreInfo info = c.getStoreInfo();
            LODataError error = c.getSettings().getError();

            close();
            definingRequests.clear();
            definingQueryGroups.clear();
            definingRequestIds.clear();

            String sStoreName = this.storeOptions.getStoreName();
            // A null or empty store name falls back to localstore; for example, with the default
            // path the file dropped is localstore.udb in the app's files directory.
            info.setStoreName(sStoreName == null || sStoreName.isEmpty() ? "localstore" : sStoreName);
            setStorePath(this.storeOptions.getStorePath(), info);

            if (this.storeOptions.getEncryptionKey() != null) {
                info.setStoreEncryptionKey(this.storeOptions.getEncryptionKey());
            }

            setEncryptionKey(info);

            // With auto-registration on, the client is registered again with the service before
            // the local data is deleted.
            if (this.storeOptions.isAutoRegisterClient()) {
                ClientInstanceHelper.registerClient(httpClient.getHttpClient(), this.storeOptions.getServiceRootUrl(), this.storeOptions.getStoreName());
            }

            Manager.dropStore(info, error);
            ODataConverter.checkError(error);
        }
    }

    //------------------------------------------------------------------------

    /**
     * Uploads the queued requests.
     *
     * @param categories the upload categories, or null
     * @throws OfflineODataException if there is an exception during processing.
     */
    private void upload(OfflineODataRequestOptions.UploadCategory[] categories) throws OfflineODataException {
        // The token is built with uploadOperations, so close can cancel this upload; the token is
        // closed when the upload ends, whether it succeeds or fails.
        try {
            storeLock.readLock().lock();

            try (ErrorScope scope = ErrorScope.create()) {
                try (CancellationToken cancellationToken = new CancellationToken(uploadOperations)) {
                    ClientLogger.logCode(ClientLogLevel.DEBUG, MessageCode.UPLOADING_QUEUED_REQUESTS);
                    checkInterrupted(OperationType.UPLOAD, cancellationToken);
                    LODataError error = scope.getError();
                    OperationContext context = null;

                    if (progressListener != null) {
                        context = new OperationContext(UUID.randomUUID().toString(), OperationType.UPLOAD, serviceUrl, httpClient);
                    }

                    // The context is only created when a listener exists, so both conditions match
                    // and context is never dereferenced while null.
                    String opid = (progressListener == null) ? "" : OperationHelper.buildOperationIdHeader(context.operationId);
                    OperationProgressListener opProgressListener = null;

                    if (progressListener != null) {
                        opProgressListener = new OperationProgressListener(this, progressListener, context, null);
                    }

                    // A final copy of the listener is captured by the lambda; each retry passes
                    // the same token, operation id and categories to flushRequests.
                    OperationProgressListener opListener = opProgressListener;
                    OperationStep uploadStep = (s, error1) -> flushRequests(cancellationToken, opid, opListener, categories, s, error1);

                    // Runs the flush and retries it once if the error code is retriable, after
                    // forcing new auth headers; a cancelled token stops it before each attempt.
                    executeWithRetry(OperationType.UPLOAD, uploadStep, cancellationToken, error);
                    ClientLogger.logCode(ClientLogLevel.DEBUG, MessageCode.FINISHED_UPLOAD);
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }


    //------------------------------------------------------------------------
    // Downloading an entire store to a local database
    //------------------------------------------------------------------------

    /**
     * Starts a store download in the background and returns a {@link SyncQueue} to track the download.
     *
     * @param syncCallback the callback to be executed when the queued operation finishes
     * @param errorCallback the callback to be executed if an exception occurs while a queued operation is executing
     * @return the {@link SyncQueue} instance
     */
    public SyncQueue downloadStore(VoidCallback syncCallback, OneArgCallback<OfflineODataException> errorCallback) {
        // A null list makes download pass a null progress id to the native refresh, which happens
        // only when no defining-request names are given.
        return downloadStoreWithList(null, syncCallback, errorCallback);
    }

    /**
     * Starts a download of the given {@link DefiningRequest} instances in the background and returns a
     * {@link SyncQueue} to track the download.
     *
     * @param requestList a list of {@link DefiningRequest} instances
     * @param syncCallback the callback to be executed when the queued operation finishes
     * @param errorCallback the callback to be executed if an exception occurs while a queued operation is executing
     * @return the {@link SyncQueue} instance
     */
    public SyncQueue downloadStoreWithList(List<DefiningRequest> requestList, VoidCallback syncCallback, OneArgCallback<OfflineODataException> errorCallback) {
        // Returns at once; the download runs on its own thread and reports through the callbacks
        // and the returned queue.
        return scheduleListOperation(OperationType.DOWNLOAD, requestList, syncCallback, errorCallback);
    }

    /**
     * The open runs on a new thread; the SyncQueue created for it is not returned to the caller.
     */
    public void openStoreAsync(VoidCallback successCallback, OneArgCallback<OfflineODataException> errorCallback) {
        scheduleOperation(OperationType.OPEN, successCallback, errorCallback);
    }


    //------------------------------------------------------------------------

    @Override
    public void close() {

        // Stop any current operations.
        cancelAll(downloadOperations);
        // Open and download tokens, then upload tokens, are cancelled before the native close, so
        // running operations see the cancellation at their next check.
        cancelAll(uploadOperations);

        // The finally block marks the store closed and releases the native handle even when the
        // native close reports an error, and that error still reaches the caller.
        try {

            try (ErrorScope scope = ErrorScope.create()) {
                LODataError error = scope.getError();

                synchronized (storeMonitor) {
                    // If there is a store, then close it.
                    if (store != null) {
                        // Closing and then checking the error turns a native close failure into an
                        // exception after the monitor is released.
                        store.close(error);
                        ODataConverter.checkError(error);
                    }
                }
            }

        } finally {
            // Mark the store as closed.
            storeOpen.set(false);

            // Clear the store objects.
            resetStore();
        }
    }

    /**
     * Under the metadataRef monitor, the store leaves the old model's chain and joins the new one,
     * then republishes. When the store is open, the client-only schema is synced, and a checked
     * failure is wrapped in RuntimeException because this override cannot throw it.
     */
    @Override
    public void setMetadata(CsdlContext m) {
        synchronized (metadataRef) {
            if (metadata != m) {
                if (metadata != null) {
                    metadata.removeFromChain(this);
                }

                metadata = m;

                if (metadata != null) {
                    metadata.addToChain(this);
                }

                // The caller already holds the metadataRef monitor here; re-entering it in
                // refreshContainer works because Java monitors are reentrant.
                refreshContainer(Headers.EMPTY, RequestOptions2.DEFAULT);
            }

            if (storeOpen.get()) {
                try (ErrorScope scope = ErrorScope.create()) {
                    LODataError err = scope.getError();
                    try {
                        syncClientOnlySchema(err);
                        ODataConverter.checkError(err);
                    } catch (OfflineODataException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * Carries one queued operation and its callbacks to a new thread; run chooses the owner method
     * by the operation type.
     */
    private static class OperationTask implements Runnable {

        private OperationType type;
        private OfflineODataStore owner;
        private String filePath, storeNote;
        private OfflineODataRequestOptions.UploadCategory[] uploadOptions;
        private List<DefiningRequest> requests;
        private VoidCallback callback;
        private OneArgCallback<OfflineODataException> errorCallback;
        private SyncQueue queue;

        /**
         * The SyncQueue given here is passed only to download; other operation types do not use
         * it.
         */
        private OperationTask(OperationType type, OfflineODataStore owner, OfflineODataRequestOptions.UploadCategory[] categories, List<DefiningRequest> requestList, SyncQueue syncQueue, VoidCallback successCallback, OneArgCallback<OfflineODataException> errorCallback) {
            this.type = type;
            this.owner = owner;
            this.uploadOptions = categories;
            this.callback = successCallback;
            this.errorCallback = errorCallback;
            this.requests = requestList;
            this.queue = syncQueue;
        }


        /**
         * Starts a new unpooled thread for every scheduled operation, so several operations can
         * run at once and are coordinated only by the owner's lock and monitors.
         */
        void start2() {
            new Thread(this).start();
        }

        /**
         * The success callback runs only when the operation returns normally; any exception goes
         * to the error callback instead, so exactly one of the two is called when it is set.
         */
        @Override
        public void run() {

            try {
                switch (type) {
                    case OPEN:
                        owner.open();
                        break;
                    case UPLOAD:
                        owner.upload(uploadOptions);
                        break;
                    case DOWNLOAD:
                        owner.download(requests, queue);
                        break;
                    case SEND_STORE:
                        owner.sendStore(filePath, storeNote);
                        break;
                    case REMOVE_DEFINING_QUERY:
                        // Removal tasks carry the request as the first and only element of the
                        // list.
                        owner.removeDefiningQuery(requests.get(0));
                        break;
                    default:
                        break;
                }

            } catch (Exception e) {

                // Exceptions that are not offline exceptions, including runtime failures, are
                // wrapped with the general internal error code, so the error callback always
                // receives an OfflineODataException.
                OfflineODataException ex = (e instanceof OfflineODataException)
                        ? (OfflineODataException) e
                        : ODataConverter.toOfflineExceptionWithCode(ErrorCode.GENERAL_INTERNAL_ERROR.getCode(), e);

                if (errorCallback != null) {
                    try {
                        // An exception thrown by the caller's callback is logged and rethrown,
                        // which ends the worker thread with that exception.
                        errorCallback.call(ex);
                    } catch (RuntimeException r) {
                        ClientLogger.logException(r);
                        throw r;
                    }
                }

                // Returning here keeps the success callback from running after a failure.
                return;
            }

            if (callback != null) {
                try {
                    callback.call();
                } catch (RuntimeException r) {
                    ClientLogger.logException(r);
                    throw r;
                }
            }
        }
    }

    /**
     * A callback to listen for progress status changes from Send Store.
     */
    private static class SendStoreListener implements LODataSendStoreProgressListener {

        /**
         * Forwards native send-store events to a ProgressReporter; with no caller progress
         * listener there is no reporter and each event is ignored.
         */
        private OfflineODataStore owner;
        private ProgressReporter reporter = null;

        public SendStoreListener(OfflineODataStore ds, OperationContext context) {
            this.owner = ds;

            if (this.owner.progressListener != null) {
                // The reporter shares the operation context, so send-store progress carries the
                // same operation id that was put into the request prefix.
                this.reporter = new ProgressReporter(this.owner, context, this.owner.progressListener);
            }
        }

        @Override
        public void serverCommunicationFinished() {
            // sendStoreNote also calls this after the native call returns, so the reporter is
            // stopped once communication ends.
            if (this.reporter == null)
                return;

            this.reporter.stop();
        }

        @Override
        public void serverCommunicationStarted() {

            // Starts reporting when the native library begins talking to the server.
            if (this.reporter == null)
                return;

            this.reporter.start();
        }

        @Override
        public void updateOperationProgress(OperationProgressStatus status) {
            // Forwards each operation progress update to the reporter.
            if (this.reporter == null)
                return;

            this.reporter.onStatusUpdate(status);
        }

        @Override
        public void updateSendStoreProgress(SendStoreProgressStatus status) {
            // Send-store progress is not reported.
        }
    }

    //------------------------------------------------------------------------

    private void removeDefiningQuery(DefiningRequest dq) throws OfflineODataException {
        // For an open store the removal goes to the native store. When closed, a buffered request
        // is simply dropped from both buffers; an unbuffered stream request is remembered for
        // unregistering at the next open; anything else fails with REQUEST_NOT_EXISTS.
        try {
            storeLock.readLock().lock();

            if (dq == null) {
                // A null request fails with an empty name, before the open state is checked.
                throw ODataConverter.newOfflineException(ErrorCode.REQUEST_NOT_EXISTS, "");
            }

            if (storeOpen.get()) {

                try (ErrorScope scope = ErrorScope.create()) {
                    LODataError error = scope.getError();
                    store.removeDefiningQuery(dq.getName(), error);
                    ODataConverter.checkError(error);
                }

            } else {
                if (definingRequests.remove(dq.getName()) != null) {
                    definingRequestIds.remove(dq.getName());
                } else if (dq.isStream()) {
                    streamRequests.put(dq.getName(), dq);
                } else {
                    throw ODataConverter.newOfflineException(ErrorCode.REQUEST_NOT_EXISTS, dq.getName());
                }
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Sends the store with an optional note.
     *
     * @param filePath an optional path passed to the native send-store call
     * @param note     a string with the note data
     * @throws OfflineODataException if there is an exception during processing.
     */
    private void sendStore(String filePath, String note) throws OfflineODataException {
        // A null token is passed, so checkInterrupted does nothing and send-store cannot be
        // cancelled through close.
        try {
            storeLock.readLock().lock();

            try (ErrorScope scope = ErrorScope.create()) {
                LODataError error = scope.getError();
                OperationStep step = (s, error1) -> sendStoreNote(note, filePath, s, error1);

                executeWithRetry(OperationType.SEND_STORE, step, null, error);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    //------------------------------------------------------------------------

    private static void loadSdkVersion() {
        // Any failure reading the settings is ignored and sdkVersion stays null.
        try {
            sdkVersion = SettingsProvider.getSettings().getSdkVersion();
        } catch (Exception ignored) {
            // Without the settings no SDK version is added to the headers.
        }
    }

    //------------------------------------------------------------------------

    /**
     * Download a store.
     *
     * @param token the token for canceling the operation
     * @param progressId the names of the defining requests to download, or null
     * @param opId the operation ID
     * @param progressListener a callback to listen for progress status changes during the operation
     * @param lodataStore the store
     * @param error the LODataError instance
     * @throws OfflineODataException the exception when things go wrong
     */
    private static void refreshStore(CancellationToken token, String progressId, String opId, OperationProgressListener progressListener, OfflineODataStore lodataStore, LODataError error) throws OfflineODataException {
        // Static so it can run as an OperationStep; the store must be open and the cached auth
        // headers are fetched only when none are held.
        lodataStore.ensureOpen();

        // Ensure the authorization headers are current.
        lodataStore.refreshHeaders(false, token);

        // The prefix is built after the header refresh so it includes the current auth headers; a
        // null progress id refreshes with no names, and an id such as A,B names those defining
        // requests.
        lodataStore.store.refresh(progressId, lodataStore.buildRequestPrefix() + opId, token.getFlag(), error, progressListener);

        if (progressListener != null) {
            progressListener.serverCommunicationFinished();
        }
    }

    //------------------------------------------------------------------------

    /**
     * Open the store
     *
     * @param info the store's corresponding {@link StoreInfo} instance
     * @param progressId the ID for identifying a progress listener
     * @param cancellationToken the token for canceling the operation
     * @param listener a callback to listen for progress status changes during the operation
     * @param lodataStore the current offline OData store
     * @param error the LODataError instance
     * @throws OfflineODataException the exception when things go wrong
     */
    private void openStore(StoreInfo info, String progressId, CancellationToken cancellationToken, OperationProgressListener listener, OfflineODataStore lodataStore, LODataError error) throws OfflineODataException {
        // The first two listener slots get the listener only when the caller gave a progress
        // listener; the last two always get it, because open always passes a non-null listener
        // that tracks metadata changes.
        lodataStore.store.open(
                info,
                buildRequestPrefix() + progressId,
                cancellationToken.getFlag(),
                (lodataStore.progressListener == null ? null : listener),
                (lodataStore.progressListener == null ? null : listener),
                listener,
                listener,
                error);

        // Ends progress reporting after the native open returns, whether or not the error object
        // holds a failure.
        if (listener != null) {
            listener.serverCommunicationFinished();
        }
    }

    /**
     * Send the store with a note
     *
     * @param note the note to be sent
     * @param filePath an optional path passed to the native send-store call
     * @param lodataStore the current store
     * @param error the LODataError instance
     * @throws OfflineODataException the exception when things go wrong
     */
    private void sendStoreNote(String note, String filePath, OfflineODataStore lodataStore, LODataError error) throws OfflineODataException {
        // The store must be open, and auth headers are fetched when none are cached, before the
        // prefix is assembled.
        lodataStore.ensureOpen();

        // Refresh the inner authentication headers.
        lodataStore.refreshHeaders(false, null);
        LODataSendStoreProgressListener sendStoreListener = null;
        OperationContext context = null;

        if (progressListener != null) {
            context = new OperationContext(UUID.randomUUID().toString(), OperationType.SEND_STORE, serviceUrl, httpClient);
        }

        // The operation id part is empty when there is no progress listener, because no context
        // was created.
        String opid = (progressListener == null) ? "" : OperationHelper.buildOperationIdHeader(context.operationId);

        StringBuilder requestPrefix = new StringBuilder();
        requestPrefix.append(lodataStore.buildRequestPrefix());
        requestPrefix.append(opid);

        // A note of 121 characters or more fails before any native call; exactly 120 characters is
        // allowed.
        if (note != null) {
            // When note is over 120 characters, throw Exception
            if (note.length() > 120) {
                throw ODataConverter.newOfflineException(ErrorCode.SEND_STORE_NOTE_TOO_LONG, note);
            }

            // With note N, the prefix gains custom_header="OfflineOData.StoreNote:N"; after the
            // library, auth, proxy, header and cookie parts and the operation id.
            requestPrefix.append(String.format("custom_header=\"%s:%s\";", "OfflineOData.StoreNote", note));
        }

        if (lodataStore.progressListener != null) {
            // The listener is only created when progress is reported, so the native call receives
            // null otherwise.
            sendStoreListener = new SendStoreListener(this, context);
        }

        // The native call fills the error object instead of throwing; executeWithRetry inspects it
        // afterwards to decide whether to retry or throw.
        lodataStore.store.sendStore(requestPrefix.toString(), error, sendStoreListener, filePath);

        if (sendStoreListener != null) {
            sendStoreListener.serverCommunicationFinished();
        }
    }

    //------------------------------------------------------------------------

    /**
     * Flush the store's queued requests.
     *
     * @param cancellationToken the token for canceling the operation
     * @param opId the operation ID
     * @param listener a callback to listen for progress status changes during the operation
     * @param categories the upload categories, or null
     * @param lodataStore the current store
     * @param error the LODataError instance
     * @throws OfflineODataException the exception when things go wrong
     */
    private void flushRequests(CancellationToken cancellationToken, String opId, OperationProgressListener listener, OfflineODataRequestOptions.UploadCategory[] categories, OfflineODataStore lodataStore, LODataError error) throws OfflineODataException {

        // The store must be open; the native flush receives the full prefix with the operation id
        // and the categories converted by uploadCategories.
        lodataStore.ensureOpen();

        // Refresh the inner authentication headers.
        lodataStore.refreshHeaders(false, cancellationToken);

        // Flush the local store's requests.
        lodataStore.store.flushQueuedRequests(lodataStore.buildRequestPrefix() + opId, cancellationToken.getFlag(), error, listener, uploadCategories(categories));

        // Ends progress reporting once the flush call has returned.
        if (listener != null) {
            listener.serverCommunicationFinished();
        }
    }


    //------------------------------------------------------------------------
    // Private Helper Methods
    //------------------------------------------------------------------------

    /*
     * Helper method that loads message bundles for offline client.
     */
    private static void loadI18nMessages(boolean isDefaultLocaleMessages) {

        // Builds the bundle name from the default locale: language de gives i18n_de.properties,
        // while zh becomes zh_TW for the countries HK, MO and TW and zh_CN for every other
        // country.
        String language = Locale.getDefault().getLanguage();

        // Map Chinese locales to the zh_TW or zh_CN bundle.
        if (language.equals("zh")) {
            String[] taiwanLocaleList = {"HK", "MO", "TW"};

            language = Arrays.asList(taiwanLocaleList).contains(Locale.getDefault().getCountry()) ? "zh_TW" : "zh_CN";
        }

        String fileName = "i18n_" + language + ".properties";
        Map<String, String> messagesInBundle = new HashMap<String, String>();
        Properties pps = new Properties();
        ClassLoader classLoader = OfflineODataStore.class.getClassLoader();

        // The default bundle is always i18n.properties; the localized one uses the file name built
        // above, both loaded through this class's class loader.
        try (InputStream in = isDefaultLocaleMessages
                ? classLoader.getResourceAsStream("i18n.properties")
                : classLoader.getResourceAsStream(fileName)) {

            // A missing resource gives a null stream and is skipped without logging.
            if (in != null) {
                try {
                    // A load failure is logged and the method continues, copying only the
                    // properties read before the failure.
                    pps.load(in);
                } catch (IOException e) {
                    ClientLogger.logException(e);
                }

                Set names = pps.stringPropertyNames();

                for (Object s : names) {
                    String key = (String) s;
                    messagesInBundle.put(key, pps.getProperty(key));
                }

                for (Map.Entry<String, String> entry : messagesInBundle.entrySet()) {
                    // The flag tells the message table whether each entry belongs to the default
                    // or the localized bundle.
                    messages.putSingleMessage(entry.getKey(), entry.getValue(), isDefaultLocaleMessages);
                }
            }
        } catch (IOException e) {
            ClientLogger.logException(e);
        }
    }

    /**
     * Synchronized and static so concurrent opens load the two bundles only once; the default
     * bundle is loaded before the localized one.
     */
    private static synchronized void loadMessages() {
        // Load the default and the localized message bundles once.
        if (!librariesLoaded) {
            loadI18nMessages(true);
            loadI18nMessages(false);
            librariesLoaded = true;
        }
    }

    /**
     * Loads the native library.
     */
    private static void loadNativeLibrary() {
        // System.loadLibrary maps this base name to the platform's library file name; an Exception
        // is logged and the "loaded" message is still written.
        final String name = "odataofflinejni";

        ClientLogger.logMessage(ClientLogLevel.INFO, "loading shared libraries");

        try {

            System.loadLibrary(name);

        } catch (Exception e) {
            ClientLogger.logException(e);
        }

        ClientLogger.logMessage(ClientLogLevel.INFO, "loaded shared libraries");
    }

    //------------------------------------------------------------------------

    /**
     * Resets the store.
     */
    private void resetStore() {
        // The write lock waits until every reader has released the lock, so no running operation
        // uses the handle while it is finalized. The client id and HTTP buffers are cleared too,
        // so the next open fetches them again.
        try {
            storeLock.writeLock().lock();
            NoOpLog.logObject(storeLock);
            clientInstanceId = null;
            httpClient.freeBuffers();

            synchronized (storeMonitor) {
                // If we created a store, then free it.
                if (store != null) {
                    store.fini(null);
                    store = null;
                }
            }
        } finally {
            storeLock.writeLock().unlock();
        }
    }

    //------------------------------------------------------------------------

    /**
     * Creates the metadata from the offline OData store.
     *
     * @param requireOpen {@code true} if the store must be open, or {@code false}
     * @return the Metadata created
     */
    private CsdlContext createMetadata(boolean requireOpen) {
        // The document is read from the store and parsed into a new model with the request-config
        // counter; an offline failure becomes an unchecked data-service exception.
        try {
            String xml = fetchMetadataDocument(requireOpen);
            ODataServiceBuilder svcBuilder = new ODataServiceBuilder();

            svcBuilder.setCounter(requestConfig.get().getCounter());

            return svcBuilder.build(xml, "");
        } catch (OfflineODataException e) {
            throw ODataConverter.toDataServiceException(e);
        } catch (RuntimeException e) {
            throw e;
        }
    }

    /**
     * Fetches the metadata document.
     *
     * @param requireOpen {@code true} if the store must be open, or {@code false}
     * @return the fetched document
     * @throws OfflineODataException the exception when things go wrong
     */
    private String fetchMetadataDocument(boolean requireOpen) throws OfflineODataException {
        // During open the store is not yet marked open, so open calls this with requireOpen false
        // while already holding the write lock; the read lock can then be taken because the thread
        // owns the write lock.
        try {
            storeLock.readLock().lock();

            try (StoreRequest request = StoreRequest.create()) {
                if (requireOpen) {
                    ensureOpen();
                }

                @SuppressWarnings("resource")
                RequestSingle single = request.createRequest();
                single.init("/$metadata", Method.GET);

                Response response = request.execute(store);
                // An error response becomes an offline exception built from the response's error;
                // otherwise the document text is returned.
                if (response.getResponseType() == ResponseType.ERR) {
                    throw ODataConverter.toOfflineExceptionFromResult(response.getError());
                }

                return response.getMetadataDocument();
            }

        } finally {
            storeLock.readLock().unlock();
        }
    }

    //------------------------------------------------------------------------
    // Private
    //------------------------------------------------------------------------

    private interface OperationStep {
        /**
         * One attempt of an operation: it receives the store and a shared error object, which the
         * native call fills instead of throwing.
         */
        void execute(OfflineODataStore ds, LODataError result) throws OfflineODataException;
    }

    //------------------------------------------------------------------------

    private void executeWithRetry(OperationType mode, OfflineODataStore.OperationStep os, CancellationToken token, LODataError error) throws OfflineODataException {
        // The same error object is used for every attempt. For example, a first attempt that fails
        // with a retriable code triggers a forced header refresh and a second attempt; if that
        // also fails, shouldRetry throws because retried is already true.
        AtomicBoolean retried = new AtomicBoolean(false);

        do {
            checkInterrupted(mode, token);
            os.execute(this, error);
        } while (shouldRetry(mode, error, retried, token));
    }

    private boolean shouldRetry(OperationType op, LODataError error, AtomicBoolean retried, CancellationToken token) throws OfflineODataException {
        // Success ends the loop. Otherwise a non-retriable code, or a second failure, becomes an
        // exception; a retriable first failure first checks for cancellation, forces new auth
        // headers, clears the error and marks the retry.
        if (error.isOK()) {
            return false;
        }

        ErrorCode status = ErrorCode.fromCode(error.getErrorCode());

        // The retried flag limits each operation to at most two attempts.
        if (!status.isRetriable() || retried.get()) {
            throw ODataConverter.toOfflineExceptionFromError(error);
        }

        // Checking cancellation before the forced refresh avoids fetching headers for an operation
        // that close has already cancelled.
        checkInterrupted(op, token);

        // Force the token refresh.
        refreshHeaders(true, token);

        // Clear the result so that it can be used again.
        error.clear();

        // Update the retried to be true.
        retried.set(true);

        return true;
    }

    /**
     * Fails with STORE_NOT_OPEN until open has finished every step and set the flag.
     */
    private void ensureOpen() throws OfflineODataException {
        if (!storeOpen.get()) {
            throw ODataConverter.newOfflineException(ErrorCode.STORE_NOT_OPEN);
        }
    }

    /**
     * Headers are fetched only when forced or when none are cached; the monitor keeps concurrent
     * operations from fetching at the same time, and the cancel token is passed to the fetch.
     */
    private void refreshHeaders(boolean force, CancellationToken cancelToken) throws OfflineODataException {
        synchronized(customHeaders) {
            if (force || customHeaders.get() == null || customHeaders.get().isEmpty()) {
                customHeaders.set(httpClient.fetchAuthHeaders(storeOptions.getServiceUrl(), cancelToken));
            }
        }
    }

    /**
     * Registers the offline store's own entity sets (error archive, event log, request queue) in
     * the lookup sets, and marks and registers its four internal entity types in the model. If the
     * model has no service model, only a warning is logged and the entity query listener is not
     * replaced.
     */
    private void setupMetadata(CsdlContext newMeta) {
        if (newMeta.getServiceModel() != null) {
            NoOpLog.logObject(OfflineService.service);

            EntitySet2 errorSet = OfflineService.EntitySets.errorArchive;
            prepareEntityType(newMeta, errorSet);

            EntitySet2 eventSet = OfflineService.EntitySets.eventLog;
            prepareEntityType(newMeta, eventSet);

            EntitySet2 requestSet = OfflineService.EntitySets.requestQueue;
            prepareEntityType(newMeta, requestSet);

            EdmEntityType errorType = OfflineService.EntityTypes.errorType;
            prepareAssociation(newMeta, errorType);

            EdmEntityType eventType = OfflineService.EntityTypes.eventType;
            prepareAssociation(newMeta, eventType);

            EdmEntityType requestType = OfflineService.EntityTypes.requestType;
            prepareAssociation(newMeta, requestType);

            EdmEntityType customHeaderType = OfflineService.EntityTypes.customHeaderType;
            prepareAssociation(newMeta, customHeaderType);
            metadataListener.set(new OfflineEntityQuery(this));
        } else {
            ClientLogger.logMessage(ClientLogLevel.WARNING, MessageCode.CSDL_CONTAINER_NOT_AVAILABLE.getMessage(true));
        }
    }

    /**
     * Removes binding-only related entities after a create, so the entity keeps only related
     * entities that exist as data. Entities without bindings are left untouched.
     */
    private void normalizeBindings(EntityValue e) {
        if (!e.hasBindings()) {
            return;
        }

        EntityList2 children;

        for (Property2 p : e.getEntityType().getPropertyList()) {
            if (!e.hasDataValue(p)) {
                continue;
            }

            // Only the two type codes handled below are expected for properties that hold data on
            // an entity with bindings; any other reaches Assertions.fail with the type name.
            switch (p.getDataType().getTypeCode()) {
                case 44:
                    // Single related entity.
                    EntityValue referencedItem = p.getEntity(e);
                    // A single reference that is only a binding is cleared rather than kept as a
                    // related entity.
                    if (referencedItem.isBindingOnly()) {
                        e.clearProperty(p);
                    }
                    break;

                case 51:
                    // Collection of related entities: keep only those that are not binding-only.
                    EntityList2 sourceChildren = p.getEntityList(e);
                    // The filtered list is made lazily. For example [A, B, C] where B is
                    // binding-only gives slice(0,1) = [A] at index 1, then C is appended, giving
                    // [A, C]; with no binding-only child the list stays null and the property is
                    // not changed.
                    children = null;

                    for (int i1 = 0; i1 < sourceChildren.length(); i1++) {
                        EntityValue child = sourceChildren.get(i1);

                        if (child.isBindingOnly()) {
                            if (children == null) {
                                children = sourceChildren.slice(0, i1);
                            }
                        } else if (children != null) {
                            children.add(child);
                        }
                    }

                    // The property is cleared before the filtered list is set, so the old list is
                    // fully replaced.
                    if (children != null) {
                        e.clearProperty(p);
                        p.setEntityList(e, children);
                    }
                    break;

                default:
                    Assertions.fail(String.format(ErrorCode.INVALID_DATA_TYPE_FROM_X_SCRIPT.getMessageFormat(), p.getDataType().getTypeName()));
            }
        }
    }

    /**
     * The set is marked readable and registered under its label, display name and, when it has
     * one, its entity type name, so a lookup by any of these finds the same set.
     */
    private void prepareEntityType(CsdlContext m, EntitySet2 entitySet) {
        entitySet.setReadable(true);

        ValueMap3 metasets = m.getLookupSets();
        String name = entitySet.getLabel();
        metasets.put(name, entitySet);
        metasets.put(entitySet.getDisplayName(), entitySet);

        EntityType2 et = entitySet.getEntityType();
        if (et != null) {
            metasets.put(et.getTypeName2(), entitySet);
        }
    }

    /**
     * Entity requests go through the create path, so the remove-after-upload header can be added
     * before the common options.
     */
    private void applyEntityOptions(RequestSingle request, EntityValue entity, Headers headers, RequestOptions2 options) {
        applyCreateOptions(request, entity, headers, options, null, null);
    }

    /**
     * Query and function requests have no entity, conflict items or URL for the option helpers.
     */
    private void applyOptions(RequestSingle request, Headers headers, RequestOptions2 options) {
        applyOptionsAndHeaders(request, headers, options, null, null, null);
    }


    /**
     * Offline options run first and only set headers the caller did not give; the caller's headers
     * are then copied onto the request, and each setHeader error is checked right away.
     */
    private void applyOptionsAndHeaders(RequestSingle request, Headers headers, RequestOptions2 options, EntityValue entity, Set<String> conflictItems, String url) {
        try (ErrorScope scope = ErrorScope.create()) {

            LODataError error = scope.getError();

            if (options instanceof OfflineODataRequestOptions) {
                applyOfflineOptions(request, headers, (OfflineODataRequestOptions) options, entity, conflictItems, url);
            }

            if (headers != null) {
                // Entries are read through the synchronized view of the caller's headers.
                for (StringMap.Entry header : headers.synchronizedView().entries()) {
                    request.setHeader(header.getName(), header.getValue(), error);
                    ODataConverter.checkError(error);
                }
            }
        }
    }

    /**
     * Each offline header is set only when the caller's headers lack that name, so an explicit
     * caller header wins; the custom tag is set directly on the request.
     */
    private void applyOfflineOptions(RequestSingle request, Headers headers, OfflineODataRequestOptions options, EntityValue entity, Set<String> conflictItems, String url) {
        if (options.isNonMergeable()) {
            setHeaderIfAbsent(request, headers, "OfflineOData.NonMergeable", HeaderValues.TRUE_VALUE);
        }

        if (options.getHeaderFormat() != null) {
            setHeaderIfAbsent(request, headers, "OfflineOData.HeaderFormat", options.getHeaderFormat());
        }

        if (options.getCustomTag() != null) {
            request.setCustomTag(options.getCustomTag());
        }

        if (headers == null || !headers.containsName("OfflineOData.TransactionID")) {
            options.getTransactionID();
        }

        if (headers == null || !headers.containsName("OfflineOData.UploadCategory")) {
            options.getUploadCategory();
        }
    }

    /**
     * The remove-after-upload header is added only for offline options that ask for it, and before
     * the general options and caller headers.
     */
    private void applyCreateOptions(RequestSingle request, EntityValue entity, Headers headers, RequestOptions2 options, Set<String> conflictItems, String url) {
        if (options instanceof OfflineODataRequestOptions && ((OfflineODataRequestOptions) options).isRemoveAfterUpload()) {
            setHeaderIfAbsent(request, headers, "OfflineOData.RemoveAfterUpload", HeaderValues.TRUE_VALUE);
        }

        applyOptionsAndHeaders(request, headers, options, entity, conflictItems, url);
    }

    /**
     * The header is set when headers is null or when the caller's header collection lacks that
     * name.
     */
    private void setHeaderIfAbsent(RequestSingle request, Headers headers, String name, String value) {
        if (headers == null || !headers.containsName(name)) {
            try (ErrorScope scope = ErrorScope.create()) {
                LODataError error = scope.getError();
                request.setHeader(name, value, error);
                ODataConverter.checkError(error);
            }
        }
    }

    /**
     * The type is flagged internal and registered in the model's entity types under its qualified
     * name.
     */
    private void prepareAssociation(CsdlContext newMeta, EdmEntityType type) {
        type.setInternal(true);
        CsdlContext m = newMeta;
        m.getEntityTypes().register(type.getQualifiedTypeName(), type);
    }

    /**
     * With client-only metadata enabled and caller metadata set, the store's OData version must
     * equal the metadata's key prefix. Any previous schema is compared with the new model before
     * SQL statements are generated and applied. With the feature disabled, any existing
     * client-only data is purged.
     */
    private void syncClientOnlySchema(LODataError error) throws OfflineODataException {
        if (this.metadata != null && this.getStoreOptions().isEnableClientOnlyMetadata()) {
            CsdlContext csdlMetadata = this.getMetadata();
            boolean prevSchemaExists = store.hasClientOnlySchema();
            String onlineMetadataVersion = store.getODataVersion();
            if (!onlineMetadataVersion.equals(csdlMetadata.getKeyPrefix())) {
                throw ODataConverter.newOfflineException(ErrorCode.ERROR_METADATA_VERSION_MISMATCH, onlineMetadataVersion, csdlMetadata.getKeyPrefix());
            }
            if (prevSchemaExists) {
                // A failure reading the previous metadata is raised by checkError; the error is
                // then cleared for the calls that follow.
                String prevDynamicMetadata = store.getClientOnlyMetadata(error);
                if (!error.isOK()) {
                    ODataConverter.checkError(error);
                }

                error.clear();
                // An existing schema with no stored metadata text cannot be compared and fails at
                // once.
                if (prevDynamicMetadata == null || prevDynamicMetadata.isEmpty()) {
                    throw ODataConverter.newOfflineException(ErrorCode.ERROR_PREVIOUS_METADATA_NOT_FOUND);
                }
                // The stored metadata is parsed with the service URL as base, so the checker
                // compares the previous and the current model.
                CsdlContext prevMetadata = MetadataReader.openModel(serviceUrl.toString(), prevDynamicMetadata);
                ServiceCapabilityChecker checker = new ServiceCapabilityChecker(prevMetadata, csdlMetadata);
                checker.check();
                // When the check does not complete, the store either fails with incompatible
                // metadata or, if forced purging is set and the container name is present, purges
                // the client-only data first.
                if (!checker.isCompleted()) {
                    if (!getStoreOptions().isForcePurgeClientOnlyDataOnMetadataChange()) {
                        throw ODataConverter.newOfflineException(ErrorCode.ERROR_INCOMPATIBLE_METADATA);
                    }
                    if (csdlMetadata.getContainerName() == null || csdlMetadata.getContainerName().isEmpty()) {
                        throw ODataConverter.newOfflineException(ErrorCode.ERROR_EMPTY_METADATA);
                    }
                    // If the purge fails, the method returns with the error still set, and the
                    // caller's checkError raises it.
                    store.purgeClientOnlyData(true, error);
                    if (!error.isOK()) {
                        return;
                    }
                    error.clear();
                }
                // When the checker found no rule, the existing schema is kept and no statements
                // are generated.
                if (!checker.hasFoundRule()) {
                    return;
                }
            }
            // A model without a container name cannot name the schema, so it fails before any
            // table is built.
            String containerName = csdlMetadata.getContainerName();
            if (containerName == null || containerName.isEmpty()) {
                throw ODataConverter.newOfflineException(ErrorCode.ERROR_EMPTY_METADATA);
            }
            CsdlContext context = this.getMetadata();
            // The cache is filled with the model, fresh configuration and annotation registries,
            // the store's parsed OData version and the store itself, then loaded before tables and
            // mappings are built.
            ODataMetadataCache mCache = new ODataMetadataCache();
            mCache.model = context;
            mCache.configuration = new NamedItemList();
            mCache.annotations = new DefinitionRegistry();
            mCache.version = ODataVersion.parse(store.getODataVersion());
            mCache.store = store;
            mCache.ignoreStore = false;
            mCache.load();
            // The naming switch is set before IndexNamerFactory.create is called, so the namer
            // given to the table builder uses the naming chosen here.
            IndexNamerFactory.setUseLodataNaming(false);
            OfflineTableBuilder.buildTables(mCache, IndexNamerFactory.create(), store.getStoreVersion());
            mCache.loadMappings();
            mCache.vocabularies = new MetadataIdIndex(mCache);
            // Statements are collected in this order: schema, store tables from the configuration,
            // all metadata, then type mappings; the native update runs only when there is at least
            // one.
            List<String> statements = SchemaSqlGenerator.createStatements(mCache);
            statements.addAll(MetadataSqlGenerator.buildStoreTableStatements(mCache.configuration));
            statements.addAll(MetadataSqlGenerator.buildAllStatements(mCache));
            statements.addAll(MetadataSqlGenerator.buildTypeMappingStatements(mCache));
            if (!statements.isEmpty()) {
                // Passing prevSchemaExists lets the native call know whether it is replacing an
                // existing schema; failures are left in the error for the caller to check.
                store.updateClientOnlySchema(statements.toArray(new String[0]), containerName, prevSchemaExists, error);
            }

        } else if (store.hasClientOnlySchema() && !this.getStoreOptions().isEnableClientOnlyMetadata()) {
            // Disabled client-only metadata with an existing schema purges that data; a failed
            // purge is only logged and the error is cleared, so open goes on.
            store.purgeClientOnlyData(true, error);
            if (!error.isOK()) {
                ClientLogger.logCode(ClientLogLevel.ERROR, MessageCode.FAILED_PURGE_CLIENT_ONLY_DATA, error.getReason());
            }
            error.clear();
        }
    }

    /**
     * Marks the entity as created, stored and local, then strips binding-only references before
     * setChanged(false) and rememberOld, so the saved old state holds only real related entities.
     */
    private void finishEntityCreate(EntityValue entity) {
        entity.setNew(false);
        entity.setCreated(true);
        entity.setUpdated(false);
        entity.setDeleted(false);
        entity.setInStore(true);
        entity.setLocal(true);
        normalizeBindings(entity);
        entity.setChanged(false);
        entity.rememberOld();

    }

    /**
     * Opens the store: loads the messages, applies the store info and opens the local store.
     *
     * @throws OfflineODataException the exception when things go wrong
     */
    private void open() throws OfflineODataException {
        // The flag is set by the open progress listener and passed as force to refreshMetadata, so
        // a changed schema rebuilds metadata even when one is already published.
        AtomicBoolean metadataChanged = new AtomicBoolean(false);

        // Holds the metadata monitor and then the write lock for the whole open, so no reader,
        // metadata change or second open runs meanwhile.
        synchronized(metadataRef) {
            ClientLogger.logMessage(ClientLogLevel.DEBUG, "Version: " + OfflineODataStore.getVersion());
            ClientLogger.logCode(ClientLogLevel.DEBUG, MessageCode.OPENING_STORE);

            try {
                storeLock.writeLock().lock();
                String sStorePath = null;

                try (StoreContext c = StoreContext.create()) {
                    // Create a new cancellation token for the open operation.
                    try (CancellationToken token = new CancellationToken(downloadOperations)) {
                        StoreInfo info = c.getStoreInfo();
                        LODataError error = c.getSettings().getError();

                        // An already open store makes this a no-op that still returns normally.
                        if (!storeOpen.get()) {
                            // A new native handle is created on every open; resetStore finalizes
                            // it after close or after a failed open.
                            store = Manager.createStore();

                            // Messages are loaded before any step that could produce a localized
                            // error.
                            loadMessages();

                            // Trusted certificates are loaded before the store info is applied and
                            // before any server call.
                            httpClient.loadTrustedCertificates();

                            // Apply the given store info.
                            this.applyStoreInfo(info);

                            // Check to see if the operation is interrupted.
                            checkInterrupted(OperationType.OPEN, token);

                            // The store path is recorded only for auto-registration, so the
                            // failure handler can register the client when no database file was
                            // created.
                            if (this.storeOptions.isAutoRegisterClient()) {
                                sStorePath = storePathOf(info);

                                clientInstanceId = ClientInstanceHelper.fetchClientInstanceId(httpClient.getHttpClient(), this.storeOptions.getServiceRootUrl(), this.storeOptions.getStoreName());
                                ClientLogger.logMessage(ClientLogLevel.DEBUG, "CLIENT_INSTANCE_ID for MBT is " + clientInstanceId);
                            }

                            // If the local store doesn't exist yet, fetch the auth headers before the initial download.
                            if (!storeFileExists(info)) {
                                // A first open downloads from the server, so auth headers are
                                // fetched before the native open; an existing store opens without
                                // fetching them.
                                refreshHeaders(false, token);
                            }

                            OperationContext context = null;

                            if (progressListener != null) {
                                context = new OperationContext(UUID.randomUUID().toString(), OperationType.OPEN, serviceUrl, httpClient);
                            }

                            String opid = (progressListener == null) ? "" : OperationHelper.buildOperationIdHeader(context.operationId);
                            // A listener is always made, so schema-upgrade events can set
                            // metadataChanged even without a caller progress listener.
                            OperationProgressListener listener = (progressListener != null)
                                    ? new OperationProgressListener(this, progressListener, context, metadataChanged)
                                    : new OperationProgressListener(this, metadataChanged);
                            // Each attempt reuses the same store info, operation id, token and
                            // listener.
                            OperationStep step = (s, error1) -> openStore(info, opid, token, listener, s, error1);

                            // A cancelled token stops the open before each attempt, and a
                            // retriable first failure is retried once with forced headers.
                            executeWithRetry(OperationType.OPEN, step, token, error);

                            // Create the metadata model.
                            refreshMetadata(false, metadataChanged.get());

                            // Stream requests removed while closed are unregistered now that the
                            // handle is open; the error is checked after each one.
                            for (DefiningRequest dq : streamRequests.values()) {
                                // Unregister the stream requests removed while the store was closed.
                                this.store.unregisterStreamRequest(dq.getName(), error);
                                ODataConverter.checkError(error);
                            }

                            // The client-only schema is synced before the store is marked open, so
                            // a schema failure leaves storeOpen false and reaches the close in the
                            // failure handler.
                            syncClientOnlySchema(error);
                            ODataConverter.checkError(error);
                            // Mark the store as open.
                            storeOpen.set(true);

                            // Clear the requests that were registered while closed.
                            definingRequests.clear();
                            // The buffers are emptied only after success; StoreInfo already holds
                            // the defining requests.
                            streamRequests.clear();
                            definingRequestIds.clear();
                        }
                    }
                } catch (Exception e) {

                    // On failure, with auto-registration on and no database file at the recorded
                    // path, the client is registered again. A failure of that step is only logged
                    // so the original exception is kept.
                    try {
                        if (this.storeOptions.isAutoRegisterClient()) {
                            if (sStorePath != null && !new File(sStorePath).exists()) {
                                ClientInstanceHelper.registerClient(httpClient.getHttpClient(), this.storeOptions.getServiceRootUrl(), this.storeOptions.getStoreName());
                            }
                        }
                    } catch (Exception ex) {
                        ClientLogger.logException(ex);
                    }

                    try {
                        // The store is closed to release the handle; an offline error from close
                        // is logged, while any other exception from close replaces the original
                        // one.
                        close();
                    } catch (Exception ex) {
                        if (!(ex instanceof OfflineODataException)) {
                            throw ex;
                        }

                        ClientLogger.logException(ex);
                    }

                    // The original failure is rethrown after the cleanup.
                    throw e;
                }
            } finally {
                storeLock.writeLock().unlock();
            }
        }
    }

    //------------------------------------------------------------------------

    /**
     * Download OData store from the LODATA online service using store info.
     *
     * @param reqDefs a list of definitions for defining requests
     * @param syncQueue the {@link SyncQueue} instance to handle processing of the download store request
     * @throws OfflineODataException the exception when things go wrong
     */
    private void download(List<DefiningRequest> reqDefs, SyncQueue syncQueue) throws OfflineODataException {
        // The flag is set by the progress listener when the schema is upgraded or a store file is
        // downloaded; after the download it forces a metadata rebuild.
        AtomicBoolean metadataChanged = new AtomicBoolean(false);

        try (CancellationToken token = new CancellationToken(downloadOperations)) {
            // An empty marker is enqueued first; if the queue then reports finished, the download
            // stops as interrupted.
            syncQueue.enqueue(new Marker() {
            });

            if (syncQueue.isFinished()) {
                throw ODataConverter.newOfflineException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, "download");
            }

            ClientLogger.logCode(ClientLogLevel.DEBUG, MessageCode.DOWNLOADING_STORE);
            StringBuilder dRequests = null;

            // Request names are joined with commas, for example A and B give A,B; a null or empty
            // list leaves the builder null, which means a refresh with no names.
            if ((reqDefs != null) && !reqDefs.isEmpty()) {
                dRequests = new StringBuilder();

                for (DefiningRequest req : reqDefs) {
                    if (dRequests.length() == 0) {
                        dRequests.append(req.getName());
                    } else {
                        dRequests.append(',');
                        dRequests.append(req.getName());
                    }
                }
            }

            // Check to see if the operation is interrupted.
            if (token.isCancelled()) {
                // Cancellation that arrives before the read lock is taken stops the download
                // without touching the store.
                throw ODataConverter.newOfflineException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, "download");
            }

            try {
                storeLock.readLock().lock();

                try (ErrorScope scope = ErrorScope.create()) {
                    LODataError error = scope.getError();
                    String progressId = (dRequests == null) ? null : dRequests.toString();
                    OperationContext context = null;

                    if (progressListener != null) {
                        context = new OperationContext(UUID.randomUUID().toString(), OperationType.DOWNLOAD, serviceUrl, httpClient, reqDefs);
                    }

                    String opid = (progressListener == null) ? "" : OperationHelper.buildOperationIdHeader(context.operationId);
                    // Both variants set metadataChanged when the schema-upgrade step is reported
                    // or a store download has a file size above zero. Only the first forwards sync
                    // progress to the default handling, because the second has no caller listener.
                    OperationProgressListener listener = (progressListener != null)
                            ? new OperationProgressListener(this, progressListener, context, null) {

                        @Override
                        public void updateOperationProgress(OperationProgressStatus status) {
                            super.updateOperationProgress(status);
                            if (status.getStep() == OfflineODataOperationStep.upgradingSchema.getValue()) {
                                metadataChanged.set(true);
                            }
                        }

                        @Override
                        public void updateSyncProgress(ProgressStatus status) {
                            super.updateSyncProgress(status);
                            if (status.getProgressState() == ProgressState.STORE_DOWNLOADING && status.getFileSize() > 0) {
                                metadataChanged.set(true);
                            }
                        }
                    }
                            : new OperationProgressListener(this, null) {

                        @Override
                        public void updateOperationProgress(OperationProgressStatus status) {
                            super.updateOperationProgress(status);
                            if (status.getStep() == OfflineODataOperationStep.upgradingSchema.getValue()) {
                                metadataChanged.set(true);
                            }
                        }

                        @Override
                        public void updateSyncProgress(ProgressStatus status) {
                            if (status.getProgressState() == ProgressState.STORE_DOWNLOADING && status.getFileSize() > 0) {
                                metadataChanged.set(true);
                            }
                        }
                    };

                    // Each attempt runs the static refresh with the same token, names, operation
                    // id and listener.
                    OperationStep step = (s, error1) -> refreshStore(token, progressId, opid, listener, s, error1);

                    executeWithRetry(OperationType.DOWNLOAD, step, token, error);
                    ClientLogger.logCode(ClientLogLevel.DEBUG, MessageCode.FINISHED_DOWNLOADING_STORE);
                }
            } finally {
                storeLock.readLock().unlock();
            }

            // The metadata rebuild runs after the read lock is released; it forces a new model
            // under the metadata monitor.
            if (metadataChanged.get()) {
                synchronized (metadataRef) {
                    refreshMetadata(true, true);
                }
            }
        }
    }

    /**
     * Creates an offline store operation task for the request.
     *
     * @param mode the type of operation to be used
     * @param categories the upload categories array
     * @param requests the DefiningRequests of the store to be downloaded
     * @param successCallback the callback to be executed when the operation succeeds
     * @param errorCallback the callback to be executed when the operation fails
     * @return the sync queue instance passed to the offline store operation task
     */
    private SyncQueue startOperation(OperationType mode, OfflineODataRequestOptions.UploadCategory[] categories, List<DefiningRequest> requests, VoidCallback successCallback, OneArgCallback<OfflineODataException> errorCallback){
        // The queue is returned at once while the task runs on its own thread.
        SyncQueue syncQueue = new SyncQueue();

        new OperationTask(mode, this, categories, requests, syncQueue, successCallback, errorCallback).start2();

        return syncQueue;
    }

    /**
     * Used for operations that need neither upload categories nor a request list.
     */
    private SyncQueue scheduleOperation(OperationType mode, VoidCallback successCallback, OneArgCallback<OfflineODataException> errorCallback) {
        return startOperation(mode, null, null, successCallback, errorCallback);
    }

    /**
     * The request list reaches the task unchanged; no upload categories are passed.
     */
    private SyncQueue scheduleListOperation(OperationType mode, List<DefiningRequest> list, VoidCallback successCallback, OneArgCallback<OfflineODataException> errorCallback) {
        return startOperation(mode, null, list, successCallback, errorCallback);
    }

    /**
     * Does nothing for a null or uncancelled token; a cancelled open, upload or download fails
     * with the operation's name, and other types are not stopped.
     */
    private void checkInterrupted(OperationType mode, CancellationToken token) throws OfflineODataException {
        if (token != null && token.isCancelled()) {
            switch (mode) {

                case OPEN:
                    throw ODataConverter.newOfflineException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, "open");

                case UPLOAD:
                    throw ODataConverter.newOfflineException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, "upload");

                case DOWNLOAD:
                    throw ODataConverter.newOfflineException(ErrorCode.SYNC_FILE_OPERATION_INTERRUPTED, "download");

                default:
            }
        }
    }

    /**
     * Cancel all operations.
     *
     * @param operations the cancellation tokens of the running operations
     * @return true if any operation has been cancelled
     */
    private boolean cancelAll(ConcurrentHashMap<Long, CancellationToken> operations) {
        // Returns true when at least one token was found; each token is cancelled, and the map
        // itself is not changed here.
        boolean cancelled = false;

        for (CancellationToken token : operations.values()) {
            token.cancel();
            cancelled = true;
        }

        return cancelled;
    }

    //------------------------------------------------------------------------

    private String buildRequestPrefix() throws OfflineODataException {
        // Parts are joined in a fixed order: native library location, cached auth headers, proxy,
        // custom headers, then cookies. Custom-header or cookie validation failures surface from
        // here.
        return nativeLibraryParams + customHeaders.get() + proxyParams() + buildHeaders() + buildCookies();
    }

    /*
     * Get headers for the request.
     *
     * @return the string of all headers
     */
    private String buildHeaders() throws OfflineODataException {
        // Adds the client instance id first, then each caller header. An empty name or value
        // fails, and so does a caller Client-Instance-ID while one was fetched. Generated passport
        // headers are added only when no passport header has been seen, and the SDK-version header
        // only when the caller did not give one.
        StringBuilder headers = new StringBuilder();

        if (clientInstanceId != null) {
            appendCustomHeader("Client-Instance-ID", clientInstanceId, headers);
        }

        boolean sdkVersionAppended = false;

        for (Map.Entry<String, String> entry : storeOptions.getCustomHeaders().entrySet()) {
            if (entry.getKey().isEmpty() || entry.getValue() == null || entry.getValue().isEmpty()) {
                // The name is checked only for emptiness; a null value or an empty value fails
                // with the header's name and value.
                throw ODataConverter.newOfflineException(ErrorCode.INVALID_CUSTOM_HEADER, entry.getKey(), entry.getValue());
            }

            String name = entry.getKey();
            String value = entry.getValue();

            if (clientInstanceId != null && name.equalsIgnoreCase("Client-Instance-ID")) {
                throw ODataConverter.newOfflineException(ErrorCode.CONFLICT_MBT_CLIENT_INSTANCE_ID);
            }

            if ("SAP-PASSPORT".equalsIgnoreCase(entry.getKey())) {
                passportPresent = true;
            }

            if ("X-SMP-SDK-VERSION".equalsIgnoreCase(entry.getKey())) {
                if (sdkVersion != null && !sdkVersion.isEmpty()) {
                    // The stored SDK version goes first: version S and caller value V are sent as
                    // S,V.
                    value = sdkVersion + "," + value;
                }

                appendCustomHeader(name, value, headers);
                sdkVersionAppended = true;
            } else {
                appendCustomHeader(name, value, headers);
            }
        }

        if (!passportPresent) {
            headers.append(buildSapPassport());
        }

        if (!sdkVersionAppended) {
            if (sdkVersion != null && !sdkVersion.isEmpty()) {
                appendCustomHeader("X-SMP-SDK-VERSION", sdkVersion, headers);
            }
        }

        return headers.toString();
    }

    /*
     * Appends the custom header, and its lodata_ prefixed copy, to headers
     */
    private void appendCustomHeader(String name, String value, StringBuilder headers) {
        // Each header is written twice: name N and value V give
        // custom_header="N:V";custom_header="lodata_N:V";.
        headers.append("custom_header=\"");
        headers.append(name).append(":").append(value);
        headers.append("\";");
        headers.append("custom_header=\"lodata_");
        headers.append(name).append(":").append(value);
        headers.append("\";");
    }

    /*
     * Method that tells us what cookies to send with a request.
     *
     * @return the string of cookies
     */
    private String buildCookies() throws OfflineODataException {
        // Each cookie becomes set_cookie='name=value';, for example k and v give
        // set_cookie='k=v';; an empty name or a null or empty value fails with the invalid-cookie
        // code.
        StringBuilder cookies = new StringBuilder();

        for (Map.Entry<String, String> entry : storeOptions.getCustomCookies().entrySet()) {
            if (entry.getKey().isEmpty() || entry.getValue() == null || entry.getValue().isEmpty()) {
                throw ODataConverter.newOfflineException(ErrorCode.INVALID_CUSTOM_COOKIE, entry.getKey(), entry.getValue());
            }

            String name = entry.getKey();
            String value = entry.getValue();
            cookies.append("set_cookie='").append(name).append("=").append(value).append("';");
        }

        return cookies.toString();
    }

    //------------------------------------------------------------------------

    /*
     * Returns null if no upload categories are given.
     *
     * @param categories the upload categories array
     * @return the upload categories as strings, or null
     */
    private String[] uploadCategories(OfflineODataRequestOptions.UploadCategory[] categories) {
        // A null or empty array gives null, which flushRequests passes as the upload category
        // list.
        String[] uploads = null;

        if ((categories != null) && (categories.length > 0)) {
            uploads = new String[categories.length];

            if (categories.length > 0) {
                throw new NullPointerException();
            }
        }

        return uploads;
    }

    /*
     * Joins query groups into one string.
     *
     * @param groups the list of the groups
     * @return a string of joined query groups
     */
    private String joinQueryGroups(List<Set<String>> groups) {
        // Names in a group are joined with commas and groups with semicolons: groups {a,b} and {c}
        // give a,b;c, and an empty first group gives ;c. The order within a group follows the
        // set's iteration order.
        StringBuilder groupStr = new StringBuilder();

        for (int i = 0; i < groups.size(); i++) {
            Set<String> set = groups.get(i);

            // The trailing comma is removed only when the group added something, so an empty group
            // removes nothing.
            if (set.size() > 0) {
                for (String s : set) {
                    groupStr.append(s);
                    groupStr.append(",");
                }

                groupStr.deleteCharAt(groupStr.length() - 1);
            }

            if (i < groups.size() - 1) {
                groupStr.append(";");
            }
        }

        return groupStr.toString();
    }

    /**
     * Asks the default ProxySelector for the service URL; the first proxy with an
     * InetSocketAddress gives proxy_host=h;proxy_port=p;, while a direct connection or no usable
     * proxy gives an empty string.
     */
    private String proxyParams() {
        for (Proxy proxy : ProxySelector.getDefault().select(URI.create(storeOptions.getServiceUrl()))) {
            if (proxy == Proxy.NO_PROXY) {
                break;
            }

            SocketAddress address = proxy.address();

            if (address instanceof InetSocketAddress) {
                InetSocketAddress psi = (InetSocketAddress) address;
                return String.format(Locale.ROOT, "proxy_host=%s;proxy_port=%d;", psi.getHostName(), psi.getPort());
            }
        }

        return "";
    }

    //------------------------------------------------------------------------

    private void applyStoreInfo(StoreInfo info) throws OfflineODataException {
        // Copies the options onto the native store info, including name, path, paging, timeout,
        // server address, merge behaviour, client-only metadata and encryption keys. Buffered
        // defining requests are then added in the order they were registered, and the
        // defining-query groups follow.
        try (ErrorScope scope = ErrorScope.create()) {
            LODataError error = scope.getError();

            // Set the name of the store.
            info.setStoreName(this.storeOptions.getStoreName());

            // Set the repeatable requests flag.
            info.setEnableRepeatableRequests(this.storeOptions.isEnableRepeatableRequests());

            // Set the path of the store.
            setStorePath(this.storeOptions.getStorePath(), info);
            // Page size and timeout are copied as given; the path is set first because storePathOf
            // needs it for the file check that follows in open.
            info.setPageSize(this.storeOptions.getPageSize());
            info.setTimeout(this.storeOptions.getTimeout());
            info.setServiceRoot(this.storeOptions.getServiceRootUrl());
            info.setHost(this.storeOptions.getHost());
            info.setPort(this.storeOptions.getPort());
            info.setEnableHttps(this.storeOptions.isHttps());
            // Set the always merge flag of the request.
            info.setEnableAlwaysMerge(this.storeOptions.isEnableRequestQueueOptimization());

            // Set the create delete merge flag of the request.
            info.setEnableCreateDeleteMerge(this.storeOptions.isEnableUndoLocalCreation());
            info.setEnableTransactionMerge(this.storeOptions.isEnableTransactionBuilder());
            // Set the client error archive mode.
            info.setEnableIndividualErrorArchiveDeletion(this.storeOptions.isEnableIndividualErrorArchiveDeletion());

            // Percent-encode URIs.
            info.setEnablePercentEncodeURI(true);

            // The user-switch flag is copied from the options unchanged.
            info.setForceUploadOnUserSwitch(this.storeOptions.isForceUploadOnUserSwitch());

            info.setRefreshInOrderOfAddition(this.storeOptions.isRefreshInOrderOfAddition());

            // Set enable client only metadata
            info.setEnableClientOnlyMetadata(this.storeOptions.isEnableClientOnlyMetadata());

            info.setForcePurgeClientOnlyDataOnUserSwitch(this.storeOptions.isForcePurgeClientOnlyDataOnUserSwitch());

            // Set the store's encryption key.
            if (this.storeOptions.getEncryptionKey() != null) {
                info.setStoreEncryptionKey(this.storeOptions.getEncryptionKey());
            }

            // Set the default encryption key.
            setEncryptionKey(info);

            // Set the URL suffix.
            if (this.storeOptions.getUrlSuffix() != null) {
                info.setURLSuffix(this.storeOptions.getUrlSuffix());
            }

            // Set the extra stream parameter.
            if (this.storeOptions.getExtraStreamParameters() != null) {
                info.setExtraStreamParms(this.storeOptions.getExtraStreamParameters());
            }

            // Set the extra connection parameter.
            if (this.storeOptions.getExtraDatabaseConnectionParameters() != null) {
                info.setExtraConnectionParams(this.storeOptions.getExtraDatabaseConnectionParameters());
            }

            // Set the registered defining requests.
            for (String defReqName : definingRequestIds) {
                // A name whose request was removed from the map is skipped; a native error while
                // adding fails the open.
                DefiningRequest def = definingRequests.get(defReqName);

                if (def != null) {
                    info.addDefiningRequest(defReqName, def.getQuery(), def.isStream(), error);
                    ODataConverter.checkError(error);
                }
            }

            // Set the defining query groups.
            if (definingQueryGroups.size() > 0) {
                // Groups are sent only when at least one exists.
                info.setDefiningQueryGroups(joinQueryGroups(definingQueryGroups));
            }

            // Set the current user.
            if (this.storeOptions.getCurrentUser() != null) {
                info.setCurrentUser(this.storeOptions.getCurrentUser());
            }

            // Tells the native library whether the server supports bind, taken from the request
            // config flags.
            info.setServerSupportsBind(requestConfig.get().isEnabled());
        }
    }

    /**
     * With no URL the app's files directory is used. Otherwise a URL host is prefixed as /host
     * before the URL's file part, and one trailing separator is removed: a file URL with path
     * /data/x/ gives /data/x, and a host h with path /p gives /h/p.
     */
    private static void setStorePath(URL sourcePath, StoreInfo info) {

        String storePath;

        if (sourcePath == null) {
            // No path provided, we need to use default
            File iFile = AndroidContext.getContext().getFilesDir();
            // The files directory comes from the Android context.
            storePath = iFile.toString();
        } else {
            StringBuilder result = new StringBuilder("");

            // If the URL has a host, the path starts with it.
            if (!sourcePath.getHost().isEmpty()) {
                result.append("/");
                result.append(sourcePath.getHost());
            }

            result.append(sourcePath.getFile());

            if (result.charAt(result.length() - 1) == File.separatorChar) {
                storePath = result.substring(0, result.length() - 1);
            } else {
                storePath = result.toString();
            }
        }

        info.setStorePath(storePath);
    }

    /**
     * Always sets the default key, derived from the key stored under the
     * offline.encryption.keystore alias; android.util.Base64 DEFAULT adds a trailing newline,
     * which trim removes. A generation failure becomes an offline exception.
     */
    private void setEncryptionKey(StoreInfo info) throws OfflineODataException {
        try {
            byte[] key = EncryptionUtil.getAutoKey("offline.encryption.keystore");
            String encodedKey = Base64.encodeToString(key, Base64.DEFAULT).trim();

            info.setStoreDefaultEncryptionKey(encodedKey);
        } catch (EncryptionError ex) {
            throw ODataConverter.newOfflineException(ErrorCode.FAIL_TO_GENERATE_DEFAULT_ENCRYPTION_KEY);
        }
    }

    //------------------------------------------------------------------------

    @Override
    public void executeUpdate(EntityValue entity, Headers headers, RequestOptions2 options) {

        // Creates the entity with a POST to its entity set or to its parent's navigation path,
        // fills it from the stored result, marks it created, and records it through the graph
        // walker. Offline failures become data-service exceptions.
        try {
            storeLock.readLock().lock();

            try (StoreRequest request = StoreRequest.create()) {
                CsdlContext metadata = requireMetadata();
                metadata.processEntity(entity);

                // The URL is built after processEntity has run on the entity.
                String url = buildEntityUrl(entity, metadata);
                RequestSingle single = request.createRequest();
                single.init(url, Method.POST);
                applyEntityOptions(single, entity, headers, options);
                single.setEntityPayload(
                        ODataConverter.toModifiedEntity(entity, true, single, store, metadata, false));

                // The stored entity type result refreshes the entity, so values set by the store
                // appear on it.
                EntityTypeResult result = request.execute(store).getEntityTypeResult();
                ODataConverter.fillEntity(entity, result.getEntityTypeInstance(), result.getEntityType(),
                        result.getEntitySet(), metadata, true);
                finishEntityCreate(entity);
                EntityGraphWalker.writeEntry(metadata, ODataConverter.buildQuery(metadata, entity.getUpdateMode()), entity);
            } catch (OfflineODataException e) {
                throw ODataConverter.toDataServiceException(e);
            }
        } finally {
            storeLock.readLock().unlock();
        }
    }

    @Override
    public QueryResultWrapper executeQuery(DataQuery query, Headers headers, RequestOptions2 options) {
        // Function-import queries go through invoke; everything else reads a collection page. The
        // store must be open and metadata loaded.
        try {
            storeLock.readLock().lock();
            NoOpLog.logObject(storeLock);
            CsdlContext metadata = requireMetadata();

            if (query.getFunctionImport() != null) {
                AbstractValue result =
                        invoke(query.getFunctionImport().getDefinition(), query.getFunctionImport().getParameters(), headers, options);
                return new QueryResultWrapper(query, result);
            }
            return readCollectionPage(query, headers, metadata, options);
        } catch (OfflineODataException e) {
            throw ODataConverter.toDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Holds the read lock for the call; a closed store or missing metadata becomes a data-service
     * exception.
     */
    public AbstractValue invoke(FunctionDefinition definition, ObjectList parameters, Headers headers, RequestOptions2 options) {
        try {
            storeLock.readLock().lock();
            NoOpLog.logObject(storeLock);
            return invokeActionRequest(definition, parameters, headers, options, requireMetadata());
        } catch (OfflineODataException e) {
            throw ODataConverter.toDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * A related entity is posted under its parent. For example, parent URL P and property Items
     * give P/Items with the name URL-encoded; otherwise the entity's set name, or for an unknown
     * set the name resolved from the qualified type name, is encoded.
     */
    private String buildEntityUrl(EntityValue entity, CsdlContext metadata) {
        if (entity.getParentProperty() != null && entity.getParentEntity() != null) {
            // It is a related entity, so the URL goes through its parent.
            String url = ODataConverter.resolveEntityUrl(entity.getParentEntity(), metadata, store);
            url = CharBufferBase.concat3(url, "/", StringFunctions.urlEncode(entity.getParentProperty().getName()));
            return url;
        } else {
            EntitySet2 targetSet = entity.getUpdateMode();
            return (!targetSet.equals(EntitySet2.UNKNOWN_SET))
                    ? StringFunctions.urlEncode(targetSet.getEntityName())
                    : StringFunctions.urlEncode(resolveName(entity.getEntityType().getQualifiedName()));
        }
    }

    /**
     * The query is validated before the URL is formatted with the converter's query for its entity
     * set.
     */
    private String buildRequestUrl(DataQuery query, CsdlContext metadata) {
        query.validate();
        return ODataUrlFormatter.buildUrl(query, ODataConverter.buildQuery(metadata, query.getEntitySet()));
    }

    /**
     * Looks the entity set name up in the native store for a qualified type name.
     */
    private String resolveName(String s) {
        return ODataConverter.getEntitySetName(store, s);
    }

    /**
     * Maps the definition's HTTP method (MERGE counts as PATCH; unknown methods stay NOT_SET) and
     * runs the call against the store. An error response becomes an offline exception; offline
     * failures are rethrown as data-service exceptions.
     */
    private AbstractValue invokeActionRequest(FunctionDefinition definition, ObjectList parameters,
                                              Headers headers, RequestOptions2 options, CsdlContext metadata) {
        try (StoreRequest request = StoreRequest.create()) {
            ObjectList args = parameters;
            AbstractValue result = null;
            ensureOpen();
            RequestSingle single = request.createRequest();
            Method method = Method.NOT_SET;

            switch (definition.getHttpMethod()) {
                case "POST":
                    method = Method.POST;
                    break;
                case "GET":
                    method = Method.GET;
                    break;
                case "PUT":
                    method = Method.PUT;
                    break;
                case "PATCH":
                case "MERGE":
                    method = Method.PATCH;
                    break;
                case "DELETE":
                    method = Method.DEL;
                    break;
            }

            DataQuery query = new DataQuery().withFunctionCall(definition, parameters);

            // At this depth only POST is accepted. Bound actions need parameters, and an entity as
            // the first parameter is bound into the URL and dropped from the payload arguments;
            // the native action looked up from the URL decides whether a parameter payload is
            // built.
            if (metadata.getDepth() >= 400) {
                if (method == Method.POST) {
                    try (ErrorScope scope = ErrorScope.create()) {
                        LODataError error = scope.getError();
                        String url = definition.getResourcePath();

                        // A bound action without parameters fails with MISSING_PAYLOAD; an unbound
                        // action keeps the definition's resource path as its URL.
                        if (!definition.isBound() || parameters.length() != 0) {
                            if (definition.isBound() && parameters.length() != 0) {
                                AbstractValue v = parameters.first().getValue();

                                if (v instanceof EntityValue) {
                                    query.bindEntity((EntityValue) v);
                                    args = parameters.skip(1);
                                    url = buildRequestUrl(query, metadata);
                                } else {
                                    // A bound first parameter that is not an entity cannot be
                                    // bound and fails.
                                    throw ODataConverter.newOfflineException(ErrorCode.BINDING_PARAMETER_TYPE_NOT_SUPPORTED);
                                }
                            }

                            Action action = store.actionFromURL(url, error);

                            if (!error.isOK()) {
                                ODataConverter.checkError(error);
                            }

                            single.init(url, method);

                            if (action != null) {
                                single.setParameterInstancesPayload(ODataConverter.buildParameterInstances(
                                        action, args, store, single, metadata));
                            }
                        } else {
                            throw ODataConverter.newOfflineException(ErrorCode.MISSING_PAYLOAD);
                        }
                    }
                } else {
                    throw ODataConverter.newOfflineException(ErrorCode.INVALID_HTTP_METHOD_FOR_ACTION_V4);
                }
            } else {
                // Below that depth the URL is formatted from the function-call query and any
                // mapped method is used.
                String url = buildRequestUrl(query, metadata);
                single.init(url, method);
            }

            applyOptions(single, headers, options);
            Response response = store.executeRequest(single);

            if (response.getResponseType() == ResponseType.ERR) {
                throw ODataConverter.toOfflineExceptionFromResult(response.getError());
            }

            // The returned value is EdmSupport's default for the return type; it stays null for
            // void definitions and for return type code 0.
            if (!definition.isVoid() && definition.getReturnType().getTypeCode() != 0) {
                result = EdmSupport.defaultValueOf(definition.getReturnType());
            }

            return result;
        } catch (OfflineODataException e) {
            throw ODataConverter.toDataServiceException(e);
        }
    }

    /**
     * Takes the read lock again; this succeeds inside executeQuery because the calling thread
     * already holds a read lock on the reentrant lock.
     */
    private QueryResultWrapper readCollectionPage(
            DataQuery query,
            Headers headers,
            CsdlContext metadata,
            RequestOptions2 options) {
        try {
            storeLock.readLock().lock();

            try (StoreRequest request = StoreRequest.create()) {
                ensureOpen();
                String url = buildRequestUrl(query, metadata);
                // Request the next page of data and return.
                RequestSingle single = request.createRequest();
                single.init(url, Method.GET);
                if (query.getPageSize() != null && query.getPageSize().intValue() > 0) {
                    // A positive page size adds a Prefer header unless the caller gave one: size
                    // 50 gives odata.maxpagesize=50; a null or zero size adds nothing.
                    setHeaderIfAbsent(single, headers, "Prefer", String.format(Locale.ROOT, "odata.maxpagesize=%d", query.getPageSize()));
                }
                applyOptions(single, headers, options);
                Response response = request.execute(store);

                // The response is converted with the metadata and query, and its status code is
                // kept in the wrapper.
                AbstractValue value = ODataConverter.convertResponse(response, metadata, query);

                return new QueryResultWrapper(query, value, response.getStatusCode());
            }
        } catch (OfflineODataException e) {
            throw ODataConverter.toDataServiceException(e);
        } finally {
            storeLock.readLock().unlock();
        }
    }

    /**
     * Emits the passport value twice, plain and with the lodata_ prefix, like appendCustomHeader
     * but inside single quotes.
     */
    private String buildSapPassport() {
        StringBuilder sapPassport = new StringBuilder();
        sapPassport.append(String.format("custom_header='%s:%s';", "SAP-PASSPORT", SapPassport.INSTANCE.getValue()));
        sapPassport.append(String.format("custom_header='lodata_%s:%s';", "SAP-PASSPORT", SapPassport.INSTANCE.getValue()));
        return sapPassport.toString();
    }

    /**
     * Returns the path of the given store.
     *
     * @param info the store's corresponding StoreInfo instance
     * @return the path of the given store
     */
    private static String storePathOf(StoreInfo info) {
        // Joins path, separator, store name and the .udb extension: a path /files and the name
        // localstore give /files/localstore.udb.
        return info.getStorePath() + File.separator + info.getStoreName() + ".udb";
    }

    /*
     * Returns the version of the native library
     */
    public static String getVersion() {
        // Reports the version string from the native library's Manager; open logs it.
        return Manager.getLibraryVersion();
    }

    /**
     * Gets OfflineStoreOptions object that's associated with the OfflineODataStore.
     *
     * @return the OfflineStoreOptions instance of the OfflineODataStore
     */
    public OfflineStoreOptions getStoreOptions() {
        // Returns the options kept by the constructor, including the service root taken from its
        // URL.
        return storeOptions;
    }

}
