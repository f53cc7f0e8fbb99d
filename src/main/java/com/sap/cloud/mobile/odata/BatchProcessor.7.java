package com.sap.cloud.mobile.odata;

import atom.AtomValueConverter;
import batch.BatchPart;
import batch.ContentTypeUtil;
import batch.Cookies;
import batch.Headers;
import batch.HttpExchange;
import batch.MultipartReader;
import batch.MultipartWriter;
import com.sap.cloud.mobile.odata.core.ByteArrayChecks;
import com.sap.cloud.mobile.odata.core.ByteBuilder;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.Utf8Codec;
import com.sap.cloud.mobile.odata.core.XsdValues;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import support.ProviderSupport;
import app.xml.XmlElement;

/**
 *	Supports the processing of batch requests, which can hold
 *	queries and change sets.
 */
public class BatchProcessor implements MetadataProvider, Toggleable {
    private ProviderHandler requestHandler;
    private ProviderHandler responseHandler;
    private ProviderHandler errorHandler;
    private ProviderHandler batchHandler;
    private ProviderHandler queryHandler;
    private ProviderHandler changeHandler;
    private ProviderSupport providerSupport;
    private boolean active = false;
    private long requestCount = 0L;
    private long responseCount = 0L;

    /**
     * This writes one action call as a batch part. The method name comes from the operation name,
     * defaulting to "POST". A parameter body is written only for "POST" when the batch size limit
     * is at least 300.
     */
    void writeActionRequest(BatchRequestBuffer buffer, MultipartWriter parts, DataQuery query, Headers headers, RequestOptions options, String ref, String refCmd) {
        NoOpLog.logObject(buffer);
        NoOpLog.logObject(options);
        MethodCall methodCall = query.getFunctionImport();
        if (methodCall == null) {
            throw createMessageException("Bad action call in batch (missing methodCall).");
        }
        ParserContext ctx = createRequest(EntitySet2.resolveEntitySet(query.getEntitySet())).enableFlag();
        boolean isCompactJson = getBatchSizeLimit() >= 300;
        boolean hasPayload = false;
        MethodCall call = (MethodCall) ObjectValues.requireNonNull(methodCall);
        FunctionDefinition operation = call.getMethod();
        String methodName = StringUtils.defaultIfNull(operation.getName(), "POST");
        String url = ODataUrlFormatter.buildUrl(query, ctx);
        Headers headers3 = new Headers();
        setVersionHeaders(headers3);
        headers3.addAll(headers);

        String contentType = getAcceptHeader();
        String acceptLine;
        // For Atom the Accept line also allows application/xml, and the parameters are sent as
        // XML.
        if (isAtom()) {
            acceptLine = contentType + "," + "application/xml";
            contentType = "application/xml";
        } else {
            acceptLine = contentType;
        }

        String entityText;
        if (StringComparisons.isEqual(methodName, "POST") && isCompactJson) {
            headers3.put("Content-Type", contentType);
            entityText = ErrorMessages.describe(isAtom() ? AtomValueConverter.writeParameters(call, ctx) : JsonValueConverter.writeParameters(call, ctx));
            hasPayload = true;
        } else {
            entityText = "";
        }

        // Accept is sent only when the operation declares a return type.
        if (operation.getReturnType() != DataType.UNKNOWN) {
            headers3.put("Accept", acceptLine);
        }

        BatchPart part = createBatchPart(headers3, true, ref, url, methodName);
        parts.writePart(part);
        // Body bytes must follow the part header on the same writer. Without a payload the part
        // carries only headers.
        if (hasPayload) {
            parts.writeBytes(Utf8Codec.encode(entityText));
        }
        logBatchPart(part, entityText, refCmd);
    }

    public final long getResponseCount() {
        return responseCount;
    }

    /**
     * Statuses 200 and 204 count as success. Any other status stores an error result at index j,
     * adds one to failures, and returns without parsing the body.
     */
    void readQueryResponse(BatchRequestBuffer buffer, BatchPart part, DataQuery query, int j, MutableInt failures, String changeRef) {
        if (!part.isResponse()) {
            propagateFailure(buffer, createMessageException("Missing response part for data query in batch!"));
        }
        int code = part.getStatusCode();
        boolean success = code == 200 || code == 204;
        // option flag 0x10000: the result is returned as a raw stream
        boolean isStream = (query.getOptionFlags() & 0x10000) != 0;
        boolean isStreamResult = isStream && success;
        String responseText = isStreamResult ? "" : part.getContent().getEncoding().getName();
        if (!success) {
            HttpExchange exchange = new HttpExchange();
            exchange.setStatusCode(code);
            exchange.setStatusText(part.getStatusText());
            exchange.setBodyString(responseText);
            DataServiceException error = buildServiceError(exchange);
            // A failed stream query still carries NULL_STREAM instead of null, so its result keeps
            // a stream-typed value.
            DataValue content = isStream ? DataValueCast.cast(ByteStream.NULL_STREAM) : null;
            QueryResultWrapper result = new QueryResultWrapper(query, content, code, error);
            buffer.setResultAt(query, result, j);
            failures.add(1);
            logBatchResponsePart(part, responseText, changeRef);
            return;
        }

        if (isStreamResult) {
            // The content is read in both cases. A 204 discards it and yields NULL_STREAM, and
            // only a 200 copies ETag and Content-Type onto the stream.
            byte[] bytes = part.getContent().readAll();
            StreamValue stream;
            if (code == 204) {
                stream = ByteStream.NULL_STREAM;
            } else {
                stream = ByteStream.ofBytes(bytes);
            }
            if (code == 200) {
                stream.setEtag(part.getHeaders().get("ETag"));
                stream.setContentType(part.getHeaders().get("Content-Type"));
            }
            QueryResultWrapper result = new QueryResultWrapper(query, stream, code);
            buffer.setResultAt(query, result, j);
            return;
        }

        // The parse type comes from the function import's return type and entity set when there is
        // one. Otherwise it comes from the query's entity type, or from the property type and
        // navigation set when a path is given.
        EntitySet2 queryEntitySet = EntitySet2.UNKNOWN_SET;
        DataType returnType = DataType.UNKNOWN;
        MethodCall methodCall = query.getFunctionImport();
        if (methodCall != null) {
            FunctionDefinition operation = methodCall.getMethod();
            returnType = operation.getReturnType();
            queryEntitySet = operation.getEntitySet();
            queryEntitySet = QueryOptionsDefaults.orDefault(queryEntitySet);
        } else {
            queryEntitySet = query.getEntityType2();
            StructuralType2 definition = queryEntitySet.getDeclaredType();
            returnType = DataTypeCast.asDataType(definition);
            DataPath path = query.getPath();
            if (path == null) {
                // Without a path, an unkeyed set with no entity key returns many entities, so the
                // type is wrapped as a collection.
                if (!queryEntitySet.isKeyed() && query.getEntityKey() == null) {
                    returnType = DataType.createCollection(returnType);
                }
            } else {
                String propName = path.toString();
                returnType = definition.getProperty(propName).getEdmType();
                EntitySet2 navigationSet = queryEntitySet.getProperties().getNavigation(propName);
                queryEntitySet = QueryOptionsDefaults.orDefault(navigationSet);
            }
        }

        ParserContext ctx = createRequest(queryEntitySet);
        DataValue value;
        // For a distinct query the body is read as a plain integer, not as Atom or JSON.
        if (query.isDistinct()) {
            value = Int64Value.fromBoxed(XsdValues.tryParseLong(responseText));
        } else if (isAtom()) {
            XmlElement element = createResponseReader(null, returnType, responseText, Headers.EMPTY, RequestOptions.DEFAULT);
            value = AtomValueConverter.readAtomValue(element, returnType, ctx);
        } else {
            JsonValue json = executeGet(null, returnType, responseText, Headers.EMPTY, RequestOptions.DEFAULT);
            value = JsonValueConverter.readValue(json, returnType, ctx);
        }
        QueryResultWrapper result1 = new QueryResultWrapper(query, value, code);
        buffer.setResultAt(query, result1, j);
        logBatchResponsePart(part, responseText, changeRef);
    }

    /**
     * This writes a change set as a nested multipart. Each request is referenced as
     * contentId.position, e.g. contentId "3" and the second request give "3.2".
     */
    void writeBatchParts(BatchRequestBuffer buffer, MultipartWriter parts, BatchChangeSet changeSet, Headers headers, RequestOptions options, String contentId) {
        NoOpLog.logObject(buffer);
        NoOpLog.logObject(options);
        parts.writePart(createChangeSetPart(headers, true));

        MultipartWriter child = parts.getInnerWriter();
        for (int i = 0, j = changeSet.size(); i < j; i++) {
            Headers headers2 = changeSet.getHeaders(i);
            RequestOptions options2 = changeSet.getOptions(i);
            String ref = contentId + "." + IntegerFormat.format(i + 1);
            String refCmd = ref;
            if (changeSet.isAction(i)) {
                writeActionRequest(buffer, child, changeSet.getAction(i), headers2, options2, ref, refCmd);
            } else if (changeSet.isEntity(i)) {
                writeEntityRequest(buffer, child, changeSet.getEntity(i), headers2, options2, ref, refCmd);
            } else if (changeSet.isLinkRequest(i)) {
                writeChangedLinkRequest(buffer, child, changeSet.getLinkRequest(i), headers2, options2, ref, refCmd);
            } else {
                throw new UndefinedException();
            }
        }

        // The inner writer must be closed before the next outer part is written, or the nested
        // multipart stays unterminated.
        child.close();
    }

    public final long getRequestCount() {
        return requestCount;
    }

    /**
     * The part's headers, body and status are wrapped as an exchange and passed in the options.
     * The usual create, update or delete call then applies the server response to the entity.
     */
    void processEntityValue(BatchPart part, EntityValue entity, RequestOptions options, String ref) {
        Headers responseHeaders = part.getHeaders();
        String responseText = part.getContent().getEncoding().getName();
        HttpExchange exchange = createResponseExchange(responseHeaders, responseText, part.getStatusCode());
        RequestOptions options2 = options.builder().withExchange(exchange);
        logBatchResponsePart(part, responseText, ref);
        if (entity.isNew()) {
            createEntity(entity, Headers.EMPTY, options2);
        } else if (entity.isUpdated()) {
            updateEntity(entity, Headers.EMPTY, options2);
        } else {
            // An entity that is neither new, updated nor deleted cannot have been written to the
            // batch, so it is rejected.
            if (!entity.isDeleted()) {
                throw createMessageException("Bad EntityValue in batch (not created, updated or deleted).");
            }
            deleteEntity(entity, Headers.EMPTY, options2);
        }
    }

    /**
     * The ordinary link or stream call runs with a capture option, so its request is only recorded
     * into the exchange. Method, URL, headers and body are then copied into the batch part.
     */
    void writeChangedLinkRequest(BatchRequestBuffer buffer, MultipartWriter parts, ChangedLink link, Headers headers, RequestOptions options, String ref, String refCmd) {
        NoOpLog.logObject(buffer);
        // the request is only captured into this exchange, not sent
        HttpExchange exchange = new HttpExchange();
        RequestOptions opt2 = options.builder().withCapture(exchange).build();
        EntityValue source = link.getSource();
        PropertyInfo property = link.getSourceProperty();
        EntityValue target = link.getTarget();
        if (property.isStream()) {
            StreamLink streamLink = source.getStreamLink(property);
            if (link.isDeleted()) {
                deleteStream(source, streamLink, headers, opt2);
            } else {
                byte[] data = streamLink.getInlineData();
                // Inside a change set a stream can only be sent from inline data. The message
                // names uploadMedia when the link is the entity's media link.
                if (data == null) {
                    throw createMessageException("Stream link for "
                            + (streamLink == source.getMediaLink() ? "uploadMedia" : "uploadStream")
                            + " call in change set is missing inline data for entity type: " + source.getEntityType().getName());
                }
                uploadStream(source, streamLink, ByteStream.ofBytes(data).withContentType(streamLink.getMediaType()), headers, opt2);
            }
        } else if (link.isCreated()) {
            createLink(source, property, target, headers, opt2);
        } else if (link.isUpdated()) {
            updateLink(source, property, target, headers, opt2);
        } else {
            if (!link.isDeleted()) {
                throw createMessageException("Bad ChangedLink in batch (not created, updated or deleted).");
            }
            deleteLink(source, property, target, headers, opt2);
        }
        BatchPart part = createBatchPart(exchange.getRequestHeaders(), true, ref, exchange.getUrl(), exchange.getMethod());
        parts.writePart(part);
        boolean deleted = link.isDeleted();
        String requestText = "";
        // A delete has no body. A stream writes raw bytes, and any other link writes UTF-8 text,
        // which is the only body that is logged.
        if (!deleted) {
            if (property.isStream()) {
                parts.writeBytes(ByteArrayChecks.requireNonNull(exchange.getRequestBytes()));
            } else {
                requestText = StringValues.requireNonNull(exchange.getRequestText());
                parts.writeBytes(Utf8Codec.encode(requestText));
            }
        }
        logBatchPart(part, requestText, refCmd);
    }

    /**
     * This sends every query and change set in the buffer as one multipart/mixed POST to "$batch".
     * It then stores each result or error back on the buffer entry at the same index. An empty
     * buffer returns without building any request.
     */
    void executeBatch(BatchRequestBuffer buffer, Headers headers, RequestOptions options) {
        NoOpLog.logObject(options);
        ServiceSettings settings = getRequestSettings();

        ensureLoaded();
        ensureOpen();

        int n = buffer.size();
        if (n == 0) {
            if (getRequestSettings().isLogging()) {
                getLogger().debug("Ignored empty request batch.");
            }
            return;
        }

        for (int i = 0; i < n; i = i + 1) {
            if (buffer.isRequest(i)) {
                BatchChangeSet change = buffer.getRequest(i);
                for (int j = 0, m = change.size(); j < m; j++) {
                    String ref = IntegerFormat.format(1) + "." + IntegerFormat.format(j + 1);
                    EntityValue entity;
                    if (change.isEntity(j)) {
                        entity = change.getEntity(j);
                        if (entity.isNew()) {
                            // temporary content-ID reference, cleared again after the batch
                            entity.setEntityKey("$" + ref);
                        }
                    } else if (change.isLinkRequest(j)) {
                        ChangedLink link = change.getLinkRequest(j);
                        entity = link.getSource();
                    } else {
                        continue;
                    }
                    NoOpLog.logObject(getEntitySetInfo(entity));
                }
            } else if (buffer.isQuery(i)) {
                DataQuery query = buffer.getQuery(i);
                // Each query is prepared before any part is written, so building its URL sees the
                // prepared state.
                query.prepare();
            }
        }

        HttpExchange request = createBatchRequest("POST", getServiceUrl() + "$batch", options);
        // The boundary is "B_" plus an upper-cased random GUID. A fresh value per batch keeps it
        // from matching bytes inside any part.
        String boundary = "B_" + StringUtils2.upperCase(GuidValue.randomGuid().getCompactString());
        ByteBuilder bb = new ByteBuilder();
        MultipartWriter parts = MultipartWriter.create(boundary, ByteStream.ofBuffer(bb));
        request.getRequestHeaders().addAll(headers);

        request.addRequestHeader("Accept", "multipart/mixed");
        request.addRequestHeader("Content-Type", "multipart/mixed; boundary=" + boundary);

        // The continue-on-error preference is sent only when the buffer asks for it and the batch
        // size limit is at least 400.
        if (buffer.isContinueOnError() && getBatchSizeLimit() >= 400) {
            request.addRequestHeader("Prefer", "odata.continue-on-error");
        }

        for (int i = 0; i < n; i = i + 1) {
            Headers curHeaders = buffer.getHeaders(i);
            RequestOptions curOptions = buffer.getOptions(i);
            String k = IntegerFormat.format(i + 1);
            if (buffer.isQuery(i)) {
                writeQueryRequest(buffer, parts, buffer.getQuery(i), curHeaders, curOptions, k);
            } else if (buffer.isRequest(i)) {
                writeBatchParts(buffer, parts, buffer.getRequest(i), curHeaders, curOptions, k);
            } else {
                throw new UndefinedException();
            }
        }

        try {
            // This clears the index and error left by an earlier run before the new response is
            // processed.
            buffer.setCurrentIndex(0);
            buffer.setError(null);
            // complete request parts
            parts.close();
            // record request bytes
            request.setRequestBytes(bb.toByteArray());
            request.setLogHeaders(true);
            // add additional request headers
            addHeaders(request);
            // send the request
            processResponse(request, headers, RequestOptions.DEFAULT);

            int status = request.getStatusCode();
            buffer.setCurrentIndex(status);
            // Only 200, 201 and 202 count as a successful batch. Any other status is stored as the
            // buffer error and propagated before the parts are parsed.
            if (status != 200
                && status != 201
                && status != 202)
            {
                buffer.setError(buildServiceError(request));
            }

            DataServiceException batchError = buffer.getError();
            if (batchError != null) {
                propagateFailure(buffer, batchError);
            }

            String contentType = request.getResponseHeader("Content-Type");
            if (!ContentTypeUtil.isMultipartMixed(contentType)) {
                propagateFailure(buffer, createMessageException("Batch response does not have multipart/mixed content type!"));
            }

            String responseBoundary = ContentTypeUtil.getParameter(contentType, "boundary");
            if (responseBoundary == null) {
                propagateFailure(buffer, createMessageException("Batch response does not contain multipart boundary parameter!"));
            }
            MultipartReader reader = MultipartReader.create(StringValues.requireNonNull(responseBoundary), request.resolveResponseContent());

            // In streaming mode no part is read here. The caller reads them from the buffer's
            // stream, and for the same reason the finally block leaves the request open.
            if (buffer.isStreaming()) {
                // Streaming mode: hand the response over to the caller.
                buffer.setStream(request);
                buffer.setMimeStream(reader);
                return;
            }

            MutableInt failures = new MutableInt();
            int partIndex = 0;

            // Response parts are matched to buffer entries by position only, so the j-th part must
            // answer the j-th query or change set. Buffer order and part order must stay the same.
            for (int j = 0; j < n; j = j + 1) {
                String ref = IntegerFormat.format(j + 1);
                BatchPart part = reader.nextPart();
                if (part != null) {
                    partIndex++;
                    RequestOptions options2 = buffer.getOptions(j);
                    if (options2.getResponseHeaders() != null) {
                        mergeHeaders(part.getHeaders(), options2);
                    }
                    if (buffer.isQuery(j)) {
                        readQueryResponse(buffer, part, buffer.getQuery(j), j, failures, ref);
                    } else if (buffer.isRequest(j)) {
                        processChangeSetResponse(buffer, part, buffer.getRequest(j), failures, ref);
                    } else {
                        throw new UndefinedException();
                    }
                } else if (failures.getValue() == 0) {
                    if (partIndex == n) {
                        break;
                    }
                    String msg = "OData Batch Response Error: "
                            + "# request parts = " + IntegerFormat.format(n) + "; "
                            + "# response parts = " + IntegerFormat.format(partIndex);
                    propagateFailure(buffer, createMessageException(msg));
                } else if (buffer.isQuery(j)) {
                    DataQuery query = buffer.getQuery(j);
                    HttpExchange exchange = new HttpExchange();
                    // Once a failure has been counted, each entry still lacking a part gets status
                    // 700. That is outside the HTTP status range, so these results can be told
                    // apart from real server replies.
                    exchange.setStatusCode(700);
                    exchange.setStatusText("Missing Response Part");
                    exchange.setBodyString("Batch response part was missing, presumably due to the failure of a previous request in the batch.");
                    DataServiceException error = buildServiceError(exchange);
                    QueryResultWrapper result = new QueryResultWrapper(query, null, exchange.getStatusCode(), error);
                    buffer.setResultAt(query, result, j);
                } else if (buffer.isRequest(j)) {
                    BatchChangeSet cs = buffer.getRequest(j);
                    HttpExchange exchange = new HttpExchange();
                    exchange.setStatusCode(700);
                    exchange.setStatusText("Missing Response Part");
                    exchange.setBodyString("Batch response part was missing, presumably due to the failure of a previous request in the batch.");
                    DataServiceException error = buildServiceError(exchange);
                    cs.setError(error);
                } else {
                    throw new UndefinedException();
                }
            }

            int failureCount = failures.getValue();
            // A summary is logged only when something failed and verbose logging is on. Successes
            // are counted as request count minus failure count.
            if (failureCount > 0 && settings.isVerbose()) {
                String msg1 = "Online request batch: request count = " + IntegerFormat.format(n) + ", failure count = " + IntegerFormat.format(failureCount) + ", success count = " + IntegerFormat.format(n - failureCount);
                getLogger().info(msg1);
            }
        } finally {
            // remove the temporary content-ID references
            for (int i = 0; i < n; i = i + 1) {
                if (buffer.isRequest(i)) {
                    BatchChangeSet cs = buffer.getRequest(i);
                    for (int j = 0, m1 = cs.size(); j < m1; j++) {
                        if (cs.isEntity(j)) {
                            cs.getEntity(j).setEntityKey(null);
                        }
                    }
                }
            }
            // Only a non-streaming request is closed. A streaming one is still being read through
            // the buffer.
            if (!buffer.isStreaming()) {
                closeRequest(request);
            }
        }
    }

    /**
     * Queries use GET unless a function import names another method.
     */
    void writeQueryRequest(BatchRequestBuffer buffer, MultipartWriter parts, DataQuery query, Headers headers, RequestOptions options, String ref) {
        NoOpLog.logObject(buffer);
        NoOpLog.logObject(options);
        ParserContext parser = createRequest(EntitySet2.resolveEntitySet(query.getEntitySet())).enableFlag();
        MethodCall methodCall = query.getFunctionImport();
        String methodName = "GET";
        if (methodCall != null) {
            FunctionDefinition function = methodCall.getMethod();
            methodName = StringUtils.defaultIfNull(function.getName(), "GET");
        }
        String url = ODataUrlFormatter.buildUrl(query, parser);
        Headers headers2 = new Headers();
        String acceptLine = getAcceptHeader();

        headers2.addAll(headers);

        // option flag 0x10000: the result is returned as a raw stream
        boolean isRaw = (query.getOptionFlags() & 0x10000) != 0;

        // Raw stream queries send no Accept header, since the result is taken as raw bytes.
        if (!isRaw) {
            headers2.put("Accept", acceptLine);
        }
        setVersionHeaders(headers2);

        BatchPart part = newOptions(headers2, true, url, methodName);
        parts.writePart(part);
        logBatchPart(part, "", ref);
    }

    HttpExchange createBatchRequest(String verb, String url, RequestOptions options) {
        HttpExchange request = null;
        // In direct mode the request comes from the options' context. Compact JSON and
        // repeatability headers are then applied only when the options are streamed.
        if (options.isDirect()) {
            request = HttpRequestCaster.cast(options.getRequestContext());
            request.setMethod(verb);
            request.setUrl(url);

            if (options.isStreamed()) {
                applyCompactJson(request, options);
                applyRepeatabilityHeaders(request, options);
            }
        } else {
            HttpOptions service = getBatchState();
            ServiceSettings settings = getRequestSettings();
            request = new HttpExchange();
            request.setCookieValue(options.getCookieValue());
            request.setCookieHeader(options.getCookieHeader());
            request.setCompressRequest(service.isCompressionEnabled() && service.isStreaming());
            request.setFollowRedirects(service.isFollowRedirects());
            request.setLogHeaders(false);
            request.setLogLevel(options);

            if (isBatchEnabled()) {
                request.configure(getServiceRoot(), isBatchEnabled(), isStrictParsing(), isStrictParsing(), isTracing());
            }

            request.reset(verb, url);

            String instanceId = settings.getInstanceId();
            // The instance ID from the settings is added only when the request does not already
            // carry a Client-Instance-ID header.
            if (instanceId != null && !request.getRequestHeaders().containsName("Client-Instance-ID")) {
                // use the instance id provided with the service settings
                request.addRequestHeader("Client-Instance-ID", instanceId);
            }

            applyCompactJson(request, options);
            applyRepeatabilityHeaders(request, options);
        }

        return request;
    }

    /**
     * This copies every response cookie into the cookies returned by getBatchHeaders.
     */
    void applyResponseHeaders(HttpExchange request) {
        Cookies cookies = getBatchHeaders();
        HeaderSet.EntryList headers = request.getResponseCookies().entries();
        for (int i = 0, j = headers.size(); i < j; i++) {
            HeaderSet.Entry next = headers.getEntry(i);
            cookies.put(next.getName(), next.getValue());
        }
    }
}
