package com.sap.cloud.mobile.odata;

import atom.AtomFormat;
import app.odata.csdl.CsdlContext;
import app.odata.csdl.MetadataComparer;
import app.odata.csdl.NamespaceResolver;
import app.odata.csdl.ODataServiceBuilder;
import io.file.FileUtils;
import io.file.Utf8FileReader;
import batch.Headers2;
import batch.HttpExchange;
import http.HttpStatus;
import http.RequestParameters;
import batch.Url;
import app.json.JsonArray2;
import app.json.JsonObject2;
import app.json.JsonString;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.json.JsonWriter3;
import app.xml.XmlDocument;
import app.xml.XmlElement;
import app.xml.XmlElementList;
import app.xml.XmlSerializer;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringConcat;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.TextEncoder;
import com.sap.cloud.mobile.odata.core.ThreadLocalHolder;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.ZLogger;

public class BatchProcessor implements MetadataProvider, Toggleable {
    private static final String METHOD_DELETE = "DELETE";
    private static final String METHOD_GET = "GET";
    private static final String HEADER_ACCEPT = "Accept";
    private static final String MEDIATYPE_ATOM_XML = "application/atom+xml";
    private static final String MEDIATYPE_XML = "application/xml";
    private static final String MEDIATYPE_JSON = "application/json";
    private static final String MEDIATYPE_JSON_VERBOSE = "application/json;odata=verbose";
    private static final String HEADER_CONTENT_LANGUAGE = "Content-Language";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private Metric requestMetric;
    private Metric responseMetric;
    private Metric batchMetric;
    private Metric fetchSizeMetric;
    private boolean batchActive = false;
    private ThreadLocalHolder pendingRequests = new ThreadLocalHolder();
    private ThreadLocalHolder keyStack = new ThreadLocalHolder();

    /**
     * Sends the call as an HTTP request and parses the response into the method's return type. A
     * null method name or one starting with GET sends nothing, and parsing then gets a null
     * response text. A deferred call only gets its headers and returns null.
     */
    private AbstractValue sendRequest(String serviceUrl, MethodCall methodCall, Headers2 initialHeaders, RequestOptions2 options) {
        FunctionDefinition method = methodCall.getMethod();
        DataType requestedOutputType = method.getReturnType();
        ParserContext context = this.createRequest(ElementRef.forPath(method.getResourcePath())).copy();
        boolean useLegacyFormat = context.getVersion() <= 200;
        boolean useAtom = this.isAtom();
        String methodName = method.getHttpMethod();
        HandleHolder handleHolder = new HandleHolder();
        String responseText;
        // Only a non-null method name that does not start with "GET" builds and sends an exchange
        // here.
        if (methodName != null && !StringValues.startsWith(methodName, METHOD_GET)) {
            long start = ElapsedTimer.elapsedMicros();
            HttpExchange restRequest = createBatchRequest(methodName, serviceUrl, options);
            try {
                // A request marked as already sent skips both its headers and body and its
                // execution, but its status and body are still read below.
                if (!options.isAlreadySent()) {
                    String acceptType = this.getAcceptHeader();
                    if (requestedOutputType != DataType.UNKNOWN) {
                        // For Atom, entity and entity-list results ask for application/atom+xml
                        // and every other type for application/xml. JSON always uses the accept
                        // header as given.
                        boolean isList = useAtom && (requestedOutputType.isEntity() || requestedOutputType.isEntityList());
                        restRequest.addRequestHeader(HEADER_ACCEPT, useAtom ? (isList ? MEDIATYPE_ATOM_XML : MEDIATYPE_XML) : acceptType);
                    }

                    // Only versions above 200 get a body, and DELETE never does. Content-Type
                    // reuses the accept header value.
                    if (!useLegacyFormat && StringComparisons.differs(methodName, METHOD_DELETE)) {
                        restRequest.addRequestHeader(HEADER_CONTENT_TYPE, acceptType);
                        restRequest.setRequestBody(TextEncoder.encode(useAtom
                                ? AtomFormat.formatParameters(methodCall, context)
                                : JsonValueConverter.formatParameters(methodCall, context)));
                    }

                    this.addHeaders(restRequest);
                }

                // Returns before executing, with the initial headers added to the request. The
                // finally block still runs, so the exchange is closed and its counts and time are
                // added.
                if (options.isDeferred()) {
                    restRequest.getRequestHeaders().addAll(initialHeaders);
                    return null;
                }

                if (!options.isAlreadySent()) {
                    this.executeWithRedirects(restRequest, initialHeaders, options, handleHolder);
                }
                int statusCode = restRequest.getStatusCode();
                // Any status outside 200..299 becomes an exception built from the response body.
                // No response text is parsed in that case.
                if (statusCode < 200 || statusCode > 299) {
                    throw this.buildServiceError(restRequest);
                }
                responseText = restRequest.readBodyText();
            } finally {
                // Runs on success, error and deferral alike. Sent bytes are added through the
                // online-timestamp accessors and received bytes through the offline ones.
                this.setOnlineTimestamp(this.getOnlineTimestamp() + restRequest.getSentByteCount());
                this.setOfflineTimestamp(this.getOfflineTimestamp() + restRequest.getReceivedByteCount());

                try {
                    this.closeRequest(restRequest);
                } finally {
                    // Nested in its own finally so the elapsed time is recorded even when closing
                    // the request throws.
                    long micros = ElapsedTimer.elapsedMicros();
                    this.setFetchTimestamp(this.getFetchTimestamp() + (micros - start));
                }
            }
        } else {
            responseText = null;
        }

        AbstractValue value;
        // An UNKNOWN return type yields null without parsing, even when a response body was read.
        if (requestedOutputType != DataType.UNKNOWN) {
            context.beginResponse();
            if (useAtom) {
                value = AtomFormat.parseValue(
                        this.createResponseReader(serviceUrl, requestedOutputType, responseText, initialHeaders, options),
                        requestedOutputType, context);
            } else {
                value = JsonValueConverter.parseValue(
                        this.executeGet(serviceUrl, requestedOutputType, responseText, initialHeaders, options),
                        requestedOutputType, context);
            }
        } else {
            value = null;
        }

        this.attachHandle(handleHolder, value);
        return value;
    }

    // Loads the remaining pages of collections (following their next links) and recurses into navigation values.
    // properties: 1 reads responses as XML, 2 as JSON.
    private void expandNavigation(String linkRelativeUrl, AbstractValue value, int properties, ParserContext context, Headers2 initialHeaders, RequestOptions2 options) {
        // A missing value ends this branch of the recursion.
        if (value == null) {
            return;
        }
        if (value instanceof StructuredValue) {
            StructuredValue selectedStructure = (StructuredValue) value;
            PropertyCollection navigationProperties = selectedStructure.getStructureType().getNavigationProperties();
            int navigationPropertyCount = navigationProperties.size();

            for (int i = 0; i < navigationPropertyCount; ++i) {
                Property2 navigationProperty = navigationProperties.get(i);
                if (selectedStructure.hasValue(navigationProperty)) {
                    ElementRef none = ElementRef.NONE;
                    StructuralType2 targetType;
                    if (navigationProperty.isCollection()) {
                        targetType = navigationProperty.getItemStructureType();
                    } else {
                        targetType = navigationProperty.getStructureType();
                    }

                    ElementRef sentQueryOptions;
                    if (selectedStructure instanceof EntityValue) {
                        EntityValue selectedEntity = (EntityValue) selectedStructure;
                        sentQueryOptions = QueryOptionsDefaults.from(selectedEntity.getEntitySet().getNavigationBindings().get(navigationProperty.getName()));
                    } else {
                        sentQueryOptions = none;
                    }

                    // Falls back to the target type's binding when the structure is not an entity,
                    // or when the entity set's navigation binding gives ElementRef.NONE.
                    if (sentQueryOptions == none) {
                        sentQueryOptions = QueryOptionsDefaults.from(this.getMetadata().getTypeBindings().get(targetType.getQualifiedName()));
                    }

                    // The pushed options and type apply only while the nested value is expanded.
                    context.push(sentQueryOptions, targetType);
                    this.expandNavigation(linkRelativeUrl, selectedStructure.getValue(navigationProperty), properties, context, initialHeaders, options);
                    context.pop();
                }
            }
        } else if (value instanceof ExpressionCollection || value instanceof ValueCollection || value instanceof EntityList2) {
            CollectionBase selectedCollection = ListBaseCast.cast(value);

            String url;
            // Fetches pages until the collection's link is null. Each page supplies the link for
            // the next one.
            while ((url = this.getErrorText(selectedCollection)) != null) {
                if (!Url.isAbsolute(url)) {
                    // The service URL and the relative link are joined as they are, with no
                    // separator added.
                    url = StringConcat.concat2(this.getServiceUrl(), url);
                }

                CollectionBase newlyBuiltCollection;
                // Any properties value other than 1 or 2 throws UndefinedException.
                if (properties != 1) {
                    if (properties != 2) {
                        throw new UndefinedException();
                    }

                    JsonValue json = this.executeGet(url, selectedCollection.getListType(), null, initialHeaders, options);
                    // The timer starts after the fetch, so only parsing time is added.
                    long start = ElapsedTimer.elapsedMicros();
                    newlyBuiltCollection = ListBaseCast.cast(JsonValueConverter.parseValue(json, selectedCollection.getListType(), context));
                    long stop = ElapsedTimer.elapsedMicros();
                    this.setStartTime(this.getResponseTime() + (stop - start));
                } else {
                    XmlElement xml = this.createResponseReader(url, selectedCollection.getListType(), null, initialHeaders, options);
                    long start = ElapsedTimer.elapsedMicros();
                    newlyBuiltCollection = ListBaseCast.cast(AtomFormat.parseValue(xml, selectedCollection.getListType(), context));
                    long stop = ElapsedTimer.elapsedMicros();
                    this.setResponseStart(this.getBatchTime() + (stop - start));
                }

                // New items are appended to the original collection. Its key predicate and link
                // are then taken from the newest page.
                selectedCollection.getItems().addAll(newlyBuiltCollection.getItems());
                this.setRequestValue(selectedCollection, this.getKeyPredicate(newlyBuiltCollection));
                this.setValueByType(selectedCollection, this.getErrorText(newlyBuiltCollection));
                // Counts one per fetched page.
                context.getDataService().getMetrics().getRequests().getNextLinkCount().add(1L);
            }

            // Clears the link once all pages are loaded.
            this.setValueByType(selectedCollection, (String) null);
            // Only structural item types are expanded further, and null items are skipped.
            if (selectedCollection.getListType().getItemType() instanceof StructuralType2) {
                ObjectList listValues = selectedCollection.getItems();
                int listValueCount = listValues.size();

                for (int i = 0; i < listValueCount; ++i) {
                    Object item = listValues.get(i);
                    if (item != null) {
                        this.expandNavigation(linkRelativeUrl, StructureBaseCaster.cast(item), properties, context, initialHeaders, options);
                    }
                }
            }
        }
    }

    /**
     * Parses CSDL metadata. When a path is given, the parse adds caching flags 6 and compares the
     * result with the copy stored in that file.
     */
    private CsdlContext buildRequest(String xmlContent, String tag, String path) {
        RequestSettings settings = this.getRequestSettings();
        NamespaceResolver resolver = settings.getNamespaceResolver();
        // The resolver from the settings wins. Otherwise getDefaultHeaders(this) supplies one, and
        // it must not be null.
        NamespaceResolver actualResolver = (NamespaceResolver) ObjectValues.requireNonNull(resolver == null ? BatchProcessor.getDefaultHeaders(this) : resolver);
        int flags = settings.getFlags();
        XmlElementList filter = settings.getFilterElements();
        XmlElementList projection = settings.getProjectionElements();
        SchemaList schemaList = settings.getSchemaList();
        int cachingFlags = path != null ? 6 : 0;
        boolean debugEnabled = this.isDebugEnabled();
        String serviceRoot = this.getServiceRoot();
        // Bit 4096 is always set, in addition to the settings' flags.
        int builderFlags = flags | 4096 | cachingFlags;
        CsdlContext metadata = BatchProcessor.createModelBuilder(projection, filter, actualResolver, schemaList, debugEnabled, serviceRoot, builderFlags).parse(xmlContent, tag);
        if (path != null) {
            // A missing file reads as empty text. A first write therefore counts as changed, but
            // no comparison is made.
            String previousContent = FileUtils.exists(path) ? Utf8FileReader.readText(path) : "";
            boolean changed = StringComparisons.differs(xmlContent, previousContent);
            // Comparing old and new metadata needs a change, non-empty earlier content, and bit
            // 33554432 set in the flags.
            if (changed && previousContent.length() != 0 && (flags & 33554432) != 0) {
                CsdlContext previousMetadata = BatchProcessor.createModelBuilder(projection, filter, actualResolver, schemaList, this.isDebugEnabled(), this.getServiceRoot(), builderFlags).parse(previousContent, tag);
                new MetadataComparer(previousMetadata, metadata).compare();
            }

            // Called whether or not the content changed.
            this.writeMetadataFile(metadata, changed, path, previousContent, xmlContent);
        }

        return metadata;
    }

    private void resolveLocation(EntityValue entity, ParserContext context, String range) {
        // A created entity without a Location header is an error.
        if (range == null) {
            throw this.createMessageException("Server did not return the required HTTP Location header for a created entity.");
        } else {
            String validUri = context.toRelativePath(range);
            String loc;
            // The relative path is preferred. The absolute value is kept only when it cannot be
            // made relative, with a warning unless option 16777216 is set.
            if (validUri == null) {
                if (this.getRequestSettings().shouldLogWarnings() && !context.hasOption(16777216)) {
                    this.getLogger().logWarning("Unable to resolve created entity location (" + range + ") to a relative path." + " Will use an absolute path but in some cases (e.g. where the target server is unaware of reverse proxies)" + " the use of an absolute path may result in this client being unable to update or delete the entity.");
                }
                loc = range;
            } else {
                loc = validUri;
            }

            EntityValue newEntity = ODataUrlParser.parseEntity(loc, context);
            // Singletons and locations that do not parse to an entity only get their canonical URL
            // set.
            if (newEntity == null || entity.getEntitySet().isSingleton()) {
                entity.setCanonicalUrl(loc);
            } else {
                entity.assignFrom(newEntity);
            }
        }
    }

    private static String toStringValue(JsonValue element) {
        return JsonStringCast.cast(element).getValue();
    }

    // Builds the exception for an unsuccessful HTTP response, parsing a JSON or XML error body when there is one.
    private DataServiceException buildServiceError(HttpExchange restRequest) {
        int status = restRequest.getStatusCode();
        String statusText = restRequest.getStatusText();
        // An empty status text falls back to the standard reason phrase for the code.
        String reason = statusText.length() == 0 ? HttpStatus.reasonPhrase(status) : statusText;
        String details = StringUtils2.trim(restRequest.readBodyText());
        // The body is read before the request is closed.
        this.closeRequest(restRequest);
        DataServiceException ex = DataServiceException.withStatus(status, details);
        String contentLanguage = restRequest.getResponseHeader(HEADER_CONTENT_LANGUAGE);
        // The body's kind is guessed from its first character after trimming. A body that is
        // neither kind gets no parsed message.
        boolean isJson = StringUtils2.startsWith(details, "{");
        boolean isXml = StringUtils2.startsWith(details, "<");
        if (isXml) {
            // Find the root element, skipping an XML declaration, and check that it is an error element.
            int rootStart;
            if (StringUtils2.startsWith(details, "<?xml")) {
                // Searches from index 5, just past "<?xml". The root then starts at the first "<"
                // after "?>".
                int declarationEnd = StringUtils2.indexOfFrom(details, "?>", 5);
                if (declarationEnd != -1) {
                    declarationEnd += 2;
                    rootStart = StringUtils2.indexOfFrom(details, "<", declarationEnd);
                    isXml = rootStart >= 0;
                } else {
                    rootStart = 0;
                    isXml = false;
                }
            } else {
                rootStart = 0;
            }
            if (isXml) {
                int nameStart = rootStart + 1;
                int nameEnd = StringUtils2.indexOfFrom(details, ">", nameStart);
                if (nameEnd != -1) {
                    // The root name runs from after "<" up to the first space. For example,
                    // "<m:error xmlns:m=...>" gives "m:error", which is accepted, as is a plain
                    // "error".
                    String errorTag = StringUtils2.substringBefore(StringUtils2.substring(details, nameStart, nameEnd), " ");
                    isXml = StringComparisons.isEqual(errorTag, "error") || StringUtils2.endsWith(errorTag, ":error");
                } else {
                    isXml = false;
                }
            }
        }
        if (isJson) {
            try {
                JsonObject2 jsonDoc = JsonValue.parseObject(details);
                JsonValue errorValue = null;
                // A top-level "Message" with no "error" key is reshaped. For example,
                // {"Message":"Bad key","Code":7} becomes {"error":{"message":"Bad
                // key","innererror":{"Code":7}}}.
                if (!jsonDoc.containsKey("error") && jsonDoc.containsKey("Message")) {
                    // Move the error message from the top level to a nested object.
                    String message = jsonDoc.getString("Message");
                    Ignore.value(jsonDoc.remove("Message"));
                    JsonObject2 errObj = new JsonObject2();
                    errObj.putString("message", message);
                    JsonObject2 top = new JsonObject2();
                    top.putObject("error", errObj);
                    errObj.putObject("innererror", jsonDoc);
                    jsonDoc = top;
                }
                errorValue = jsonDoc.getElement("error");

                if (errorValue instanceof JsonString) {
                    // wrap a plain string error as an object
                    JsonObject2 messageOnly = new JsonObject2();
                    messageOnly.putString("code", "");
                    messageOnly.put("message", errorValue);
                    errorValue = messageOnly;
                }

                // A missing "error" key also lands here, and its message is the debug string of
                // null.
                if (!(errorValue instanceof JsonObject2)) {
                    // any other shape becomes a message-only object
                    JsonObject2 messageOnly = new JsonObject2();
                    messageOnly.putString("code", "");
                    messageOnly.putString("message", ObjectValues.toDebugString(errorValue));
                    errorValue = messageOnly;
                }

                JsonObject2 errorDetails = JsonObjectCaster.cast(errorValue);
                ErrorResponse errorResponse = this.parseErrorBody(errorDetails, contentLanguage);
                errorResponse.setExtra(jsonDoc);
                // With batching enabled the message is the trimmed, formatted JSON. Otherwise it
                // is toString().
                String message = this.isBatchEnabled() ? StringUtils2.trim(JsonWriter3.format(errorDetails)) : errorDetails.toString();
                ex.setMessage(message);
                ex.setErrorResponse(errorResponse);
            } catch (RuntimeException runtimeException) {
                this.getLogger().logException("Cannot parse JSON error response", runtimeException, true);
            }
        } else if (isXml) {
            try {
                XmlElement error = XmlDocument.parse(details).getRootElement();
                if (StringComparisons.isEqual(error.getLocalName(), "error")) {
                    // A missing code or message child throws, and the catch below only logs it.
                    ErrorResponse errorResponse = BatchProcessor.createServiceError(error.getRequiredChild("code").getText(), contentLanguage, error.getRequiredChild("message").getText());
                    errorResponse.setExtra(error);
                    XmlElement target = error.getOptionalChild("target");
                    if (target != null) {
                        errorResponse.setTarget(target.getText());
                    }

                    XmlElement detailsElement = error.getOptionalChild("details");
                    if (detailsElement != null) {
                        XmlElementList errorList = detailsElement.getChildren("detail");
                        int detailCount = errorList.size();
                        for (int i = 0; i < detailCount; ++i) {
                            XmlElement detail = errorList.get(i);
                            ErrorResponse childError = BatchProcessor.createServiceError(detail.getRequiredChild("code").getText(), contentLanguage, detail.getRequiredChild("message").getText());
                            XmlElement childTarget = detail.getOptionalChild("target");
                            if (childTarget != null) {
                                childError.setTarget(childTarget.getText());
                            }
                            errorResponse.getDetails().add(childError);
                        }
                    }
                    XmlElement inner = error.getOptionalChild("innererror");
                    if (inner != null) {
                        errorResponse.setInnerDetails(inner.toString());
                    }
                    String errorText = this.isBatchEnabled() ? StringUtils2.trim(XmlSerializer.format(error)) : error.toString();
                    ex.setMessage(errorText);
                    ex.setErrorResponse(errorResponse);
                }
            } catch (RuntimeException runtimeException) {
                this.getLogger().logException("Cannot parse XML error response", runtimeException, true);
            }
        }

        // For example, "Error 404 (Not Found); GET " followed by the URL. Any parsed message is
        // appended after a newline.
        String msg = StringConcat.concat8(StringConcat.concat2("Error ", IntegerFormat.format(status)), " (", reason, ")", "; ", restRequest.getMethod(), " ", restRequest.getUrl());
        if (StringUtils.nullToEmpty(ex.getMessage()).length() != 0) {
            msg = StringConcat.concat3(msg, "\n", ex.getMessage());
        }
        if (getRequestSettings().shouldLogErrors()) {
            this.getLogger().logError(msg);
        }
        // A new exception is returned with ex's status and error response. ex itself is never
        // thrown.
        return DataServiceException.create(ex.getStatus(), msg, ex.getErrorResponse());
    }

    /**
     * Builds the error response from a JSON error object, recursing into object entries of
     * "details". This modifies the given object when its message is nested.
     */
    private ErrorResponse parseErrorBody(JsonObject2 error, String language) {
        // A message of the form {"lang":...,"value":...} is flattened to its value. Its lang,
        // which may be null, then replaces the language for this error and its details.
        if (error.getElement("message") instanceof JsonObject2) {
            // the message may be an object holding its language and text
            JsonObject2 message = error.getObject("message");
            String messageLanguage = message.getNullableString("lang");
            error.putString("message", message.getString("value"));
            language = messageLanguage;
        }
        // A missing code becomes the empty string. "message" must be present as a string.
        ErrorResponse errorResponse = createErrorDetails(StringUtils.nullToEmpty(error.getNullableString("code")), getContentId(error), language, error.getString("message"),
                error.getNullableString("target"));
        JsonArray2 details = error.getNullableArray("details");
        if (details != null) {
            int detailCount = details.size();
            for (int i = 0; i < detailCount; i++) {
                JsonValue detail = details.get(i);
                if (detail instanceof JsonObject2) {
                    ErrorResponse childError = parseErrorBody((JsonObject2) detail, language);
                    errorResponse.getDetails().add(childError);
                }
            }
        }
        JsonObject2 inner = error.getNullableObject("innererror");
        if (inner != null) {
            errorResponse.setInnerDetails(inner.toString());
        }
        return errorResponse;
    }

    // Reads the ContentID annotation, by the Core vocabulary's alias first and then by its full namespace.
    private String getContentId(JsonObject2 error) {
        // Without loaded metadata no ContentID is read.
        if (!isMetadataLoaded()) {
            return null;
        }
        // Uses "Core" when the metadata declares no alias. The keys tried are then
        // "@Core.ContentID" and "@Org.OData.Core.V1.ContentID".
        String coreAlias = StringUtils.ifNull(getMetadata().getNamespaceAliases().getAlias("Org.OData.Core.V1"), "Core");
        for (int i = 1; i <= 2; i++) {
            String contentId = error.getNullableString(StringConcat.concat3("@", i == 1 ? coreAlias : "Org.OData.Core.V1", ".ContentID"));
            if (contentId != null) {
                return contentId;
            }
        }
        return null;
    }

    private DataServiceException createMessageException(String message) {
        if (getRequestSettings().shouldLogErrors()) {
            this.getLogger().logError(message);
        }
        return DataServiceException.withMessage(message);
    }

    private DataServiceException createHttpErrorWithCode(int statusCode, String message) {
        if (getRequestSettings().shouldLogErrors()) {
            this.getLogger().logError(StringUtils.nullToEmpty(message).length() == 0
                    ? StringConcat.concat4(StringConcat.concat2("Error ", IntegerFormat.format(statusCode)), " (", HttpStatus.reasonPhrase(statusCode), ")")
                    : StringConcat.concat5(StringConcat.concat2("Error ", IntegerFormat.format(statusCode)), " (", HttpStatus.reasonPhrase(statusCode), ")\n", message));
        }

        return DataServiceException.withStatus(statusCode, message);
    }

    /**
     * Marks every change set and query in the batch with the exception and the batch's current
     * index, then always throws it.
     */
    private void propagateFailure(BatchRequestBuffer batch, DataServiceException exception) {
        batch.setError(exception);
        int count = batch.size();
        for (int i = 0; i < count; ++i) {
            if (batch.isRequest(i)) {
                BatchChangeSet changeSet = batch.getRequest(i);
                changeSet.setState(batch.getCurrentIndex());
                changeSet.setError(exception);
            } else if (batch.isQuery(i)) {
                DataQuery query = batch.getQuery(i);
                // Each query gets a result with a null value that carries the exception.
                batch.setQueryResult(query, new QueryResultWrapper(query, null, batch.getCurrentIndex(), exception));
            }
        }
        throw exception;
    }

    private static ErrorResponse createServiceError(String code, String language, String message) {
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setCode(code);
        errorResponse.setLanguage(language);
        errorResponse.setMessage(message);
        return errorResponse;
    }

    /**
     * Copies the server's response values and links from source into target, recursing into
     * related entities.
     */
    private void applyResponseData(EntityValue target, EntityValue source, boolean isBatchUpdate) {
        EdmEntityType entityType = target.getEntityType();

        // copy over the structural property values
        PropertyCollection properties = entityType.getStructuralProperties();
        int count = properties.size();
        for (int i = 0; i < count; ++i) {
            Property2 p = properties.get(i);
            if (source.hasValue(p)) {
                target.setValue(p, source.getValue(p));
            }
        }

        PropertyCollection navigationProperties = entityType.getNavigationProperties();
        int navigationPropertiesCount = navigationProperties.size();
        for (int i = 0; i < navigationPropertiesCount; ++i) {
            Property2 p = navigationProperties.get(i);
            if (source.hasValue(p)) {
                if (p.isCollection()) {
                    EntityList2 targetLinks = p.getEntityList(target);
                    EntityList2 sourceLinks = p.getEntityList(source);
                    int linksUpdated = 0;

                    // with lists of equal length, entities are matched by position
                    if (isBatchUpdate && targetLinks.size() == sourceLinks.size()) {
                        int linksCount = targetLinks.size();
                        for (int j = 0; j < linksCount; ++j) {
                            EntityValue targetLink = targetLinks.get(j);
                            EntityValue sourceLink = sourceLinks.get(j);
                            this.applyResponseData(targetLink, sourceLink, isBatchUpdate);
                        }
                        linksUpdated = linksCount;
                    } else {
                        // otherwise keyed entities are matched by their keys
                        int sourceLinkCount = sourceLinks.size();
                        for (int j = 0; j < sourceLinkCount; ++j) {
                            EntityValue sourceLink = sourceLinks.get(j);
                            // Source links without a key are never matched. Each one updates at
                            // most the first target with equal keys.
                            if (sourceLink.hasKey()) {
                                int targetLinkCount = targetLinks.size();
                                for (int k = 0; k < targetLinkCount; ++k) {
                                    EntityValue targetLink = targetLinks.get(k);
                                    if (targetLink.hasKey() && EntityValue.haveEqualKeys(targetLink, sourceLink)) {
                                        applyResponseData(targetLink, sourceLink, isBatchUpdate);
                                        ++linksUpdated;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // If any target link went unmatched, or the target was empty while the source
                    // was not, the whole source list replaces the target list. Two empty lists are
                    // left alone.
                    if (linksUpdated != targetLinks.size() || targetLinks.isEmpty() && sourceLinks.isNonEmpty()) {
                        p.setEntityList(target, sourceLinks);
                    }
                } else if (target.hasValue(p) && p.getNullableEntity(target) != null) {
                    if (p.getNullableEntity(source) != null) {
                        EntityValue targetLink = p.getEntity(target);
                        EntityValue sourceLink = p.getEntity(source);
                        this.applyResponseData(targetLink, sourceLink, isBatchUpdate);
                    }
                } else {
                    target.setValue(p, source.getValue(p));
                }
            }
        }

        // copy over the links
        target.setEditLink(source.getEditLink());
        target.setReadLink(source.getReadLink());
        target.setCanonicalUrl(source.getCanonicalUrl());
        // The media link is kept when the source has none. The other three links are overwritten
        // even with null.
        if(source.getMediaLink() != null) target.setMediaLink(source.getMediaLink());

        // Media-resource fields are copied only for media entity types.
        if (entityType.isMedia()) {
            target.getMediaResource().setMediaType(source.getMediaResource().getMediaType());
            target.getMediaResource().setEditLink(source.getMediaResource().getEditLink());
            target.getMediaResource().setReadLink(source.getMediaResource().getReadLink());
            target.getMediaResource().setEntityTag(source.getMediaResource().getEntityTag());
        }
    }

    // Copies the returned property values into the entity, keeping its earlier values in its old entity;
    // returns whether any value was copied.
    private boolean mergeReturnedProperties(EntityValue entity, EntityValue returned) {
        // The modified flag is cleared before any value is copied.
        entity.setModified(false);
        StructuralType2 entityType = entity.getEntityType();
        if (entity.getOldEntity() == null) {
            entity.setOldEntity(EntityValue.ofType(entity.getEntityType()));
        }
        StructuredValue oldEntity = (EntityValue) ObjectValues.requireNonNull(entity.getOldEntity());
        PropertyCollection properties = entityType.getStructuralProperties();
        int count = properties.size();
        boolean changed = false;
        for (int i = 0; i < count; i++) {
            Property2 property = properties.get(i);
            // Keys and computed properties are never copied or recorded in the old entity.
            if (!property.isKey() && !property.isComputed()) {
                if (returned.hasValue(property)) {
                    AbstractValue value = returned.getValue(property);
                    // A returned property is removed from the old entity. A property not returned
                    // keeps its current value there.
                    oldEntity.unsetValue(property);
                    entity.setValue(property, value);
                    changed = true;
                } else if (entity.hasValue(property)) {
                    oldEntity.setValue(property, entity.getValue(property));
                }
            }
        }
        return changed;
    }

    private String getAcceptType() {
        if (this.isAtom()) {
            return MEDIATYPE_XML;
        } else {
            // A batch size limit of exactly 300 selects verbose JSON.
            return this.getBatchSizeLimit() == 300 ? MEDIATYPE_JSON_VERBOSE : MEDIATYPE_JSON;
        }
    }

    private final String getCurrentKey() {
        return KeyFormatter.toText(keyStack.get());
    }

    private final HttpExchange getPendingRequest() {
        return (HttpExchange) pendingRequests.get();
    }

    private static RequestParameters createRequestParameters(Headers2 headers, boolean online) {
        RequestParameters parameters = new RequestParameters();
        parameters.setHeaders(headers);
        parameters.setOnline(online);
        return parameters;
    }

    private static RequestParameters createCredentialRequestParameters(Headers2 headers, boolean authenticate, String userName, String password) {
        RequestParameters parameters = new RequestParameters();
        parameters.setHeaders(headers);
        parameters.setAuthenticate(authenticate);
        parameters.setUserName(userName);
        parameters.setPassword(password);
        return parameters;
    }

    private static HttpResponseStream createChangeSet(BatchProcessor processor, Metric batchMetric, Metric fetchSizeMetric, HttpExchange request, long startTime, Delegate delegate, Metric callMetric) {
        HttpResponseStream reader = new HttpResponseStream();
        reader.setProcessor(processor);
        reader.setBatchMetric(batchMetric);
        reader.setFetchSizeMetric(fetchSizeMetric);
        reader.setRequest(request);
        reader.setStartTime(startTime);
        reader.setDelegate(delegate);
        reader.setCallMetric(callMetric);
        return reader;
    }
}
