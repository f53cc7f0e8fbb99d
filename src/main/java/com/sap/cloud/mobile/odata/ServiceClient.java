/*
 * Client front end that sends entity updates and queries to a MetadataProvider, or to a delegate
 * ServiceClient when delegation is on. It also offers AsyncTask-based background variants whose
 * callbacks run in onPostExecute. Synchronous calls normalize headers and options first, and
 * queries run under the read side of the StoreHolder mutex. Refreshing an entity re-queries it
 * through executeQueryWith and copies metadata, stream info and property values from the result
 * into the caller's object. The registration calls require the provider to implement Toggleable.
 */
package com.sap.cloud.mobile.odata;

import android.os.AsyncTask;

import com.sap.cloud.mobile.odata.core.VoidCallback;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.NoArgCallback;
import com.sap.cloud.mobile.odata.core.OneArgCallback;
import com.sap.cloud.mobile.odata.core.ReadWriteMutex;
import com.sap.cloud.mobile.odata.core.TypeNames;
import com.sap.cloud.mobile.odata.core.ValueRequire;

import java.util.concurrent.Executor;

public class ServiceClient {
    /**
     * Chosen by runAsyncOn and callAsyncOn; both executor fields are volatile, so a read on any
     * thread sees the latest assignment.
     */
    private volatile Executor serialExecutor = AsyncTask.SERIAL_EXECUTOR;
    private volatile Executor threadPoolExecutor = AsyncTask.THREAD_POOL_EXECUTOR;

    private MetadataProvider _provider;

    private ServiceClient _delegate;

    /**
     * When true, executeRequestWith and executeQueryWith forward to _delegate, which getDelegate
     * reads through ValueRequire.requireValue.
     */
    private boolean _delegating = false;

    public ServiceClient(MetadataProvider provider) {
        setProvider(provider);
    }

    /**
     * Shared by setClientRegistered, isRegistered and clearEntityRegistrationFor. A provider that
     * is not Toggleable causes a DataServiceException whose message begins with the provider's
     * type name.
     */
    private Toggleable getRegistrationProvider() {
        MetadataProvider provider = getProvider();
        if (!(provider instanceof Toggleable)) {
            throw DataServiceException.withMessage(CharBufferBase.concat(TypeNames.nameOf(provider), " does not support client registration."));
        }
        return (Toggleable) provider;
    }

    public void unregisterClient() {
        setClientRegistered(false);
    }

    public void setClientRegistered(boolean value) {
        getRegistrationProvider().setEnabled(value);
    }

    /**
     * Passes shared=false, which runAsyncOn maps to AsyncTask's serial executor, so these tasks
     * run one at a time in submission order.
     */
    public void runAsync(VoidCallback task, VoidCallback onSuccess, OneArgCallback<RuntimeException> onError, RequestOptions2 options) {
        runAsyncOn(task, onSuccess, onError, options, false);
    }

    /**
     * Asynchronous execution of the provided task in a background thread.<br/>
     * When the task completes the onSuccess callback is called on the main thread.<br/>
     * In case of a runtime exception during execution the onError callback is called on the main thread.
     *
     * @param task      a procedure (no value)
     * @param onSuccess a success procedure (no arguments)
     * @param onError   an error procedure (RuntimeException)
     * @param options   an optional argument. If the request was cancelled, onError receives a RequestCancelledException.
     * @param shared    true chooses the thread pool executor; false chooses the serial executor
     */
    public void runAsyncOn(VoidCallback task, VoidCallback onSuccess, OneArgCallback<RuntimeException> onError, RequestOptions2 options, boolean shared) {
        Executor exec = shared ? getThreadPoolExecutor() : getSerialExecutor();
        (new AsyncTask<Object, Object, Object>() {
            // Written on the background thread and read in onPostExecute; volatile makes that
            // write visible across the two threads.
            private volatile RuntimeException error;

            @Override
            protected Object doInBackground(Object... voids) {
                try {
                    // Cancellation is checked once, before the task starts; a queue that finishes
                    // while the task is running does not stop it. A RequestCancelledException
                    // thrown here is caught below and delivered to onError.
                    throwIfCancelled(options);
                    task.call();
                } catch (RuntimeException cause) {
                    error = cause;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object aVoid) {
                // Exactly one callback runs: onError if a RuntimeException was captured, otherwise
                // onSuccess.
                if (error != null) {
                    onError.call(error);
                } else {
                    onSuccess.call();
                }
            }
        }).executeOnExecutor(exec);
    }

    /**
     * Unlike runAsync, shared=false here selects the thread pool executor, so calls made through
     * callAsync (including queryAsync) may overlap.
     */
    public <T> void callAsync(NoArgCallback<T> task, OneArgCallback<T> onSuccess, OneArgCallback<RuntimeException> onError, RequestOptions2 options) {
        callAsyncOn(task, onSuccess, onError, options, false);
    }

    /**
     * Asynchronous call of the provided task in a background thread.<br/>
     * When the task completes the onSuccess callback is called on the main thread.<br/>
     * In case of a runtime exception during execution the onError callback is called on the main thread.
     *
     * @param task      a procedure (T)
     * @param onSuccess a success procedure (T)
     * @param onError   an error procedure (RuntimeException)
     * @param options   an optional argument. If the request was cancelled, onError receives a RequestCancelledException.
     * @param shared    true chooses the serial executor; false chooses the thread pool executor
     */
    public <T> void callAsyncOn(NoArgCallback<T> task, OneArgCallback<T> onSuccess, OneArgCallback<RuntimeException> onError, RequestOptions2 options, boolean shared) {
        Executor exec = shared ? getSerialExecutor() : getThreadPoolExecutor();
        (new AsyncTask<Object, Object, Object>() {
            private volatile T result;
            private volatile RuntimeException error;

            @Override
            protected Object doInBackground(Object... voids) {
                try {
                    throwIfCancelled(options);
                    // A null return value is passed to onSuccess as is; only a captured exception
                    // routes the call to onError.
                    result = task.call();
                } catch (RuntimeException cause) {
                    error = cause;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object aVoid) {
                if (error != null) {
                    onError.call(error);
                } else {
                    onSuccess.call(result);
                }
            }
        }).executeOnExecutor(exec);
    }

    /**
     * No check is made when options or its sync queue is null; otherwise a finished queue is
     * treated as a cancelled request.
     */
    protected void throwIfCancelled(RequestOptions2 options) {
        if (options != null) {
            SyncQueue queue = options.getSyncQueue();
            if (queue != null && queue.isFinished()) {
                throw new RequestCancelledException();
            }
        }
    }

    public void executeRequest(EntityValue entity) {
        executeRequestWith(entity, null, null);
    }

    public void executeRequestWith(EntityValue entity, Http.Headers2 headers, RequestOptions2 options) {
        // Forwarding happens before normalization, so the delegate receives the caller's original
        // headers and options, even when they are null.
        if (isDelegating()) {
            getDelegate().executeRequestWith(entity, headers, options);
            return;
        }

        // With orEmpty here and copyOf below, callers may pass null for both headers and options.
        headers = Http.Headers2.orEmpty(headers);

        options = RequestOptions2.copyOf(options);

        getProvider().executeUpdate(entity, headers, options);

        // The reloaded and modified flags change only after refreshEntity returns; if the refresh
        // throws, the entity keeps its earlier flag values.
        if (entity.needsReload()) {
            this.refreshEntity(entity);
            entity.setReloaded(true);
            entity.setModified(false);
        }
    }

    /**
     * Runs executeRequest on the serial executor. RequestOptions2.DEFAULT serves only the
     * cancellation check, while the request itself goes out with null options.
     */
    public void executeRequestAsync(final EntityValue entity, VoidCallback onSuccess, OneArgCallback<RuntimeException> onError) {
        runAsync(new VoidCallback() {
            @Override
            public void call() {
                executeRequest(entity);
            }
        }, onSuccess, onError, RequestOptions2.DEFAULT);
    }

    public QueryResultWrapper executeQuery(DataQuery query) {
        return executeQueryWith(query, null, null);
    }

    public QueryResultWrapper executeQueryWith(DataQuery query, Http.Headers2 headers, RequestOptions2 options) {
        if (isDelegating()) {
            return getDelegate().executeQueryWith(query, headers, options);
        }

        headers = Http.Headers2.orEmpty(headers);

        options = RequestOptions2.copyOf(options);

        // The read lock covers only the provider call and is released in the finally block,
        // whether the query returns or throws.
        StoreHolder lock = getStoreHolder();
        ReadWriteMutex m = lock.getStore();
        m.lockRead();
        try {
            MetadataProvider processor = getProvider();

            // A StringValue query aimed at a provider that is not already a
            // JsonEntityProviderWrapper is wrapped for this call only, and the string form goes
            // through the wrapper's executeQuery.
            if (query instanceof StringValue && !(processor instanceof JsonEntityProviderWrapper)) {
                StringValue stringQuery = (StringValue) query;
                JsonEntityProviderWrapper jsonWrap = JsonEntityProviderWrapper.wrap(processor);
                return jsonWrap.executeQuery(stringQuery, headers, options);
            }

            return processor.executeQuery(query, headers, options);
        } finally {
            m.unlockRead();
        }
    }

    /**
     * Goes through callAsync, so queries run on the thread pool executor and can run concurrently
     * with each other.
     */
    public void queryAsync(final DataQuery query, OneArgCallback<QueryResultWrapper> onSuccess, OneArgCallback<RuntimeException> onError) {
        callAsync(new NoArgCallback<QueryResultWrapper>() {
            @Override
            public QueryResultWrapper call() {
                return executeQuery(query);
            }
        }, onSuccess, onError, RequestOptions2.DEFAULT);
    }

    public Executor getSerialExecutor() {
        return serialExecutor;
    }

    public Executor getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    /**
     * Fetched from the provider on every call; nothing is cached in this class.
     */
    public Csdl.CsdlContext getStore() {
        return getProvider().getMetadata();
    }

    private StoreHolder lock = new StoreHolder();

    public StoreHolder getStoreHolder() {
        return lock;
    }

    private final void setProvider(MetadataProvider value) {

        _provider = value;
    }

    public MetadataProvider getProvider() {
        return resolveProvider();
    }

    private final MetadataProvider resolveProvider() {

        return (MetadataProvider) ValueRequire.requireValue(this, "_provider", _provider);
    }

    final ServiceClient getDelegate() {
        return (ServiceClient) ValueRequire.requireValue(this, "_delegate", _delegate);
    }

    final boolean isDelegating() {
        return _delegating;
    }

    public boolean isRegistered() {
        return getRegistrationProvider().isEnabled();
    }

    /**
     * Supplies a null query, which refreshEntityWith passes to OptionsDefaults.orDefault, along
     * with empty headers and default options.
     */
    public void refreshEntity(EntityValue entity) {
        refreshEntityWith(entity, null, Http.Headers2.EMPTY, RequestOptions2.DEFAULT);
    }

    public void refreshEntityWith(EntityValue entity, DataQuery query, Http.Headers2 headers, RequestOptions2 options) {
        if (entity.isStub()) {
            Csdl.CsdlContext store = getStore();
            store.processEntity(entity);
        }

        Csdl.CsdlContext store = getStore();
        store.processEntity(entity);

        // The refresh uses executeQueryWith, so delegation, the read lock and the StringValue
        // wrapping rule all apply; getRequiredEntity supplies the refreshed entity.
        EntityValue refreshedEntity = executeQueryWith(OptionsDefaults.orDefault(query).fromEntry(entity), headers, options).getRequiredEntity();
        EdmEntityType entityType = entity.getEntityType();

        // Entity metadata is copied here; the property values are updated below.
        entity.setPersistenceFlags(refreshedEntity.getPersistenceFlags());
        entity.setStatusFlags(refreshedEntity.getStatusFlags());
        entity.setOldValues(refreshedEntity.getOldValues());
        entity.setEtag(refreshedEntity.getEtag());
        entity.setSequenceNumber(refreshedEntity.getSequenceNumber());
        entity.setUpdateMode(refreshedEntity.getUpdateMode());
        entity.setEntitySetName(refreshedEntity.getEntitySetName());
        entity.setEtag2(refreshedEntity.getEtag2());
        entity.setReadLink(refreshedEntity.getReadLink());
        entity.setEditLink(refreshedEntity.getEditLink());
        entity.setCanonicalUrl(refreshedEntity.getCanonicalUrl());
        entity.setAnnotations(refreshedEntity.getAnnotations());

        // The navigation cache's links, tag, offline flag, media type and content id are copied
        // only when the entity type is abstract.
        if (entityType.isAbstract()) {
            entity.getNavigationCache().setEditLink(refreshedEntity.getNavigationCache().getEditLink());
            entity.getNavigationCache().setEntityTag(refreshedEntity.getNavigationCache().getEntityTag());
            entity.getNavigationCache().setOffline(refreshedEntity.getNavigationCache().isOffline());
            entity.getNavigationCache().setMediaType(refreshedEntity.getNavigationCache().getMediaType());
            entity.getNavigationCache().setReadLink(refreshedEntity.getNavigationCache().getReadLink());
            entity.getNavigationCache().setContentId(refreshedEntity.getNavigationCache().getContentId());
        }

        // A sparse entity gets value storage before the values are written into it.
        if (entity.isSparse()) {
            entity.setSparse(false);
            entity.allocateValues();
        }

        PropertyCollection properties = entityType.getAllProperties();
        int propertyCount = properties.size();
        // Each property of the type is visited in order. A property with no value in the refreshed
        // entity is unset locally, so a value the server no longer returns does not linger on the
        // caller's entity.
        for (int index = 0; index < propertyCount; index++) {
            Property2 property = properties.get(index);
            // A temporal property keeps its existing stream object, and the refreshed stream
            // metadata is copied into it.
            if (property.isTemporal()) {
                // The existing stream object is updated in place rather than replaced, so any
                // other holder of that object also sees the refreshed links and tag.
                StreamInfo temporalY = property.readRawValue(entity);
                StreamInfo refreshTemporalY = property.readRawValue(refreshedEntity);
                temporalY.setEditLink(refreshTemporalY.getEditLink());
                temporalY.setEntitySet(refreshTemporalY.getEntitySet());
                temporalY.setEntityTag(refreshTemporalY.getEntityTag());
                temporalY.setOffline(refreshTemporalY.isOffline());
                temporalY.setMediaType(refreshTemporalY.getMediaType());
                temporalY.setOwningType(refreshTemporalY.getOwningType());
                temporalY.setReadLink(refreshTemporalY.getReadLink());
                temporalY.setContentId(refreshTemporalY.getContentId());
            } else if (refreshedEntity.hasValue(property)) {
                entity.setProperty(property, refreshedEntity.getOptionalValue(property));
            } else {
                entity.unsetProperty(property);
            }
        }
    }

    /**
     * Passes null to setHandler through clearEntityRegistrationFor.
     */
    public void clearEntityRegistration() {
        clearEntityRegistrationFor(null);
    }

    public void clearEntityRegistrationFor(EntityValue entity) {
        getRegistrationProvider().setHandler(entity);
    }
}
