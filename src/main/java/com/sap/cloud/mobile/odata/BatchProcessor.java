package com.sap.cloud.mobile.odata;

import app.json.JsonValue;
import app.xml.NamedElementMap;
import app.xml.XmlDocument;
import app.xml.XmlElement;
import app.xml.XmlElementList;
import app.odata.csdl.CsdlContext;
import batch.Cookies;
import batch.Headers2;
import batch.HttpExchange;
import batch.OkHttpConnector;
import batch.Registry;
import com.sap.cloud.mobile.odata.core.CharBuffer2;
import com.sap.cloud.mobile.odata.core.CharSources;
import com.sap.cloud.mobile.odata.core.Logger2;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.PrefixedLogger;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.ThreadLocalHolder;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import io.file.FileUtils;
import io.file.Utf8FileReader;
import io.file.Utf8FileWriter;
import okhttp3.OkHttpClient;

public class BatchProcessor implements MetadataProvider, Toggleable
{
    // Parent logger for all instances.
    private static Logger2 defaultLogger = CharSources.charSource("sap.xs.odata.online");

    // The prefixed logger used for all logging.
    private Logger2 logger;

    private String redirectUrl;

    // Metric for loading of offline metadata.
    private Metric offlineMetadataLoadTime;

    // Metric for loading of online metadata.
    private Metric onlineMetadataLoadTime;

    // Gzip metric for fetching online metadata.
    private Metric onlineMetadataFetchGzip;

    // Size metric for fetching online metadata.
    private Metric onlineMetadataFetchSize;

    // Parse metric for online metadata.
    private Metric onlineMetadataParseTime;

    // Fetch time metric for online metadata.
    private Metric onlineMetadataFetchTime;

    // Metric for server round-trip.
    private Metric pingServerTime;

    private CsdlContext metadata;

    private boolean batchActive = false;

    /**
     * Each thread sees only the exchange it set itself.
     */
    private ThreadLocalHolder pendingRequests = new ThreadLocalHolder();

    private ThreadLocalHolder keyStack = new ThreadLocalHolder();
    private ThreadLocalHolder requestOptionsHolder = new ThreadLocalHolder();
    private ThreadLocalHolder requestHeadersHolder = new ThreadLocalHolder();
    /**
     * These two are synchronized views shared by all threads, unlike the per-thread holders above.
     */
    private Cookies commonHeaders = new Cookies().synchronizedView();
    private Headers2 headers = new Headers2().synchronizedView();

    private String serviceName = "";
    private String serviceUrl = "";
    private int defaultVersion = 0;
    private ThreadLocalHolder offlineTimestamp = new ThreadLocalHolder();
    private ThreadLocalHolder onlineTimestamp = new ThreadLocalHolder();
    private ThreadLocalHolder fetchTimestamp = new ThreadLocalHolder();
    private ValueMap3 queryState = new ValueMap3();
    private long offlineCount = 0;
    private long batchTime = 0;
    private long parseCount = 0;
    private long fetchCount = 0;

    // Holds the connector for communication with the online service.
    private RequestOptions batchState = new RequestOptions();

    private RequestSettings requestSettings = new RequestSettings();
    private boolean cacheEnabled = false;
    private boolean verbose = false;
    private boolean strictParsing = false;

    /**
     * Initialize with the given service name and URL, using the default HTTP connector.
     */
    public BatchProcessor(String name, String url)
    {
        this(name, url, new OkHttpConnector());
    }

    /**
     * Initialize with the given service name and URL, using the specified connector.
     */
    public BatchProcessor(String name, String url, Registry connector)
    {
        // One trailing slash is removed first, so the fallback name and the slash appended below
        // do not depend on how the URL ended; for example, ".../svc/" gives name "svc".
        url = StringUtils2.removeSuffix(url, "/");
        if (name.length() == 0)
        {
            // If name is empty, use the last path segment of the URL.
            name = StringUtils2.substringAfterLast(url, "/");
        }

        // Initialize service name and service URL.
        this.serviceName = name;
        // The stored service URL always ends with a slash.
        this.serviceUrl = CharBuffer2.concat2(url, "/");

        // Initialize logging context and metrics from the service name.
        this.setLogger(new PrefixedLogger(name, defaultLogger));
        this.getLogger().warn(CharBuffer2.concat2("OData framework version: ", EdmSupport.version));
        // Metric names are prefixed with the mode; for example, name "svc" gives "offline:svc" and
        // "online:svc".
        String offlineName = CharBuffer2.concat2("offline:", name);
        String onlineName = CharBuffer2.concat2("online:", name);
        this.setPingServerTime(Metric.pingServerTime(onlineName));
        this.setOfflineMetadataLoadTime(Metric.loadMetadataTime(offlineName));
        this.setOnlineMetadataLoadTime(Metric.loadMetadataTime(onlineName));
        this.setOnlineMetadataFetchGzip(Metric.fetchMetadataSizeGzip(onlineName));
        this.setOnlineMetadataFetchSize(Metric.fetchMetadataSize(onlineName));
        this.setOnlineMetadataFetchTime(Metric.fetchMetadataTime(onlineName));
        this.setOnlineMetadataParseTime(Metric.parseMetadataTime(onlineName));

        // The connector lives in the batch state, and createRegistrationService copies it from
        // there.
        this.getBatchState().setHandler(connector);
    }

    /**
     * Initialize with the given service name and URL, using the specified OkHttpClient.
     */
    public BatchProcessor(String name, String url, OkHttpClient connector)
    {
        this(name, url, new OkHttpConnector(connector));
    }

    // Write metadata to a local file, and keep the metadata change file up to date.
    private void writeMetadataFile(CsdlContext metadata, boolean onlineMetadata, String onlinePath, String onlineData, String offlineData)
    {
        if (onlineMetadata)
        {
            // Accumulate metadata changes.
            String changeFile = this.getRequestSettings().getMetadataFilePath();
            // Change tracking runs only when there is online text to compare and a change-file
            // path is configured; otherwise only the metadata file is rewritten.
            if ((onlineData.length() != 0) && (changeFile != null))
            {
                StringCollection changes = new StringCollection();
                boolean changeFilePresent = FileUtils.fileExists(changeFile);
                if (changeFilePresent)
                {
                    JsonValue json = JsonValue.parse(Utf8FileReader.readAll(changeFile));
                    changes = ListConverter2.convertList(json, e -> {return toStringValue(e);}).toCollection();
                }
                // Keys recorded earlier are merged with the keys whose definitions differ now, so
                // a type stays listed across several metadata refreshes.
                StringSequence mergedChanges = ListMerger.merge(changes, this.changedMetadataKeys(onlineData, offlineData));

                // Write change file, or delete it if changes have been cleared.
                if (mergedChanges.size() != 0)
                {
                    if (this.isDebugEnabled())
                        this.logMessage(CharBuffer2.concat2("Writing metadata changes to local file: ", changeFile));
                    Utf8FileWriter.writeAll(changeFile, mergedChanges.toString());
                }
                else if (changeFilePresent)
                {
                    if (this.isDebugEnabled())
                        this.logMessage(CharBuffer2.concat2("Deleting metadata changes from local file: ", changeFile));
                    FileUtils.deleteFile(changeFile);
                }
            }

            // Write metadata to a temporary file, then replace the metadata file with it.
            if (this.isDebugEnabled())
                this.logMessage(CharBuffer2.concat2("Writing service metadata to local file: ", onlinePath));
            // The new text goes to "<path>.new" first and only then replaces the old file by
            // delete and rename, so a failed write leaves the previous metadata file at onlinePath
            // untouched.
            String tempPath = CharBuffer2.concat2(onlinePath, ".new");
            // The file receives offlineData, not onlineData.
            Utf8FileWriter.writeAll(tempPath, offlineData);
            FileUtils.deleteFile(onlinePath);
            FileUtils.renameFile(tempPath, onlinePath);
            // The context is marked read-only only when online text was supplied; an empty
            // onlineData leaves it writable.
            metadata.setReadOnly(onlineData.length() != 0);
        }
        else if (this.isDebugEnabled())
            this.logMessage(CharBuffer2.concat2("Unchanged service metadata for local file: ", onlinePath));
    }

    // Add repeatability HTTP headers to DELETE, PATCH, POST and PUT requests.
    private void applyRepeatabilityHeaders(HttpExchange k, RequestOptions2 options)
    {
        // Set repeatability headers, if the feature is enabled
        RequestSettings settings = this.getRequestSettings();
        if (settings.isRepeatable())
        {
            GuidValue requestId = options.getRepeatabilityRequestId();
            DateTimeOffsetLiteral requestCreation = options.getRepeatabilityCreation();
            // Headers are added only when repeatability is enabled, the options carry an ID or a
            // creation time, and the method is one of the four below.
            if ((requestId != null) || (requestCreation != null))
            {
                // Operation must be DELETE, PATCH, POST or PUT
                String method = k.getMethod();
                if (StringComparisons.isEqual(method, "DELETE")
                    || StringComparisons.isEqual(method, "PATCH")
                    || StringComparisons.isEqual(method, "POST")
                    || StringComparisons.isEqual(method, "PUT"))
                {
                    GuidValue clientId = settings.getRequestGuid();
                    boolean repeat0 = settings.isRequestIdEnabled();
                    boolean repeat1 = settings.isFirstSentEnabled();
                    // When neither header style is enabled, the "Repeatability-*" style is
                    // switched on in the shared settings, so it stays on for every later request.
                    if (!repeat0 && !repeat1)
                        settings.setFirstSentEnabled(repeat1 = true);
                    if (requestId != null)
                    {
                        // Add header RequestID: <text>
                        if (repeat0)
                            k.addRequestHeader("RequestID", requestId.getCompactString());

                        // Add header Repeatability-Request-ID: <text>
                        if (repeat1)
                            k.addRequestHeader("Repeatability-Request-ID", requestId.getCanonicalString());
                    }
                    if (requestCreation != null)
                    {
                        // Add header RepeatabilityCreation: <dateTimeOffset>
                        String httpCreation = HttpDateTime.fromDateTime(requestCreation).toString();
                        // Both header styles carry the same HTTP date text built from the creation
                        // time.
                        if (repeat0)
                            k.addRequestHeader("RepeatabilityCreation", httpCreation);

                        // Add header Repeatability-First-Sent: <dateTimeOffset>
                        if (repeat1)
                            k.addRequestHeader("Repeatability-First-Sent", httpCreation);
                    }
                    // The client ID is sent only with the "Repeatability-*" style, and only when
                    // the settings hold a request GUID.
                    if ((clientId != null) && repeat1)
                    {
                        // Add header Repeatability-Client-ID: <text>
                        k.addRequestHeader("Repeatability-Client-ID", clientId.getCanonicalString());
                    }
                }
            }
        }
    }

    // Return the explicit differences between this entity value and a default-valued entity of its type.
    private EntityValue diffEntity(EntityValue value)
    {
        StructuredType entityType = value.getEntityType();
        EntityValue changeValues = EntityValue.create(entityType);
        // A fresh entity with default values is the baseline, so a property explicitly set to its
        // default is left out of the result.
        StructuredValue baseValues = EntityValue.create(entityType);
        baseValues.setDefaultValues();
        PropertyCollection properties = entityType.getPropertyCollection();
        int count = properties.size2();
        for (int i = 0; i < count; ++i)
        {
            Property2 property = properties.get(i);
            // Searchable and temporal properties are never copied into the result.
            if (!property.isSearchable() && !property.isTemporal())
            {
                // Properties without a value are skipped and stay unset in the result.
                if (value.hasValue(property))
                {
                    AbstractValue newValue = value.getOptionalValue(property);
                    AbstractValue oldValue = baseValues.getOptionalValue(property);
                    if (!DataEqualityComparer.INSTANCE.isEqual(newValue, oldValue))
                        changeValues.setProperty(property, newValue);
                }
            }
        }
        return changeValues;
    }

    private final void addPendingPath(String s)
    {
        // This stores one value per thread, replacing any earlier value rather than stacking.
        this.keyStack.set(StringValue2.ofNullable(s));
    }

    // Execute the given change set on its own, with default headers and options.
    private void addToBatch(BatchChangeSet request)
    {
        this.executeRequest(request, Headers2.EMPTY, RequestOptions2.DEFAULT);
    }

    private final void addPendingRequest(HttpExchange rq)
    {
        // This stores one exchange per thread, replacing any earlier one.
        this.pendingRequests.set(rq);
    }

    // Execute the given change set in a batch of its own, throwing its error if any.
    private void executeRequest(BatchChangeSet request, Headers2 headers, RequestOptions2 options)
    {
        BatchRequestBuffer singleBatch = new BatchRequestBuffer();
        singleBatch.addRequest(request);
        this.executeBatch(singleBatch, headers, options);
        // The change set's error is read after the batch runs and rethrown, so a failure inside
        // the batch reaches the caller.
        DataServiceException cause = request.getError();
        if (cause != null)
        {
            throw cause;
        }
    }

    private void applyEtag(EntityValue entity, String etag)
    {
        // A null etag keeps whatever etag the entity already has.
        if (etag != null)
        {
            entity.setEtag(etag);
        }
    }

    /**
     * Return the qualified names of schema types that are present in both metadata documents but
     * whose definitions differ.
     */
    private StringCollection changedMetadataKeys(String onlineData, String offlineData)
    {
        XmlDocument schemaNew = XmlDocument.parse(onlineData);
        XmlDocument schemaOld = XmlDocument.parse(offlineData);
        NamedElementMap newTypes = this.buildTypeIndex(schemaNew);
        NamedElementMap oldTypes = this.buildTypeIndex(schemaOld);

        StringCollection changedKeys = new StringCollection();
        NamedElementMap.EntryList nodes = newTypes.getEntries();
        int count = nodes.size2();
        for (int i = 0; i < count; ++i)
        {
            NamedElementMap.Entry nodeEntry = nodes.get(i);
            String key = nodeEntry.getName();
            XmlElement newSource = nodeEntry.getValue();
            XmlElement oldSource = oldTypes.findElement(key);
            // Only types present in both documents are compared; types that were added or removed
            // are never reported. The comparison uses the serialized element text, so any
            // difference in that text counts as a change.
            if (oldSource != null)
            {
                String newString = newSource.toString();
                if (StringComparisons.differs(oldSource.toString(), newString))
                {
                    changedKeys.add(key);
                }
            }
        }
        return changedKeys;
    }

    // Throw an error unless the response status is 2xx, then close the request.
    private void checkLinkResponse(HttpExchange k)
    {
        int status = k.getStatusCode();
        // Only statuses 200 through 299 pass; 1xx and 3xx are reported as errors too. closeRequest
        // runs only after the check passes.
        if ((status < 200) || (status > 299))
        {
            throw this.buildServiceError(k);
        }
        this.closeRequest(k);
    }

    // Set the label on an entity list, if one is given.
    private void setRequestValue(AbstractValue request, String keyword)
    {
        // Values that are not entity lists, and null keywords, leave the request unchanged.
        if (request instanceof EntityList2)
        {
            if (keyword != null)
            {
                EntityList2 httpQuery = (EntityList2) request;
                httpQuery.setLabel(keyword);
            }
        }
    }

    // Remove changed linked entities from this entity, recursing into entity collections.
    private void clearUnchangedProperties(StructuredValue entity)
    {
        StructuredType entityType = entity.getStructureType();
        PropertyCollection properties = entityType.getAllProperties();
        int count = properties.size2();
        for (int i = 0; i < count; ++i)
        {
            Property2 property = properties.get(i);
            if (entity.hasValue(property))
            {
                if (property.isCollection())
                {
                    // When some entities in the collection have changes, keep only the unchanged ones.
                    EntityList2 entities = property.readEntityCollection(entity);
                    // If any entity in the collection has changes, the property is replaced by a
                    // new list holding only the unchanged entities, with its data type reset to
                    // the property's type.
                    int changedCount = ValueFoldable.countMatching(entities, BatchProcessor::isChanged);
                    if (changedCount != 0)
                    {
                        entities = CollectionFilter.filter(entities, BatchProcessor::isUnchanged).setDataType(property.getEdmType());
                        entity.setProperty(property, entities);
                    }

                    // Recursion then walks the remaining entities, which is the original list when
                    // none had changes.
                    int countForEach = entities.size2();
                    for (int j = 0; j < countForEach; ++j)
                    {
                        this.clearUnchangedProperties(entities.getEntityAt(j));
                    }
                }
                else
                {
                    // A single linked entity with changes is unset entirely; an unchanged one is
                    // kept and not visited further.
                    EntityValue node = property.readEntityOrNull(entity);
                    if ((node != null) && node.hasChanges())
                    {
                        entity.unsetProperty(property);
                    }
                }
            }
        }
        // Only EntityValue instances have their link-changed flag reset.
        if (entity instanceof EntityValue)
        {
            ((EntityValue) entity).setLinkChanged(false);
        }
    }

    private final void setLogger(Logger2 logger)
    {
        this.logger = logger;
    }

    // Clear the given flags recursively for an entity and all linked entities.
    private void clearPropertyFlags(EntityValue entity, int clearFlags)
    {
        if (entity != null)
        {
            // The flags are cleared with AND NOT; for example, flags 0b0110 with clearFlags 0b0010
            // leave 0b0100. The same mask is then applied to every linked entity.
            entity.setFlags(entity.getFlags() & ~clearFlags);
            PropertyCollection properties = entity.getEntityType().getAllProperties();
            int count = properties.size2();
            for (int i = 0; i < count; ++i)
            {
                Property2 property = properties.get(i);
                if (entity.hasValue(property))
                {
                    if (property.isCollection())
                    {
                        EntityList2 entities = property.readEntityCollection(entity);
                        int countForEach = entities.size2();
                        for (int j = 0; j < countForEach; ++j)
                        {
                            this.clearPropertyFlags(entities.getEntityAt(j), clearFlags);
                        }
                    }
                    else
                    {
                        this.clearPropertyFlags(property.readEntityOrNull(entity), clearFlags);
                    }
                }
            }
        }
    }

    // Return the thread-local value, initializing it to zero.
    private final long getOfflineTimestamp()
    {
        Object timestamp = this.offlineTimestamp.get();
        if (timestamp == null)
        {
            // The first read on each thread stores 0, so every thread starts from zero.
            this.offlineTimestamp.set(timestamp = Int64Value.fromLong(0));
        }
        return Int64Value.toLong(timestamp);
    }

    // Set the name (alias, name or entity path) on the given value, depending on its kind.
    private void setValueByType(AbstractValue request, String keyword)
    {
        if (request instanceof ExpressionCollection)
        {
            ((ExpressionCollection) request).setAlias(keyword);
        }
        else if (request instanceof ValueCollection)
        {
            ((ValueCollection) request).setName(keyword);
        }
        else if (request instanceof EntityList2)
        {
            ((EntityList2) request).setEntityPath(keyword);
        }
    }

    // Clear the given persistence flags recursively for an entity and all linked entities.
    private void clearChangeFlags(EntityValue entity, int clearFlags)
    {
        if (entity != null)
        {
            // The same AND NOT masking as the flag walk, applied to the persistence flags instead.
            entity.setPersistenceFlags(entity.getPersistenceFlags() & ~clearFlags);
            PropertyCollection properties = entity.getEntityType().getAllProperties();
            int count = properties.size2();
            for (int i = 0; i < count; ++i)
            {
                Property2 property = properties.get(i);
                if (entity.hasValue(property))
                {
                    if (property.isCollection())
                    {
                        EntityList2 entities = property.readEntityCollection(entity);
                        int countForEach = entities.size2();
                        for (int j = 0; j < countForEach; ++j)
                        {
                            this.clearChangeFlags(entities.getEntityAt(j), clearFlags);
                        }
                    }
                    else
                    {
                        this.clearChangeFlags(property.readEntityOrNull(entity), clearFlags);
                    }
                }
            }
        }
    }

    // Return the thread-local value, initializing it to zero.
    private final long getOnlineTimestamp()
    {
        Object timestamp = this.onlineTimestamp.get();
        if (timestamp == null)
        {
            this.onlineTimestamp.set(timestamp = Int64Value.fromLong(0));
        }
        return Int64Value.toLong(timestamp);
    }

    // Return the configured client registration file path, or a default path derived from the service root.
    private String getClientInstanceUrl()
    {
        String localUri = this.getRequestSettings().getRegistrationPath();
        if (localUri == null)
        {
            String querySuffix = this.getServiceRoot();
            // With no configured path, a root of "svc" gives "~/ClientRegistration/svc.json"
            // before normalization.
            localUri = FileUtils.normalizePath(CharBuffer2.concat3("~/ClientRegistration/", querySuffix, ".json"));
        }
        return localUri;
    }

    // Return the thread-local value, initializing it to zero.
    private final long getFetchTimestamp()
    {
        Object timestamp = this.fetchTimestamp.get();
        if (timestamp == null)
        {
            this.fetchTimestamp.set(timestamp = Int64Value.fromLong(0));
        }
        return Int64Value.toLong(timestamp);
    }

    // Return a processor for the client registration service, configured like this one.
    private BatchProcessor createRegistrationService()
    {
        // The two-argument constructor creates its own connector, which is replaced below by this
        // processor's handler.
        BatchProcessor client = new BatchProcessor(this.getServiceRoot(), this.getServicePath());
        client.setVerbose(this.isDebugEnabled());
        client.setStrictParsing(this.isStrictParsing());
        // The helper's cache flag is taken from isBatchEnabled.
        client.setCacheEnabled(this.isBatchEnabled());
        client.getBatchState().setHandler(this.getBatchState().getHandler());

        // The registration schema is fixed, so it is given inline.
        RequestSettings settings = client.getRequestSettings();
        settings.setRegistrationName(this.getRequestSettings().getRegistrationName());
        // getRegistrationSet looks up "ClientRegistrationSet" by name, so that name must match the
        // entity set declared here.
        settings.setRegistrationSchema("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<edmx:Edmx Version=\"4.0\" xmlns:edmx=\"http://docs.oasis-open.org/odata/ns/edmx\">\n"
            + "    <edmx:DataServices>\n"
            + "        <Schema Namespace=\"helper\" xmlns=\"http://docs.oasis-open.org/odata/ns/edm\">\n"
            + "            <EntityType Name=\"ClientRegistration\">\n"
            + "                <Key>\n"
            + "                    <PropertyRef Name=\"ClientID\"/>\n"
            + "                </Key>\n"
            + "                <Property Name=\"ClientID\" Type=\"Edm.Int64\" Nullable=\"false\"/>\n"
            + "                <Property Name=\"ClientGUID\" Type=\"Edm.Guid\" Nullable=\"false\"/>\n"
            + "            </EntityType>\n"
            + "            <EntityContainer Name=\"RegistrationService\">\n"
            + "                <EntitySet Name=\"ClientRegistrationSet\" EntityType=\"helper.ClientRegistration\"/>\n"
            + "            </EntityContainer>\n"
            + "        </Schema>\n"
            + "    </edmx:DataServices>\n"
            + "</edmx:Edmx>\n");

        settings.setRegistrationEnabled(this.getRequestSettings().isRegistrationEnabled());

        // Load the registration service's metadata.
        client.loadMetadata(Headers2.EMPTY, RequestOptions2.DEFAULT);
        return client;
    }

    private final CsdlContext getMetadata2()
    {
        // Reads and writes of metadata both lock on this instance.
        synchronized (this)
        {
            return (CsdlContext) ValueRequire.requireValue(this, "_metadata", this.metadata);
        }
    }

    // Return the client registration entity set.
    private EntitySet2 getRegistrationSet()
    {
        CsdlContext schema = this.getMetadata();
        return schema.getEntitySet("ClientRegistrationSet");
    }

    private final Metric getOfflineMetadataLoadTime()
    {
        return (Metric) ValueRequire.requireValue(this, "_offlineMetadataLoadTime", this.offlineMetadataLoadTime);
    }

    private final Metric getOnlineMetadataFetchGzip()
    {
        return (Metric) ValueRequire.requireValue(this, "_onlineMetadataFetchGzip", this.onlineMetadataFetchGzip);
    }

    private final void setOfflineTimestamp(long timestamp)
    {
        this.offlineTimestamp.set(Int64Value.fromLong(timestamp));
    }

    private final Metric getOnlineMetadataFetchSize()
    {
        return (Metric) ValueRequire.requireValue(this, "_onlineMetadataFetchSize", this.onlineMetadataFetchSize);
    }

    private final void setOnlineTimestamp(long timestamp)
    {
        this.onlineTimestamp.set(Int64Value.fromLong(timestamp));
    }

    private final Metric getOnlineMetadataFetchTime()
    {
        return (Metric) ValueRequire.requireValue(this, "_onlineMetadataFetchTime", this.onlineMetadataFetchTime);
    }

    private final void setFetchTimestamp(long timestamp)
    {
        this.fetchTimestamp.set(Int64Value.fromLong(timestamp));
    }

    private final Metric getOnlineMetadataLoadTime()
    {
        return (Metric) ValueRequire.requireValue(this, "_onlineMetadataLoadTime", this.onlineMetadataLoadTime);
    }

    private final void setMetadata2(CsdlContext context)
    {
        synchronized (this)
        {
            this.metadata = context;
        }
    }

    private final Metric getOnlineMetadataParseTime()
    {
        return (Metric) ValueRequire.requireValue(this, "_onlineMetadataParseTime", this.onlineMetadataParseTime);
    }

    private final void setOfflineMetadataLoadTime(Metric metric)
    {
        this.offlineMetadataLoadTime = metric;
    }

    // Index every schema type (names ending in "Type", and TypeDefinition) by its qualified name.
    private NamedElementMap buildTypeIndex(XmlDocument schema)
    {
        NamedElementMap schemaMap = new NamedElementMap();

        XmlElementList services = schema.getRootElement().getChildElementsByName("DataServices");
        int countServices = services.size2();
        for (int i = 0; i < countServices; ++i)
        {
            XmlElementList schemas = services.getElementAt(i).getChildElementsByName("Schema");
            int countSchemas = schemas.size2();
            for (int j = 0; j < countSchemas; ++j)
            {
                XmlElement schemaNode = schemas.getElementAt(j);
                String service = schemaNode.getRequiredAttribute("Namespace");
                XmlElementList nodes = schemaNode.getChildElements();
                int count = nodes.size2();
                for (int k = 0; k < count; ++k)
                {
                    XmlElement node = nodes.getElementAt(k);
                    String role = node.getLocalName();
                    // The Name attribute is read for every child element, before the kind filter
                    // is applied.
                    String name = node.getRequiredAttribute("Name");
                    // Any local name ending in "Type" qualifies, plus TypeDefinition, keyed as
                    // "Namespace.Name"; for example, Name "Order" in namespace "demo" gives
                    // "demo.Order".
                    if ((StringUtils2.endsWith(role, "Type"))
                        || StringComparisons.isEqual(role, "TypeDefinition"))
                    {
                        schemaMap.putElement(CharBuffer2.concat3(service, ".", name), node);
                    }
                }
            }
        }
        return schemaMap;
    }

    private final Metric getPingServerTime()
    {
        return (Metric) ValueRequire.requireValue(this, "_pingServerTime", this.pingServerTime);
    }

    private final void setOnlineMetadataFetchGzip(Metric zip)
    {
        this.onlineMetadataFetchGzip = zip;
    }

    // Return the thread-local cookies, creating them if needed.
    private final Cookies getCommonHeadersHolder()
    {
        // The per-thread cookies are kept in the requestOptionsHolder slot.
        Object headers = this.requestOptionsHolder.get();
        if (headers == null)
        {
            this.requestOptionsHolder.set(headers = new Cookies());
        }
        return (Cookies) ObjectValues.requireNonNull(headers);
    }

    private final void setOnlineMetadataFetchSize(Metric size)
    {
        this.onlineMetadataFetchSize = size;
    }

    // Return the thread-local request headers, creating them if needed.
    private final Headers2 getRequestHeadersHolder()
    {
        Object headers = this.requestHeadersHolder.get();
        if (headers == null)
        {
            this.requestHeadersHolder.set(headers = new Headers2());
        }
        return (Headers2) ObjectValues.requireNonNull(headers);
    }

    private final void setOnlineMetadataFetchTime(Metric time)
    {
        this.onlineMetadataFetchTime = time;
    }

    private final void setOnlineMetadataLoadTime(Metric metric)
    {
        this.onlineMetadataLoadTime = metric;
    }

    private static Boolean isChanged(EntityValue entity)
    {
        return entity.hasChanges();
    }

    private final void setOnlineMetadataParseTime(Metric metric)
    {
        this.onlineMetadataParseTime = metric;
    }

    private static Boolean isUnchanged(EntityValue entity)
    {
        return !entity.hasChanges();
    }

    private final void setPingServerTime(Metric time)
    {
        this.pingServerTime = time;
    }

    private static Boolean isSameType(StreamInfo entity, Property2 metadata)
    {
        // Matches by comparing the property path with the stream property's path.
        return StringComparisons.isEqual(metadata.getPath(), entity.getStreamProperty()
            .getPath());
    }
}
