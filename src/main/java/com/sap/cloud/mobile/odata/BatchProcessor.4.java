package com.sap.cloud.mobile.odata;

import app.json.JsonObject2;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.json.JsonWriter3;
import app.odata.AtomWriter;
import app.odata.csdl.CsdlContext;
import app.xml.XmlDocument;
import app.xml.XmlSerializer;
import batch.BatchPart;
import batch.Headers2;
import batch.HttpExchange;
import com.sap.cloud.mobile.odata.core.CharBuffer2;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.UsageException;
import io.file.FileUtils;
import io.file.Utf8FileReader;
import io.file.Utf8FileWriter;

public class BatchProcessor implements MetadataProvider, Toggleable {
    private Metric batchMetric;
    private Metric batchRequest;
    private Metric changeSetRequest;
    private boolean batchActive = false;
    private CsdlContext metadata;

    private String redirectUrl;
    private String serviceUrl = "";

    String getServiceRootPath() {
        String url = getServiceUrl();
        int start = StringUtils2.indexOf(url, "://");
        if (start != -1) {
            start += 3;
            int slash = StringUtils2.indexOfFrom(url, "/", start);
            if (slash != -1) {
                url = StringUtils2.sliceFromIndex(url, slash);
            } else {
                url = "/";
            }
        }
        if (!StringUtils2.startsWith(url, "/")) {
            url = StringUtils.concat2("/", url);
        }
        if (!StringUtils2.endsWith(url, "/")) {
            url = StringUtils.concat2(url, "/");
        }
        return url;
    }

    String getServiceUrl() {
        synchronized (this) {
            // A non-null redirect URL always takes precedence over the configured service URL.
            return StringValues.coalesce(redirectUrl, serviceUrl);
        }
    }

    public void deleteEntity(EntityValue entityValue, Headers2 headers, RequestOptions2 options)  {
        if (entityValue.isNew()) {
            if (!entityValue.hasAllKeys() && entityValue.getPrimaryKey() == null) {
                throw DataServiceException.create(StringUtils.concat3("Cannot delete a new ", entityValue.getEntityType().getTypeName(),
                        " because the primary key is unavailable."));
            }

            // The new flag is cleared before any request is sent, so it stays cleared even if the
            // delete below fails.
            entityValue.setNew(false);
        }

        ensureLoaded();
        EntitySet2 entitySet = getEntitySetInfo(entityValue);

        // Fetch a CSRF token.
        if (!options.isOffline()) {
            fetchCsrfToken();
        }

        RequestSettings settings = getRequestSettings();
        RequestOptions batchState = getBatchState();
        // A "DELETE" entry in the batch state headers forces deletes to go out as POST, with the
        // real verb carried in the method header named by the batch state.
        boolean forcePostDelete = batchState.getHeaders().contains("DELETE");
        boolean inChangeSet = batchState.isInChangeSet();

        // Determine whether an HTTP DELETE or batch request should be used.
        boolean useBatch = !options.isOffline() &&
                (options.isBatched() || settings.isUseBatch() || (forcePostDelete && settings.isAllowPostDelete() && !inChangeSet));
        if (useBatch) {
            // Add to a batch for later execution.
            BatchChangeSet changeSet = new BatchChangeSet();
            changeSet.addDelete(entityValue, headers, options);
            addToBatch(changeSet);
            return;
        }

        // Execute an HTTP DELETE immediately.
        ParserContext context = createRequest(entitySet).enableFlag();
        // Offline requests use a relative URL: an empty root when isEmptyRoot is set, otherwise
        // only the path from getServiceRootPath. Online requests use the full service URL.
        String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
        String entityUrl = buildEntityUrl(baseUrl, entityValue, context);

        HttpExchange request;
        if (forcePostDelete) {
            request = createBatchRequest("POST", entityUrl, options);
            request.addRequestHeader(batchState.getMethodHeader(), "DELETE");
        } else {
            request = createBatchRequest("DELETE", entityUrl, options);
        }
        request = (HttpExchange) ObjectValues.requireNonNull(request);

        long startMicros = ElapsedTimer.elapsedMicros();
        try {
            if (!options.isSkipTransport()) {
                // This value comes from the ETag that executeUpdate stored through
                // setEntitySetName. It is sent only when isUseIfMatch is set.
                String entityTag = entityValue.getEntitySetName();
                if (entityTag != null && settings.isUseIfMatch()) {
                    request.addRequestHeader("If-Match", entityTag);
                }

                addHeaders(request);
            }

            // Capture-only returns after the request headers are built but before transport, so
            // status checks, entity flags and service errors are all skipped. The finally block
            // still runs.
            if (options.isCaptureOnly()) {
                request.getRequestHeaders().addAll(headers);
                return;
            }

            if (!options.isSkipTransport()) {
                processResponse(request, headers, options);
            }

            // Check status code
            int statusCode = request.getStatusCode();
            // Any status outside 200..299 raises a service error, and the entity flags below stay
            // untouched.
            if (statusCode < 200 || statusCode > 299) {
                throw buildServiceError(request);
            }

            // After a successful delete the entity is neither new, persisted nor changed, and it
            // is left pending.
            entityValue.setNew(false);
            entityValue.setPersisted(false);
            entityValue.setChanged(false);
            entityValue.setPending(true);
        } finally {
            closeRequest(request);

            if (!options.isOffline()) {
                long stopMicros = ElapsedTimer.elapsedMicros();
                entitySet.getAnnotations().getDeleteTimer().record(stopMicros - startMicros);
            }
        }
    }

    public void deleteLink(EntityValue source, Property2 property, EntityValue target, Headers2 headers, RequestOptions2 options) {
        BatchChangeSet changeSet;
        RequestSettings settings = getRequestSettings();

        // Determine whether an HTTP DELETE or batch request should be used.
        boolean useBatch = !options.isOffline() && (options.isBatched() || settings.isLinkBatch());
        if (useBatch) {
            changeSet = new BatchChangeSet();
            changeSet.addCreateLink(source, property, target, headers, options);
            addToBatch(changeSet);
            return;
        }

        ensureLoaded();

        // Fetch a CSRF token.
        fetchCsrfToken();

        EntitySet2 entitySet = getEntitySetInfo(source);
        settings = getRequestSettings();
        RequestOptions batchState = getBatchState();
        boolean forcePostDelete = batchState.getHeaders().contains("DELETE");
        boolean inChangeSet = batchState.isInChangeSet();

        // Same forced-POST condition as in deleteEntity. Here it is checked only after the plain
        // batch case above has been ruled out.
        boolean useWorkaround = !options.isOffline() && forcePostDelete && settings.isAllowPostDelete() && !inChangeSet;
        if (useWorkaround) {
            changeSet = new BatchChangeSet();
            changeSet.addCreateLink(source, property, target, headers, options);
            addToBatch(changeSet);
            return;
        }

        ParserContext context = new ServiceNameHolder(this).withEntitySet(entitySet).enableFlag();

        String member = property.getEscapedName();
        String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
        String parent = buildEntityUrl(baseUrl, source, context);
        boolean toMany = property.getType().isCollection();

        // A to-many link needs a defined target, because the target's identity becomes part of the
        // URL.
        if (toMany && target.getEntityType() == EdmEntityType.UNDEFINED) {
            throw UsageException.of(StringUtils.concat5("The deleteLink function cannot be used with one-to-many relationship '",
                    property.getName(), "' in entity type '", source.getEntityType().getName(),
                    "' when the target entity is undefined."));
        }

        String entityUrl;
        // For example, with parent ".../Customers(1)" and member "Orders", versions of 400 and
        // above give ".../Customers(1)/Orders/$ref?$id=<target>", while older versions give
        // ".../Customers(1)/$links/Orders<key>". For a single-valued link the key part is empty.
        if (context.getVersion() >= 400) {
            String key = toMany ? StringUtils.concat2("?$id=", ODataUrlFormatter.formatEntity(target, context)) : "";
            entityUrl = StringUtils.concat5(parent, "/", member, "/$ref", key);
        } else {
            String key = toMany ? ODataUrlFormatter.formatKeyPredicate(target.buildEntityKey(), target.getEntityType(), context) : "";
            entityUrl = StringUtils.concat4(parent, "/$links/", member, key);
        }

        HttpExchange request;
        if (forcePostDelete) {
            request = createBatchRequest("POST", entityUrl, options);
            request.addRequestHeader(batchState.getMethodHeader(), "DELETE");
        } else {
            request = createBatchRequest("DELETE", entityUrl, options);
        }
        request = (HttpExchange) ObjectValues.requireNonNull(request);

        long startMicros = ElapsedTimer.elapsedMicros();
        try {
            if (!options.isSkipTransport()) {
                addHeaders(request);
            }

            if (options.isCaptureOnly()) {
                request.getRequestHeaders().addAll(headers);
                return;
            }

            if (!options.isSkipTransport()) {
                processResponse(request, headers, options);
            }
            checkLinkResponse(request);
        } finally {
            if (!options.isOffline()) {
                long stopMicros = ElapsedTimer.elapsedMicros();
                long elapsedMicros = stopMicros - startMicros;

                entitySet.getAnnotations().getLinkTimer().record(elapsedMicros);

                // The key has the form "online:" + root + "." + entity name + "/" + property name.
                // The same elapsed time is recorded both to the entity set link timer and to this
                // per-link timer.
                String key = StringUtils.concat6("online:", getServiceRoot(), ".", entitySet.getEntityName(), "/", property.getName());
                Metric timer = Metric.deleteLinkTime(key);
                timer.record(elapsedMicros);
            }
        }
    }

    public void deleteStream(EntityValue entity, StreamInfo stream, Headers2 headers, RequestOptions2 options) {
        // A media stream must be deleted through deleteEntity.
        if (entity.getEntityType().isAbstract() && entity.getNavigationCache() == stream) {
            throw createMessageException(StringUtils.concat3("Calling deleteStream is not allowed for mediaStream for entity type ",
                    entity.getEntityType().getQualifiedName(), ". If you would like to delete the media entity, call the deleteEntity method."));
        }

        // Only the first matching property is checked for isGenerated. If no property matches, the
        // call fails before any metadata load or request.
        PropertyList streams = PropertyFilters.filter(entity.getEntityType().getProperties(), p -> isSameType(stream, p));
        if (streams.size2() == 0) {
            throw createMessageException(StringUtils.concat5("Entity type ", entity.getEntityType().getQualifiedName(),
                    " does not have a stream link ", stream.getStreamProperty().getPath(), "."));
        }

        if (!streams.get(0).isGenerated()) {
            throw createMessageException(StringUtils.concat3("Calling deleteStream for the property ", stream.getStreamProperty().getPath(),
                    " is not allowed as it is not nullable."));
        }

        ensureLoaded();

        // Fetch a CSRF token.
        if (!options.isOffline()) {
            fetchCsrfToken();
        }

        EntitySet2 s = getEntitySetInfo(entity);
        NoOpLog.logObject(s);
        EntityGraphWalker.writeEntry(getMetadata(), createQuery(), entity);

        RequestSettings settings = getRequestSettings();
        RequestOptions batchState = getBatchState();
        boolean forcePostDelete = batchState.getHeaders().contains("DELETE");
        boolean inChangeSet = batchState.isInChangeSet();

        // Determine whether an HTTP DELETE or batch request should be used.
        boolean useBatch = !options.isOffline() &&
                (options.isBatched() || settings.isUseBatch() || (forcePostDelete && settings.isAllowPostDelete() && !inChangeSet));
        if (useBatch) {
            // Add to a batch for later execution.
            BatchChangeSet changeSet = new BatchChangeSet();
            changeSet.addLinkFromEntity(entity, stream, headers, options);
            addToBatch(changeSet);
            return;
        }

        // Execute an HTTP DELETE immediately.
        String streamUrl = stream.getEditLink();
        if (streamUrl == null) {
            streamUrl = stream.getContentId();
        }

        if (streamUrl == null) {
            throw createMessageException("deleteStream: no edit link!");
        }

        streamUrl = CharBuffer2.toNonNull(streamUrl);

        String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
        // The stream URL is appended directly to the base, so it must be relative to the service
        // root.
        String mediaUrl = StringUtils.concat2(baseUrl, streamUrl);
        HttpExchange request;
        if (forcePostDelete) {
            request = createBatchRequest("POST", mediaUrl, options);
            request.addRequestHeader(batchState.getMethodHeader(), "DELETE");
        } else {
            request = createBatchRequest("DELETE", mediaUrl, options);
        }
        request = (HttpExchange) ObjectValues.requireNonNull(request);

        // The timer key is built before the request so that the finally block can record into it.
        String key = StringUtils.concat4("online:", getServiceRoot(), "/", stream.getPath());
        Metric timer = Metric.deleteStreamTime(key);
        long startMicros = ElapsedTimer.elapsedMicros();
        try {
            if (!options.isSkipTransport()) {
                String entityTag = stream.getEntityTag();
                if (entityTag != null) {
                    request.addRequestHeader("If-Match", entityTag);
                }

                addHeaders(request);
            }

            if (options.isCaptureOnly()) {
                request.getRequestHeaders().addAll(headers);
                return;
            }

            if (!options.isSkipTransport()) {
                processResponse(request, headers, options);
            }

            // Check status code
            int statusCode = request.getStatusCode();
            if (statusCode < 200 || statusCode > 299) {
                throw buildServiceError(request);
            }

            // Reset the entity tag.
            stream.setEntityTag(null);
        } finally {
            closeRequest(request);

            if (!options.isOffline()) {
                long stopMicros = ElapsedTimer.elapsedMicros();
                timer.record(stopMicros - startMicros);
            }
        }
    }

    public boolean isMetadataLoaded() {
        // The loaded state is the batchActive flag, read under the same lock that getMetadata and
        // loadMetadata hold.
        synchronized (this) {
            return batchActive;
        }
    }

    public ParserContext createRequest(EntitySet2 entitySet) {
        return createConfiguredRequest(entitySet, null, 0, 0);
    }

    @Override
    public boolean isEnabled() {
        // The client counts as enabled exactly when the client-instance file exists.
        return FileUtils.fileExists(getClientInstanceUrl());
    }

    public ParserContext createRequestWithOptions(EntitySet2 entitySet, StructuralType2 requestOptions) {
        return createConfiguredRequest(entitySet, requestOptions, 0, 0);
    }

    @Override
    public void setEnabled(boolean value) {
        // Before metadata is loaded, the change is delegated to the registration service, and the
        // local Client-Instance-ID is cleared so it will be reloaded.
        if (!isMetadataLoaded()) {
           BatchProcessor registrationContext = createRegistrationService();
           registrationContext.setEnabled(value);

           // Reset the Client-Instance-ID.
           RequestSettings settings = getRequestSettings();
           settings.setClientInstanceId(null);
           return;
        }

        RequestSettings settings = getRequestSettings();
        String filePath = getClientInstanceUrl();
        // The file is deleted before any server call, so isEnabled reports false even if the
        // deletes below throw.
        FileUtils.deleteFile(filePath);
        try {
            // A missing ID becomes an empty string. When GuidValue.parse yields null, no
            // registration entity is queried or deleted.
            String clientInstanceId = StringValues.nullToEmpty(settings.getClientInstanceId());
            GuidValue guidValue = GuidValue.parse(clientInstanceId);
            if (guidValue != null && value) {
                EntitySet2 registrationEntitySet = getRegistrationSet();
                ValueWrapper clientDataProperty =  registrationEntitySet.getEntityType().getProperty("ClientGUID");
                DataQuery query = new DataQuery().withEntitySet(registrationEntitySet).addFilter(clientDataProperty.toFilter(guidValue));
                QueryResult result = executeQuery(query, Headers2.EMPTY, RequestOptions2.DEFAULT);
                EntityList2 list = result.getEntityList();
                int size = list.size2();
                for (int i = 0; i < size; i++) {
                    deleteEntity(list.getEntityAt(i), Headers2.EMPTY, RequestOptions2.DEFAULT);
                }
            }
        } finally {
            // The Client-Instance-ID is cleared on every path, including when a query or delete
            // throws.
            settings.setClientInstanceId(null);
        }
    }

    public ParserContext createConfiguredRequest(EntitySet2 entitySet, StructuralType2 requestOptions, int payloadFlags, int atomLimit) {
        RequestSettings settings = getRequestSettings();
        // An atomLimit of 0 means "not given" and falls back to getBatchSizeLimit.
        int odataVersionLimit = atomLimit != 0 ? atomLimit : getBatchSizeLimit();

        boolean initializeFlag = settings.isCountEnabled();
        // A ServiceBoundItem is used when payloadFlags is 1 or the service uses Atom; otherwise a
        // ServiceNameHolder is used.
        ParserContext context = (payloadFlags != 1 && !isAtom()
            ? new ServiceNameHolder(this)
            : new ServiceBoundItem(this))
                .withSetAndOptions(entitySet, requestOptions)
                .withVersion(odataVersionLimit)
                .withFlag(initializeFlag);

        // Propagate IEEE754Compatible setting.
        RequestSettings currentSettings = getRequestSettings();
        context.setFlag(16384, currentSettings.isIeee754());

        // Default Set.
        context.setFlag(16777216, entitySet.isDefaultSet());

        // Set trace annotations flag.
        context.setFlag(4194304, currentSettings.isTraceAnnotations());

        // Depth and Page limit settings.
        context.setDepthLimit(currentSettings.getDepthLimit());
        context.setPageLimit(currentSettings.getPageLimit());

        // Track Changes.
        context.setTrackChanges(settings.isTrackChanges());

        return context;
    }

    /**
     * Depth-first walk over the properties that hold a value. Single children that are null are
     * skipped, and each collection element is visited.
     */
    void resetChildren(EntityValue entityValue) {
        entityValue.setDirty();

        PropertyList children = entityValue.getEntityType().getPropertyList();
        int iSize = children.size2();
        for (int i = 0; i < iSize; i++) {
            Property2 property = children.get(i);
            if (!entityValue.hasValue(property)) {
                continue;
            }

            // Reset the child entities as well.
            EntityList2 entityList;
            if (property.isCollection()) {
                entityList = property.readEntityCollection(entityValue);
            } else {
                EntityValue childValue = property.readEntityOrNull(entityValue);
                if (childValue != null) {
                    resetChildren(childValue);
                }

                continue;
            }

            int jSize = entityList.size2();
            for (int j = 0; j < jSize; j++) {
                resetChildren(entityList.getEntityAt(j));
            }
        }
    }

    /*
     * getMetadata
     *
     * Returns the metadata object, loading it first if necessary.
     */
    @Override
    public CsdlContext getMetadata() {
        // Loading and reading happen under one lock, so callers never see a partly loaded state.
        synchronized (this) {
            ensureLoaded();
            return getMetadata2();
        }
    }

    @Override
    public void executeUpdate(EntityValue entity, Headers2 headers, RequestOptions2 options) {
        // Make sure the metadata is loaded.
        RequestSettings settings = getRequestSettings();
        ensureLoaded();

        // Get the entity set.
        EntitySet2 entitySet = getEntitySetInfo(entity);

        // A media entity type is rejected unless transport is skipped.
        if (entitySet.getEntityType().isAbstract() && !options.isSkipTransport() ) {
            throw DataServiceException.create("A media entity must be created by the createMedia function, not by the createEntity function.");
        }

        // Fetch a CSRF token.
        if (!options.isOffline()) {
            fetchCsrfToken();
        }

        // Determine whether an HTTP POST or batch request should be used.
        boolean useBatch = !options.isOffline() && (options.isBatched() || settings.isUseBatch());
        if (useBatch) {
            // Add to a batch for later execution.
            BatchChangeSet changeSet = new BatchChangeSet();
            changeSet.addUpdate(entity, headers, options);
            addToBatch(changeSet);
            return;
        }

        boolean useJson = (settings.getJsonVersion() == 1);
        ParserContext context = createRequest(entitySet).enableFlag();
        if (settings.isCompact()) {
            context.setFlags(context.getFlags() | 0x40);
        }

        // This limit also selects the Prefer syntax below. At 400 or more it sends
        // "return=minimal"/"return=representation"; below that it sends
        // "return-no-content"/"return-content,deep-children".
        int batchLimit = getBatchSizeLimit();

        String postData = useJson
            ? ErrorMessages.describe(AtomWriter.write(entity, context))
            : ObjectValues.toDebugString(JsonValueConverter.writeEntityObject(entity, context));


        String contentType = getAcceptHeader();
        // The same content type is sent as both Content-Type and Accept, so the IEEE754Compatible
        // parameter applies to the request and the response.
        if (getRequestSettings().isIeee754()) {
            // Send a compat IEEE header value.
            contentType = StringUtils.concat2(contentType, ";IEEE754Compatible=true");
        }

        // Create the entity.
        EntityValue parent = entity.getLinkedEntity();
        Property2 property = entity.getNavigationProperty();

        String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
        String serviceUrl;
        // When the entity was linked from a parent, it is created through the parent's navigation
        // property, for example ".../Customers(1)/Orders". Otherwise it is created at the entity
        // set URL.
        if (parent != null && property != null) {
            if (parent.isNew()) {
                // A new parent must be addressable by its keys or its primary key. Once that
                // holds, it is treated as existing so that buildEntityUrl can address it.
                if (!parent.hasAllKeys() && parent.getPrimaryKey() == null) {
                    throw DataServiceException.create(StringUtils.concat5("Cannot create a new ", entity.getEntityType().getTypeName(), " related to a parent ",
                            parent.getEntityType().getTypeName(), " because the parent's primary key is unavailable."));
                }

                parent.setNew(false);
            }

            String parentUrl = buildEntityUrl(baseUrl, parent, context);
            serviceUrl = StringUtils.concat3(parentUrl, "/", StringUtils2.encodeUrlSegment(property.getName()));
        } else {
            serviceUrl = StringUtils.concat2(baseUrl, entitySet.getQualifiedName());
        }

        HttpExchange request = createBatchRequest("POST", serviceUrl, options);
        long startMicros = ElapsedTimer.elapsedMicros();
        try {
            if (!options.isSkipTransport()) {
                request.addRequestHeader("Content-Type", contentType);
                request.addRequestHeader("Accept", contentType);
                boolean isMinimal = options.isReturnMinimal();
                String preference = batchLimit >= 400
                        ? (isMinimal ? "return=minimal" : "return=representation")
                        : (isMinimal ? "return-no-content" : "return-content,deep-children");
                request.addRequestHeader("Prefer", preference);

                addHeaders(request);

                request.setRequestString(postData);
            }

            if (options.isCaptureOnly()) {
                request.getRequestHeaders().addAll(headers);
                return;
            }

            if (!options.isSkipTransport()) {
                processResponse(request, headers, options);
            }

            // Check status code
            int statusCode = request.getStatusCode();
            if (statusCode < 200 || statusCode > 299) {
                throw buildServiceError(request);
            }

            // Clear any changed flag set from setting values on the entity.
            clearUnchangedProperties(entity);
            // Flags are cleared before the response is applied, so values copied from the response
            // do not mark the entity changed.
            clearChangeFlags(entity, 1);

            // Apply the OData-EntityId header.
            String entityTag = request.getResponseHeader("OData-EntityId");
            applyEtag(entity, entityTag);

            // Apply location.
            String location = request.getResponseHeader("Location");
            resolveLocation(entity, context, location);

            // Set only when a nonzero expected status is configured and met. For example, with an
            // expected status of 201, a response of 201 gives true and 204 gives false.
            boolean returnedOnCreate = statusCode >= settings.getExpectedStatus() && settings.getExpectedStatus() != 0;
            entity.setReturnedOnCreate(returnedOnCreate);

            entityTag = request.getResponseHeader("ETag");
            // The ETag response header is stored through setEntitySetName, and deleteEntity later
            // reads it back through getEntitySetName as its If-Match value.
            entity.setEntitySetName(entityTag);

            boolean isNew = true;
            String content = request.readBodyText();
            // A non-empty body is parsed and merged into the original entity. An empty body only
            // triggers a warning path, and the entity keeps its local values.
            if (content.length() != 0) {
                // Parse response and apply values from the response to the original entity.
                EntityValue parsed = parseEntity(content, entitySet);
                applyResponseData(entity, parsed, isNew);
            } else if (!options.isReturnMinimal()) {
                // The warning is logged only when empty responses are allowed for locally created
                // entities and verbose warnings are on.
                if (getRequestSettings().isAllowEmptyResponse() && entity.isLocallyCreated()) {
                    if (getRequestSettings().isVerboseWarnings()) {
                        getLogger().fatal(StringUtils.concat4("Response payload is empty for created entity (",
                            entitySet.getDisplayName(), ").",
                            " As a result, any server-generated properties will not be available to this client."));
                    }

                    getRequestSettings().setWarnEmpty(false);
                }
            }

            entity.setNew(false);
            entity.setPersisted(true);
            entity.setChanged(false);
            entity.setPending(false);

            // Marks the created entity and every reachable child entity dirty.
            resetChildren(entity);
        } finally {
            closeRequest(request);

            if (!options.isOffline()) {
                long stopMicros = ElapsedTimer.elapsedMicros();
                entitySet.getAnnotations().getCreateTimer().record(stopMicros - startMicros);
            }

            // Runs on every path, including failure and capture-only. Integer.MAX_VALUE serves as
            // the mask for this call.
            clearPropertyFlags(entity, Integer.MAX_VALUE);
        }
    }

    /*
     * loadMetadata
     *
     * Loads the metadata.  No operation will be performed if the metadata is already loaded.
     */
    public void loadMetadata(Headers2 headers, RequestOptions2 options)  {
        synchronized (this) {
            // The fetch runs while holding the lock, so a concurrent caller waits and then returns
            // here without fetching again.
            if (isMetadataLoaded()) {
                String message = "The 'loadMetadata' function was called when service metadata had been previously loaded.";
                if (getRequestSettings().isVerboseWarnings()) {
                    getLogger().fatal(message);
                }
                return;
            }

            // Fetch the metadata.
            CsdlContext newMetadata = createMetadataFetch(headers, options);

            setMetadata(newMetadata);
        }
    }

    /**
     * Logs a message, at error level under strict parsing and at debug level otherwise.
     *
     * @param message - Input message.
     */
    void logMessage(String message) {
        if (isStrictParsing()) {
            getLogger().error(message);
        } else {
            getLogger().debug(message);
        }
    }

    /*
     * setHandler
     *
     * Registers this client with the server, creating and storing a
     * Client-Instance-ID if none is known yet.
     */
    @Override
    public void setHandler(EntityValue entity) {
        // Before metadata is loaded, registration goes through the registration service, and its
        // Client-Instance-ID is copied into this service's settings.
        if (!isMetadataLoaded()) {
            // Register through the registration service and take over its Client-Instance-ID.
            BatchProcessor registrationContext = createRegistrationService();
            registrationContext.setHandler(entity);

            // Apply Client-Instance-ID to this service.
            RequestSettings settings = getRequestSettings();
            RequestSettings requestSettings = registrationContext.getRequestSettings();
            String clientInstanceId = requestSettings.getClientInstanceId();
            settings.setClientInstanceId(clientInstanceId);
            return;
        }

        // Nothing to do if a client ID is already known.
        RequestSettings settings = getRequestSettings();
        String clientInstanceId = settings.getClientInstanceId();
        if (clientInstanceId != null) {
            return;
        }

        String filePath = getClientInstanceUrl();
        // A stored file must hold a parseable GUID under "Client-Instance-ID"; otherwise the call
        // throws instead of registering again.
        if (FileUtils.fileExists(filePath)) {
            String content = Utf8FileReader.readAll(filePath);
            JsonObject2 jsonObject = JsonValue.parse(content);
            clientInstanceId = StringValues.nullToEmpty(TypeDefaults.orDefault(jsonObject).optString("Client-Instance-ID"));

            // Attempt to parse the GUID Value as a runtime check.
            GuidValue guidValue = GuidValue.parse(clientInstanceId);
            if (guidValue == null) {
                throw DataServiceException.create(StringUtils.concat4("Missing or invalid ", "Client-Instance-ID", " in ", filePath));
            }

            settings.setClientInstanceId(clientInstanceId);
            return;
        }

        // Generate new client ID.
        clientInstanceId = GuidValue.randomGuid().toString();
        clientInstanceId = StringUtils2.identity(clientInstanceId);

        // With no entity given, an empty entity of the registration set's type is registered.
        if (entity == null) {
            entity = EntityValue.create(getRegistrationSet().getEntityType());
        }

        entity = (EntityValue) ObjectValues.requireNonNull(entity);

        // Create the registration entity.
        Headers2 headers = new Headers2().add("Client-Instance-ID", clientInstanceId);
        RequestOptions2 options = new RequestOptions2();
        // The new ID travels as a request header on the registration entity's creation.
        options.setInternalRequest(true);
        executeUpdate(entity, headers, options);

        // Create the file for the clientID.
        JsonObject2 InstanceIdObject = new JsonObject2();
        InstanceIdObject.putString("Client-Instance-ID", clientInstanceId);

        FileUtils.createParentDirectories(filePath);
        String content = JsonWriter3.write(InstanceIdObject);
        Utf8FileWriter.writeAll(filePath, content);

        // Set last, so a known ID always means registration succeeded or the ID was read from the
        // file.
        settings.setClientInstanceId(clientInstanceId);
    }

    /**
     * Log the request part contents
     *
     * @param part Input request part
     * @param content Input content of the request part
     * @param partNo Input the part number
     */
    void logBatchPart(BatchPart part, String content, String partNo) {
        // Logs only when debug, strict parsing and batching are all enabled. Because strict
        // parsing is required, logMessage logs these lines at error level.
        if (!isDebugEnabled() || !isStrictParsing() || !isBatchEnabled()) {
            return;
        }

        JsonObject2 headerObject = JsonValue.parse(part.getHeaders().toString());
        // "@type" is dropped so that only the real headers are logged.
        NoOpLog.logBoolean(headerObject.remove("@type"));

        logMessage(StringUtils.concat6("Batch request part ", partNo, ": ", part.getMethod(), " ", part.getUri()));
        logMessage(StringUtils.concat4("Batch request part ", partNo, ": Request Headers\n", JsonWriter3.write(headerObject)));
        if (content.length() != 0) {
            // If the content does not parse as XML or JSON, it is logged as is.
            try {
                content = isAtom()
                        ? XmlSerializer.serializeDocType(XmlDocument.parse(content))
                        : JsonWriter3.write(JsonValue.parseContent(content));
            } catch (RuntimeException e) {
                NoOpLog.logException(e);
            }

            logMessage(StringUtils.concat4("Batch request part ", partNo, ": Request Content\n", content));
        }
    }
}
