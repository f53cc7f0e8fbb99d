package com.sap.cloud.mobile.odata;

import atom.AtomConverter;
import app.odata.AtomFeedReader;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.TextFunction;
import com.sap.cloud.mobile.odata.core.TraceLog;
import com.sap.cloud.mobile.odata.core.UsageException;
import app.odata.csdl.CsdlContext;
import io.file.FileUtils;
import batch.BatchPart;
import batch.Headers2;
import batch.HttpExchange;
import batch.Url;
import json.JsonFeedReader;
import app.json.JsonObject2;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.json.JsonWriter3;
import app.xml.XmlDocument;
import app.xml.XmlElement;
import app.xml.XmlSerializer;

public class BatchProcessor implements MetadataProvider, Toggleable {
    private Metric batchMetric;
    private CsdlContext metadata;
    private boolean batchActive = false;
    private int defaultVersion = 0;

    @Override
    public QueryResultWrapper executeQuery(final DataQuery query, Headers2 headers, RequestOptions2 options) {
        final RequestSettings loadingState = getRequestSettings();
        EntitySet2 querySet = query.getEntitySet();
        final MethodCall method = query.getFunctionImport();
        // Auto-batching only applies when the call is not already part of a batch. The
        // !isBatched() test keeps a query running inside a batch from being wrapped again.
        // Entity-set queries follow isAutoBatchQueries, and function imports without a set follow
        // isAutoBatchFunctions.
        if (!options.isBatched() && (options.isForceBatch() || loadingState.isAutoBatchQueries() && querySet != null
                || loadingState.isAutoBatchFunctions() && querySet == null && method != null)) {
            final BatchRequestBuffer batch = new BatchRequestBuffer();
            batch.addQuery(query, headers, options);
            addDefault(batch, Headers2.EMPTY, RequestOptions2.NONE);
            return batch.getQueryResult(query);
        }
        if (loadingState.isCheckQueries()) {
            query.check();
        }
        ensureLoaded();
        // These counters are zeroed for every call because the finally blocks below record them as
        // this query's sizes. Despite the names, they add up byte counts: the offline counter
        // holds bytes received, the online counter holds bytes sent.
        setOfflineTimestamp(0L);
        setOnlineTimestamp(0L);
        setFetchTimestamp(0L);
        final boolean inAtom = isAtom();
        // 1 means Atom and 2 means JSON; the value is passed on to logBatchPart.
        final int mediaType = inAtom ? 1 : 2;
        final StructValue entityKey = query.getEntityKey();
        final EdmEntityType entityType = query.getEntityType();
        final HandleHolder handles = new HandleHolder();
        // Parts are logged only for queries without a skip value.
        final boolean logParts = query.getSkip() == null && getRequestSettings().isLogBatchParts();

        // Only an entity type was given. The set is resolved from the type and written back, so
        // QueryFormatter sees it.
        if ((querySet == null) && (method == null) && (entityType != null)) {
            final EntityValue transform = EntityValue.ofType(entityType);
            getMetadata().resolveEntity(transform);
            query.setEntitySet(transform.getEntitySet());

            querySet = transform.getEntitySet();
        }

        AbstractValue value = null;
        if (method == null) {
            if (querySet == null) {
                throw createMessageException("Either entitySet or methodCall must be non-null to execute query.");
            }

            DataType dataType;
            ParserContext ctx = createRequestForType(querySet, query.getDerivedType());
            if (query.isInitialized()) {
                ctx.setFlag(0x80000 | ctx.getFlags());
            }
            if (options.isForLinks()) {
                ctx.setFlag(ctx.getFlags() | 0x100000);
            }
            final String url = StringUtils.concat2(getServiceUrl(), QueryFormatter.format(query, ctx));
            final long start = ElapsedTimer.now();
            try {
                StructuredType2 target = querySet.getEntityType();
                dataType = DataTypeConverter.fromStructuredType(target);
                final DataPath path = query.getPath();
                if (path != null) {
                    final String pathString = path.toString();
                    final Property2 property = target.getProperty(pathString);
                    final DataType pathDataType = property.getEdmType();
                    // A path that selects into a property must point at an entity list (by
                    // property) or a list (by name), and the result is then the item type. A bare
                    // path takes the property's own type.
                    if (path.getProperty() != null || path.getName() != null) {
                        if ((pathDataType.isEntityList() && path.getProperty() != null) ||
                                (pathDataType.isList() && path.getName() != null)) {
                            dataType = pathDataType.getItemType();
                        } else {
                            throw createMessageException(StringUtils.concat5("Datapath '", pathString, "'",
                                    " resolves to a property which has wrong entityKey/itemIndex set to the property type '",
                                    property.getEdmType().toString(), "'."));
                        }
                    } else {
                        dataType = property.getEdmType();
                    }
                    // The context is rebuilt for the entity set behind the path property,
                    // replacing the one created for querySet.
                    ctx = createRequest(NullableEntitySet.getValue(querySet.getProperties().get(pathString)));
                } else if (!querySet.isKeyed() && !query.isExpandAll() && entityKey == null) {
                    dataType = DataType.createCollection(dataType);
                }

                ctx.applyOptions(query);
                if (query.isTrackChanges() && getRequestSettings().isChangeTrackingSupported()) {
                    // The header is added to headers.copy(), not to the headers argument itself.
                    headers = headers.copy();
                    addHeader(headers, "odata.track-changes");
                }

                final Integer skip = query.getSkip();
                if (skip != null) {
                    int skipInt = IntegerValues.unbox(skip);
                    headers = headers.copy();
                    // The skip value is sent as a page-size preference. For example, a skip of 50
                    // adds "odata.maxpagesize=50".
                    addHeader(headers, StringUtils.concat2("odata.maxpagesize=", IntegerFormat.toDecimalString(skipInt)));
                }

                if (query.isDistinct()) {
                    value = fetchRawValue(url, PrimitiveType.RAW_VALUE, null, headers, options);
                } else {
                    if (query.isHasTransformation()) {
                        Metric networkMetric = querySet.getAnnotations().getQueryTime();
                        Metric payloadMetric = querySet.getAnnotations().getQuerySize();
                        Metric dbMetric = querySet.getAnnotations().getQueryGzip();

                        // Change-tracked queries use the delta metrics when related details are
                        // requested, and the tracked metrics otherwise.
                        if (query.isTrackChanges()) {
                            networkMetric = query.isWithRelatedDetails() ? querySet.getAnnotations().getDeltaQueryTime() : querySet.getAnnotations().getTrackedQueryTime();
                            payloadMetric = query.isWithRelatedDetails() ? querySet.getAnnotations().getDeltaQuerySize() : querySet.getAnnotations().getTrackedQuerySize();
                            dbMetric = query.isWithRelatedDetails() ? querySet.getAnnotations().getDeltaQueryGzip() : querySet.getAnnotations().getTrackedQueryGzip();
                        }
                        CharStream stream = downloadStream(url, headers, options, networkMetric, payloadMetric, dbMetric).toCharStream();
                        value = inAtom ? AtomFeedReader.read(stream, ctx) : JsonFeedReader.read(stream, ctx);
                    } else {
                        if (inAtom) {
                            final XmlElement part = fetchEntity(url, dataType, null, headers, options, handles);
                            final long start2 = ElapsedTimer.now();
                            value = AtomConverter.fromXml(part, dataType, ctx);
                            final long stop = ElapsedTimer.now();
                            // Conversion time is added separately from network time.
                            setStartTime(getBatchTime() + (stop - start2));
                        } else {
                            final JsonValue root = fetchEntity2(url, dataType, null, headers, options, handles);
                            final long start2 = ElapsedTimer.now();
                            value = JsonValueConverter.fromJson(root, dataType, ctx);
                            final long stop = ElapsedTimer.now();
                            setResponseStart(getResponseTime() + (stop - start2));
                        }
                        if (logParts) {
                            logBatchPart(url, value, mediaType, ctx, headers, options);
                        }
                    }
                }
            } finally {
                // Metrics are recorded even when the request throws. Keyed reads count as read
                // time, everything else as query time, and rows are counted only for entity lists.
                final long stop = ElapsedTimer.now();
                final Metric queryMetric = (query.getEntityKey() != null) ? querySet.getAnnotations().getReadTime() : querySet.getAnnotations().getQueryTime();
                queryMetric.record(stop - start);

                querySet.getAnnotations().getQuerySize().record(getOnlineTimestamp());

                if (getOfflineTimestamp() != 0) {
                    querySet.getAnnotations().getQueryGzip().record(getOfflineTimestamp());
                }
                if (value instanceof EntityList2) {
                    final CollectionBase collection = (EntityList2) value;
                    querySet.getAnnotations().getQueryRows().record(collection.size2());
                }
            }
        } else {

            final MethodDefinition mthProps = method.getDefinition();
            // A query carrying bit 0x40000 is only being built for a later batch. Headers and
            // options are compared by reference, so anything other than the exact EMPTY and NONE
            // instances is rejected. The bit is cleared so that the next execution really sends
            // the call.
            if ((query.getOptionFlags() & 0x40000) != 0) {
                // Query marked for later batching: clear the mark and return a placeholder result.
                if (headers != Headers2.EMPTY) {
                    throw UsageException.withMessage("The request 'headers' should be specified when adding the request to a RequestBatch (or a ChangeSet), not when constructing the query.");
                }
                if (options != RequestOptions2.NONE) {
                    throw UsageException.withMessage("The request 'options' should be specified when adding the request to a RequestBatch (or a ChangeSet), not when constructing the query.");
                }
                query.setOptionFlags(query.getOptionFlags() & ~0x40000);
                final DataType returnType = mthProps.getReturnType();
                // The placeholder is a default value only for a non-void return that is either not
                // composable or an entity type. Otherwise it stays null.
                if ((!mthProps.isComposable() || mthProps.getReturnType().isEntityType()) && returnType != DataType.VOID) {
                    value = EdmSupport.defaultValue(returnType);
                }
                return new QueryResultWrapper(query, value);
            }
            // Every HTTP method other than GET fetches a CSRF token first.
            if (!NullableString.equal(mthProps.getHttpMethod(), "GET")) {
                fetchCsrfToken();
            }
            final ParserContext ctx = createRequest(NullableEntitySet.getValue(mthProps.getEntitySet()));
            if (query.isInitialized()) {
                ctx.setFlag(ctx.getFlags() | 0x80000);
            }
            // A batched path-only request gets a relative URL, any other batched request gets the
            // root path, and an unbatched request gets the full service URL.
            final String url = StringUtils.concat2((options.isBatched()) ? (options.isPathOnly() ? "" : getServiceRootPath()) : getServiceUrl(), QueryFormatter.format(query, ctx));
            final long start = ElapsedTimer.now();
            try {
                value = sendRequest(url, method, headers, options);
                if (logParts) {
                    logBatchPart(url, value, mediaType, ctx, headers, options);
                }
            } finally {
                final long stop = ElapsedTimer.now();
                mthProps.getMetrics().getCallSize().record(getOnlineTimestamp());

                if (getOfflineTimestamp() != 0) {
                    mthProps.getMetrics().getCallGzip().record(getOfflineTimestamp());
                }
                mthProps.getMetrics().getCallTime().record(stop - start);
            }
        }
        // Result flags are set only when the query has no transformations and no grouping value.
        // Subset gives 1, summary gives 2, both give 3.
        applyResponseHeaders(handles, value);
        final QueryResultWrapper result = new QueryResultWrapper(query, value);
        CollectionBase transforms = query.getTransformations();
        boolean applyCapabilities = ((transforms == null) || (transforms.size2() == 0));
        final GroupByClause groupBy = query.getComputeSpec();
        applyCapabilities = ((groupBy == null) || !groupBy.getValue().isPresent()) && applyCapabilities;
        if (applyCapabilities && getRequestSettings().isResultMarking()) {
            int flags = 0;
            if (getRequestSettings().isSubsetResult()) { flags = 1; }
            if (getRequestSettings().isSummaryResult()) { flags |= 2; }
            result.setResultFlags(flags);
        }
        return result;
    }

    public CsdlContext createMetadataFetch(final Headers2 headers, final RequestOptions2 options) {
        Ignore.variable(options);
        final RequestSettings reqDef = getRequestSettings();
        final boolean disabled = options.isNoCache();
        setOfflineTimestamp(0L);
        setOnlineTimestamp(0L);
        setFetchTimestamp(0L);
        final long start = ElapsedTimer.now();
        String localFile = null;
        String localPath = reqDef.getMetadataFile();
        boolean cache = false;
        if (reqDef.isCacheMetadata()) {
            if (localPath == null) {
                localPath = StringUtils.concat2(getServiceRoot(), ".csdl.cache.xml");
            }
            localFile = localPath;
            if (FileUtils.exists(NullableString.getValue(localPath))) {
                cache = true;
            } else {
                // A missing cache file clears localPath, which forces the remote fetch below.
                // localFile keeps the path and is still passed to buildRequest.
                localPath = null;
            }
        }
        // Provided metadata text takes precedence over any local file. The noCache option also
        // skips the local file.
        if ((localPath != null) && (reqDef.getMetadataText() == null)) {
            if (!disabled && FileUtils.exists(localPath)) {
                if (isTraceEnabled()) {
                    logMessage(StringUtils.concat2("Loading service metadata from local file: ", localPath));
                }
                try {
                    // Local load time is recorded even when parsing the file throws.
                    final CsdlContext csdl = newDataRequest(localPath, null);
                    csdl.setFromCache(cache);
                    return csdl;
                } finally {
                    final long stop = ElapsedTimer.now();
                    getOfflineMetadataLoadTime().record(stop - start);
                }
            }
        }
        HttpExchange exchange = null;
        String metadataPath = reqDef.getMetadataUrl();
        if (metadataPath == null) {
            metadataPath = "$metadata";
        }

        // Resolve the metadata URL against the service URL unless the service is local.
        final String baseUrl = getServiceUrl();
        // Services under "local:" are used as is. Every other metadata path is resolved against
        // the service URL.
        if (!StringOperator.startsWith(baseUrl, "local:")) {
            metadataPath = NullableString.getValue(metadataPath);
            metadataPath = Url.parse(metadataPath, false).resolve(Url.parse(baseUrl, true)).toString();
        }
        metadataPath = NullableString.getValue(metadataPath);
        final String serviceText;
        if (reqDef.getMetadataText() != null) {
            if (isTraceEnabled()) {
                logMessage("Loading service metadata from provided text.");
            }
            serviceText = reqDef.getMetadataText();
            final String temp = reqDef.getMetadataFile();
            if (temp != null) {
                // With provided text, the metadata file name, when set, labels the metadata path.
                metadataPath = temp;
            }
        } else {
            exchange = createBatchRequest("GET", metadataPath, options);
            try {
                if (isTraceEnabled()) {
                    logMessage(StringUtils.concat2("Loading service metadata from remote service: ", metadataPath));
                }
                exchange.addRequestHeader("Accept", "application/xml");
                final int metaVersion = reqDef.getMetadataVersion();
                if (metaVersion != 0) {
                    // defaultVersion is swapped only while addHeaders runs, so the metadata
                    // request carries the configured metadata version. The value is then put back.
                    final int temp = defaultVersion;
                    defaultVersion = metaVersion;
                    addHeaders(exchange);
                    defaultVersion = temp;
                }
                processResponse(exchange, headers, options);
                if (exchange.getStatusCode() == 200) {
                    serviceText = exchange.readBodyText();
                } else {
                    throw buildServiceError(exchange);
                }
            } finally {
                // exchange is assigned before the try, so it is never null here. Byte counts
                // accumulate across the whole call.
                setOfflineTimestamp(getOfflineTimestamp() + exchange.getReceivedByteCount());
                setOnlineTimestamp(getOnlineTimestamp() + exchange.getSentByteCount());
                try {
                    closeRequest(exchange);
                } finally {
                    final long stop = ElapsedTimer.now();
                    setFetchTimestamp(getFetchTimestamp() + (stop - start));
                }
            }
        }

        final CsdlContext csdl = buildRequest(NullableString.getValue(serviceText), metadataPath, localFile);
        {
            final long delta = ElapsedTimer.now() - start;
            // Parse time is total time minus fetch time. For example, 500 ms total with 320 ms
            // fetching gives 180 ms parsing. With provided text the fetch time stays 0, so the
            // whole time counts as parsing.
            final long parserMetric = delta - getFetchTimestamp();

            getOnlineMetadataLoadTime().record(delta);
            // The gzip metric is recorded only when bytes were received, so the provided-text path
            // never records it.
            if (getOfflineTimestamp() != 0) {
                getOnlineMetadataFetchGzip().record(getOfflineTimestamp());
            }
            getOnlineMetadataFetchSize().record(getOnlineTimestamp());
            getOnlineMetadataFetchTime().record(getFetchTimestamp());
            getOnlineMetadataParseTime().record(parserMetric);
        }
        return csdl;
    }

    void logBatchResponsePart(final BatchPart part, final String payloadText, final String excpetionText) {
        // Only traces when tracing, strict parsing and batching are all enabled.
        if (isTraceEnabled() && isStrictParsing() && isBatchEnabled()) {
            final JsonObject2 headers = JsonValue.parseObject(part.getHeaders().toString());
            // "@type" is dropped so the logged headers show only the actual header values.
            Ignore.result(headers.remove("@type"));
            logMessage(StringUtils.concat3(StringUtils.concat4("Batch response part ", excpetionText, ": ", IntegerFormat.toDecimalString(part.getStatusCode())), " ", part.getStatusText()));
            logMessage(StringUtils.concat4("Batch response part ", excpetionText, ": Response Headers\n", JsonWriter3.write(headers)));
            if (payloadText.length() != 0) {
                String formattedText = payloadText;
                try {
                    if (isAtom()) {
                        formattedText = XmlSerializer.serializeDocType(XmlDocument.parse(payloadText));
                    } else {
                        formattedText = JsonWriter3.write(JsonValue.parseText(payloadText));
                    }
                } catch (RuntimeException x) {
                    Ignore.exception(x);
                }
                logMessage(StringUtils.concat4("Batch response part ", excpetionText, ": Response Content\n", formattedText));
            }
        }
    }

    @Override
    public void setMetadata(final CsdlContext metadata) {
        synchronized (this) {
            // The version check runs before any state changes, so a rejected context leaves the
            // current metadata attached.
            RequestHelper.checkVersion(metadata);
            // Detach any existing provider.
            if (isMetadataLoaded()) {
                // The previous context is detached before the new one is chained, so this provider
                // is never chained to both.
                getMetadata().removeFromChain(this);
            }
            metadata.addToChain(this);
            setMetadata2(metadata);

            batchActive = true;

            defaultVersion = metadata.getDepth();

            // Capability annotations are read only when there is exactly one navigation property.
            // Otherwise streaming is switched off.
            if (metadata.getNavigationProps().size() == 1) {
                RequestState schema = metadata.getNavigationProps().first().getSchema();
                final boolean gzipCapable;
                final Annotation schemaMember = schema.getOrCreateMap().get("Org.OData.Capabilities.V1.AcceptableEncodings");
                if (schemaMember != null) {
                    final AbstractValue tempValue = schemaMember.getEffectiveValue();
                    if (tempValue instanceof CollectionBase) {
                        // Streaming is turned on only when "gzip" is listed among the acceptable
                        // encodings.
                        gzipCapable = StringList.fromList((CollectionBase) tempValue).contains("gzip");
                    } else {
                        gzipCapable = false;
                    }
                } else {
                    gzipCapable = false;
                }
                getBatchState().setStreaming(gzipCapable);

                final Annotation inMember = schema.getOrCreateMap().get("Org.OData.Repeatability.V1.DeleteWithClientIDSupported");
                if (inMember != null && (inMember.isTrueLiteral())) {
                    getRequestSettings().setTrackChangesFlag(false);
                    getRequestSettings().setClientIdEnabled(true);
                }

                final Annotation inMember2 = schema.getOrCreateMap().get("Org.OData.Repeatability.V1.DeleteWithClientIDSupported");
                if (inMember2 != null) {
                    // The OR keeps an earlier true value, so the annotation can only switch this
                    // setting on.
                    getRequestSettings().setDeleteWithClientId((getRequestSettings().isDeleteWithClientId() || inMember2.isTrueLiteral()));
                }

                final Annotation inMember3 = schema.getOrCreateMap().get("Org.OData.Repeatability.V1.DeleteWithRequestIDSupported");
                if (inMember3 != null) {
                    getRequestSettings().setDeleteWithRequestId((getRequestSettings().isDeleteWithRequestId() || inMember3.isTrueLiteral()));
                }

            } else {
                getBatchState().setStreaming(false);
            }
        }
    }

    XmlElement createResponseReader(String url, DataType expectedOut, String expectedIn, Headers2 headers, RequestOptions2 options) {

        XmlElement part = fetchEntity(url, expectedOut, expectedIn, headers, options, null);

        return part;
    }

    public void updateEntity(EntityValue entity, Headers2 headers, RequestOptions2 options) {
        if (entity.isNew()) {
            // A new entity can be updated only when its keys are known. Its dirty mark is then
            // cleared first.
            if (entity.hasAllKeys() || (entity.getPrimaryKey() != null)) {
                entity.setDirty(false);
            } else {
                throw DataServiceException.withMessage(StringUtils.concat3("Cannot update a new ", entity.getEntityType().getName(), " because the primary key is unavailable."));
            }
        }
        // Unchanged entities are skipped with a warning unless forceUpdate is set. No request is
        // sent.
        if (!entity.isChanged() && !entity.isModified() && !options.isForceUpdate() && !entity.isUpdated()) {
            TraceLog.warn(StringUtils.concat3("OnlineODataProvider: skipped update for unchanged ", entity.getEntityType().getQualifiedName(), "."));
            return;
        }

        ensureLoaded();
        final EntitySet2 entitySet = getEntitySetInfo(entity);
        if (!options.isBatched()) {
            fetchCsrfToken();
        }
        final int version = getBatchSizeLimit();
        final RequestSettings reqDef = getRequestSettings();
        final RequestOptions batchDef = getBatchState();
        // PUT is used unless patch updates are on and the mode is not REPLACE. Without a
        // configured method, version 400 gives PATCH and version 300 gives MERGE.
        final String requestUpdateMode = reqDef.isPatchUpdates() && options.getUpdateMode() != UpdateMode.REPLACE
                ? StringDefault.ifNull(reqDef.getUpdateMethod(), (version > 300) ? "PATCH" : "MERGE") : "PUT";
        // Updates are sent as POST when the mode is MERGE, is listed as tunnelled, or is PATCH
        // with no patch method. Path-only requests never tunnel.
        boolean forcePost = (StringComparisons.equal(requestUpdateMode, "MERGE")) || batchDef.getTunnelledMethods().contains(requestUpdateMode);

        if (!forcePost && (StringComparisons.equal(requestUpdateMode, "PATCH") && (batchDef.getPatchMethod() == null))) {
            forcePost = true;
        }
        if (forcePost && options.isPathOnly()) {
            forcePost = false;
        }

        final boolean onceActive = batchDef.isUpdateInBatch() || (version <= 300);
        // Updates go through a change set only when not already batched, and only when forced,
        // auto-batched, or tunnelled and batch-tunnelled while onceActive is false.
        final boolean canBatch = !options.isBatched() && (options.isForceBatch() || reqDef.isAutoBatchUpdates() || (forcePost && reqDef.isBatchTunnelled() && !onceActive));

        if (canBatch) {
            final BatchChangeSet changeSet = new BatchChangeSet();
            changeSet.updateEntity(entity, headers, options);
            addToBatch(changeSet);
        } else {
            // Update format 1 selects Atom; any other value uses JSON.
            final boolean atom = (reqDef.getUpdateFormat() == 1);

            final ParserContext ctx = createRequest(entitySet).enableFlag();
            if (StringComparisons.notEqual(requestUpdateMode, "PUT")) {
                ctx.setFlag(ctx.getFlags() | 2);
            }
            if (reqDef.isUpsertUpdates()) {
                ctx.setFlag(ctx.getFlags() | 0x40);
            }
            if (entity.isModified()) {
                if (reqDef.isRetainLocal()) {
                    entity.setKeepLocal(true);
                }
                Expander.expand(entity);
                if (entity.isSetFlag()) {
                    ctx.setFlag(ctx.getFlags() | 0x200000);
                }
            }
            final String root = options.isBatched() ? (options.isPathOnly() ? "" : getServiceRootPath()) : getServiceUrl();
            final String url = buildEntityUrl(root, entity, ctx);

            final HttpExchange exchange = (forcePost) ? createBatchRequest("POST", url, options) : createBatchRequest(requestUpdateMode, url, options);
            if (forcePost) {
                // Tunnel the update method through POST; version 3 services expect MERGE instead of PATCH.
                final String targetMode = ((version == 300) && StringComparisons.equal(requestUpdateMode, "PATCH")) ? "MERGE" : requestUpdateMode;
                exchange.addRequestHeader(batchDef.getMethodHeader(), targetMode);
            }

            final HttpExchange request = (HttpExchange) ObjectFunction.notNull(exchange);

            final String contentText = atom ? TextFunction.asString(AtomConverter.toXml(entity, ctx)) : ObjectFunction.asString(JsonValueConverter.toJson(entity, ctx));
            final String payloadType = getAcceptHeader();
            // The same type, with the IEEE754Compatible suffix when enabled, is used for both
            // Content-Type and Accept.
            final String contentType = getRequestSettings().isIEEE754Compatible() ? StringUtils.concat2(payloadType, ";IEEE754Compatible=true") : payloadType;
            final long start = ElapsedTimer.now();
            try {
                // A prepared request already has its headers and body, so it is neither rebuilt
                // nor sent again here.
                if (!options.isPreparedRequest()) {

                    // Set the payload format
                    request.addRequestHeader("Content-Type", contentType);
                    request.addRequestHeader("Accept", contentType);

                    final String etag = entity.getEtag();
                    if ((etag != null) && reqDef.isSendEtag()) {
                        request.addRequestHeader("If-Match", etag);
                    }
                    final boolean preferMinimal = options.isReturnMinimal();
                    // Version 400 and above use the return= forms of the preference. Older
                    // versions use the return-content forms.
                    request.addRequestHeader("Prefer", (version >= 400 ? (preferMinimal ? "return=minimal" : "return=representation") :
                            (preferMinimal ? "return-no-content" : "return-content")));

                    addHeaders(request);

                    request.setRequestString(contentText);
                }
                // A deferred request returns without sending. The finally block still runs, so the
                // exchange is closed, the time is recorded and the property flags are cleared.
                if (options.isDeferredRequest()) {
                    // Deferred request: only attach the caller's headers.
                    request.getRequestHeaders().addAll(headers);
                    return;
                }
                if (!options.isPreparedRequest()) {
                    processResponse(request, headers, options);
                }

                final int statusCode = request.getStatusCode();
                if ((statusCode >= 200) && (statusCode <= 299)) {
                    acceptChanges(entity);
                    // Success is set only when a non-zero threshold is met. With a threshold of
                    // 204, a 204 response sets it and a 200 response does not.
                    entity.setSuccess((statusCode >= reqDef.getStatusThreshold()) && reqDef.getStatusThreshold() != 0);
                    entity.setEtag(request.getResponseHeader("ETag"));

                    final String returnText = request.readBodyText();
                    // A non-empty response body is parsed and merged into the entity. An empty
                    // body keeps the local values.
                    if (returnText.length() != 0) {
                        final EntityValue updateVal = parseEntity(returnText, entitySet);
                        applyResponseData(entity, updateVal, false);
                    } else {
                        if (!options.isReturnMinimal() && getRequestSettings().isCheckEmptyResponse() && entity.isChangeFlagged()) {
                            if (getRequestSettings().isLogWarnings()) {
                                getLogger().warn(StringUtils.concat4("Response payload is empty for updated entity (", entitySet.getName(), ").",
                                        " As a result, any server-generated properties will not be available to this client."));
                            }
                            // The empty-payload check is turned off after its first hit, so the
                            // warning appears at most once.
                            getRequestSettings().setCheckEmptyResponse(false);
                        }
                    }
                    entity.setDirty(false);
                    entity.setRetained(false);
                    entity.setPersisted(true);
                    entity.setDirtyFlag(false);
                    afterUpdate(entity);
                } else {
                    throw buildServiceError(request);
                }
            } finally {
                closeRequest(request);
                if (!options.isBatched()) {
                    final long stop = ElapsedTimer.now();
                    entitySet.getAnnotations().getUpdateTime().record(stop - start);
                }
                // Runs even when the update fails, clearing the flags with the widest mask.
                clearPropertyFlags(entity, Integer.MAX_VALUE);
            }
        }
    }
}
