/*
 * Serves the service clients' calls against an online OData service over HTTP: it loads and caches
 * the CSDL metadata, runs queries and function calls, creates, updates and deletes entities, links
 * and streams, and sends deferred or auto-batched work as multipart $batch requests. A direct
 * request is built by createBatchRequest, sent by executeRequest (headers, CSRF retry, metadata
 * redirects), turned into an exception by buildServiceError on failure and released by
 * closeRequest. Per-thread holders carry the open request, byte counts and fetch time, which
 * executeQuery and createMetadataFetch reset and then record as metrics. Batch parts come from
 * running the same write methods in capture mode and copying the captured exchange into a part.
 */
package com.sap.cloud.mobile.odata;

import app.json.JsonValue;
import app.xml.NamedElementMap;
import app.xml.XmlDocument;
import app.xml.XmlElement;
import app.xml.XmlElementList;
import app.odata.csdl.CsdlContext;
import batch.Cookies;
import batch.Headers;
import batch.HttpExchange;
import batch.OkHttpConnector;
import batch.Registry;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.CharSources;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.PrefixedLogger;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ThreadLocalHolder;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import io.file.FileUtils;
import io.file.Utf8FileReader;
import io.file.Utf8FileWriter;
import okhttp3.OkHttpClient;
import com.sap.cloud.mobile.odata.atom.AtomFormat;
import app.odata.csdl.MetadataComparer;
import app.odata.csdl.NamespaceResolver;
import app.odata.csdl.ODataServiceBuilder;
import batch.HttpStatusText;
import com.sap.cloud.mobile.odata.http.RequestParameters;
import batch.Url;
import app.json.JsonArray;
import app.json.JsonObject;
import app.json.JsonObjectCast;
import app.json.JsonStringCast;
import app.json.JsonString;
import app.json.JsonValueConverter;
import app.json.JsonFormatter;
import app.xml.XmlSerializer;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringConcat;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import batch.BatchPart;
import app.odata.csdl.CsdlItem;
import app.xml.QName;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.MutableInt;
import com.sap.cloud.mobile.odata.core.NullableInts;
import com.sap.cloud.mobile.odata.core.NumberParser;
import batch.MultipartReader;
import batch.ContentTypeUtil;
import batch.MultipartWriter;
import com.sap.cloud.mobile.odata.core.ByteArrayChecks;
import com.sap.cloud.mobile.odata.core.ByteBuilder;
import com.sap.cloud.mobile.odata.core.Utf8Codec;
import com.sap.cloud.mobile.odata.core.XsdValues;
import com.sap.cloud.mobile.odata.support.ProviderSupport;
import app.odata.EntitySetDefaults;
import com.sap.cloud.mobile.odata.core.TraceLogger;
import com.sap.cloud.mobile.odata.core.UntypedList;
import java.net.HttpURLConnection;

/**
 * As the toggle, isEnabled and setEnabled work on client registration: the state is the presence
 * of a local registration file, and turning it off also deletes the matching registration entities
 * on the server.
 */
public class BatchProcessor implements MetadataProvider, Toggleable, DataServiceProvider
{

    // Parent logger for all instances.
    private static Logger defaultLogger = CharSources.charSource("sap.xs.odata.online");

    // The prefixed logger used for all logging.
    private Logger logger;

    /**
     * Service root taken from a "$metadata" redirect in executeRequest or from a session redirect
     * found by pingServer; while it is non-null, getServiceUrl returns it instead of serviceUrl,
     * so every later request goes to the new root.
     */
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

    // Metric for next links followed to load the remaining pages of a collection.
    private Metric nextLinkCount;

    /**
     * Current CSDL model, written by setMetadata2 and read by getMetadata2, both under the
     * instance lock; getMetadata loads it first when it is still unset.
     */
    private CsdlContext metadata;

    /**
     * Set to true by setMetadata and read by isMetadataLoaded; it is the flag that ensureLoaded
     * and loadMetadata check before loading metadata.
     */
    private boolean batchActive = false;

    /**
     * The open request of the current thread: executeRequest stores it and closeRequest clears it,
     * and a request still stored when the next one starts is closed with a warning.
     */
    private ThreadLocalHolder pendingRequests = new ThreadLocalHolder();

    /**
     * Per-thread value read by getCurrentKey for the unclosed-request warning; executeRequest
     * resets it for each new request through addPendingPath(null).
     */
    private ThreadLocalHolder keyStack = new ThreadLocalHolder();
    /**
     * Per-thread Cookies, created on first use by getCommonHeadersHolder and returned by
     * getCookies; applyResponseHeaders writes response cookies into it, and addCookies sends it
     * after the common cookies.
     */
    private ThreadLocalHolder requestOptionsHolder = new ThreadLocalHolder();
    /**
     * Per-thread Headers returned by getHeaders; copyHeaders adds them to every request before the
     * shared and the caller's headers.
     */
    private ThreadLocalHolder requestHeadersHolder = new ThreadLocalHolder();
    /**
     * Headers shared by all threads, wrapped in a synchronized view; addHeaders copies them into
     * each request through addCommonHeaders.
     */
    private Headers commonHeaders = new Headers().synchronizedView();
    /**
     * Shared headers returned by getRequestHeaders; they hold the CSRF token that
     * handleResponseHeaders captures and fetchCsrfToken manages, and copyHeaders sends them with
     * every request.
     */
    private Headers headers = new Headers().synchronizedView();

    /**
     * Set once in the constructor, from the name argument or, when that is empty, from the last
     * path segment of the URL.
     */
    private String serviceName = "";
    /**
     * Set once in the constructor and ending with a slash, so relative paths such as "$metadata"
     * or an entity set path can be appended by plain concatenation.
     */
    private String serviceUrl = "";
    /**
     * Taken from the metadata in setMetadata; getODataVersion falls back to it when the settings
     * give version 0, and createMetadataFetch swaps it briefly around addHeaders.
     */
    private int defaultVersion = 0;
    /**
     * Per-thread running total of bytes received in the current call; the fetch methods add to it
     * in their finally blocks and it feeds the gzip metrics.
     */
    private ThreadLocalHolder offlineTimestamp = new ThreadLocalHolder();
    /**
     * Per-thread running total of bytes sent in the current call; it feeds the query size, method
     * result bytes and metadata size metrics.
     */
    private ThreadLocalHolder onlineTimestamp = new ThreadLocalHolder();
    /**
     * Per-thread running total, in microseconds, of time spent on transport in the current call;
     * createMetadataFetch subtracts it from the total time to get parse time.
     */
    private ThreadLocalHolder fetchTimestamp = new ThreadLocalHolder();
    private EntitySetMap queryState = new EntitySetMap();
    private long offlineCount = 0;
    private long batchTime = 0;
    private long parseCount = 0;
    private long fetchCount = 0;

    // Holds the connector for communication with the online service.
    private RequestOptions batchState = new RequestOptions();

    /**
     * Read by isBatchEnabled under the instance lock: when true, error bodies are pretty-printed,
     * requests are configured for logging in createBatchRequest, and batch parts may be logged.
     */
    private boolean cacheEnabled = false;
    private boolean verbose = false;
    private boolean strictParsing = false;

    // The service client's initializer, run again whenever metadata is set (see i).
    private Runnable initializer;

    /**
     * Initialize with the given service name and URL, using the default HTTP connector.
     */
    public BatchProcessor(String name, String url)
    {
        // The default connector is a fresh OkHttpConnector, passed on to the main constructor as
        // the Registry.
        this(name, url, new OkHttpConnector());
    }

    /**
     * Initialize with the given service name and URL, using the specified connector.
     */
    public BatchProcessor(String name, String url, Registry connector)
    {
        // The trailing slash is removed first so that the name fallback below takes the real last
        // segment: a URL ending in "/svc/" gives the service name "svc".
        url = StringFunctions.removeSuffix(url, "/");
        // An empty name is the only case where the name is derived; any other name is kept as
        // given.
        if (name.length() == 0)
        {
            // If name is empty, use the last path segment of the URL.
            name = StringFunctions.substringAfterLast(url, "/");
        }

        // Initialize service name and service URL.
        this.serviceName = name;
        // The slash is added back, so the stored URL ends in "/" whether or not the caller gave
        // one.
        this.serviceUrl = CharBufferBase.concat2(url, "/");

        // Initialize logging context and metrics from the service name.
        this.setLogger(new PrefixedLogger(name, defaultLogger));
        this.getLogger().warn(CharBufferBase.concat2("OData framework version: ", FrameworkVersion.version));
        // Metric names use the "offline:" and "online:" prefixes with the service name, the same
        // prefixes that the per-request metrics elsewhere in this class are built with.
        String offlineName = CharBufferBase.concat2("offline:", name);
        String onlineName = CharBufferBase.concat2("online:", name);
        this.setPingServerTime(Metric.pingServerTime(onlineName));
        this.setOfflineMetadataLoadTime(Metric.loadMetadataTime(offlineName));
        this.setOnlineMetadataLoadTime(Metric.loadMetadataTime(onlineName));
        this.setOnlineMetadataFetchGzip(Metric.fetchMetadataSizeGzip(onlineName));
        this.setOnlineMetadataFetchSize(Metric.fetchMetadataSize(onlineName));
        this.setOnlineMetadataFetchTime(Metric.fetchMetadataTime(onlineName));
        this.setOnlineMetadataParseTime(Metric.parseMetadataTime(onlineName));
        // The next-link counter is a plain metric named "online:<name>/nextLinkCount", recorded
        // once per extra page in expandNavigation.
        this.setNextLinkCount(Metric.create(CharBufferBase.concat2(onlineName, "/nextLinkCount")));

        // The connector is kept on the batch state; executeRequest, closeRequest and
        // processBatchRequest all read it back from there.
        this.getBatchState().setHandler(connector);
    }

    /**
     * Initialize with the given service name and URL, using the specified OkHttpClient.
     */
    public BatchProcessor(String name, String url, OkHttpClient connector)
    {
        // An OkHttpClient supplied by the caller is wrapped in an OkHttpConnector, so its settings
        // are used for every request.
        this(name, url, new OkHttpConnector(connector));
    }

    // The provider as the service clients call it (DataServiceProvider: DataService runs queries and creates entities,
    // lc hands over metadata, parse options and the service's initializer).

    public CsdlContext c() {
        // Goes through getMetadata, so the first call loads metadata if none is set yet.
        return getMetadata();
    }

    /**
     * Replaces the metadata through setMetadata, which also reads capability annotations and runs
     * the stored initializer again.
     */
    public void h(CsdlContext metadata) {
        setMetadata(metadata);
    }

    /**
     * The options become the settings flags; buildRequest ORs them into the CSDL parse flags and
     * createQueryWithPageSize into each query context.
     */
    public void g(int options) {
        getRequestSettings().setFlags(options);
    }

    /**
     * Stored so that setMetadata runs it after every later metadata change.
     */
    public void i(Runnable initializer) {
        this.initializer = initializer;
        // Run at once when metadata is already loaded, so the initializer runs whether it is given
        // before or after the metadata.
        if (isMetadataLoaded()) {
            initializer.run();
        }
    }

    /**
     * Delegates to executeQuery, which may route the query through a one-query batch.
     */
    public QueryResult N(DataQuery query, Headers headers, ld options) {
        return executeQuery(query, headers, options);
    }

    /**
     * Delegates to executeUpdate, which POSTs the entity as a new one.
     */
    public void W(EntityValue entity, Headers headers, ld options) {
        executeUpdate(entity, headers, options);
    }

    // Write metadata to a local file, and keep the metadata change file up to date.
    private void writeMetadataFile(CsdlContext metadata, boolean onlineMetadata, String onlinePath, String onlineData, String offlineData)
    {
        // buildRequest passes onlineMetadata true when the new text differs from the file;
        // onlineData is then the earlier file content (empty when there was no file) and
        // offlineData the new text that is written below.
        if (onlineMetadata)
        {
            // Accumulate metadata changes.
            String changeFile = this.getRequestSettings().getMetadataFilePath();
            // Changes are tracked only when there was earlier content to compare against and the
            // settings give a change file path.
            if ((onlineData.length() != 0) && (changeFile != null))
            {
                StringList changes = new StringList();
                // Whether the change file existed decides below whether an empty merged list
                // deletes it.
                boolean changeFilePresent = FileUtils.fileExists(changeFile);
                if (changeFilePresent)
                {
                    // The change file holds a JSON array whose elements are read as strings
                    // through toStringValue.
                    JsonValue json = JsonValue.parse(Utf8FileReader.readAll(changeFile));
                    changes = JsonArrayConverter.convertList(JsonValue.toArray(json), e -> {return toStringValue(e);});
                }
                // The earlier list is merged with the names of schema types whose XML differs
                // between the two texts (see changedMetadataKeys).
                StringList mergedChanges = ListMerger.merge(changes, this.changedMetadataKeys(onlineData, offlineData));

                // Write change file, or delete it if changes have been cleared.
                if (mergedChanges.d0() != 0)
                {
                    if (this.isTraceRequests())
                        this.logMessage(CharBufferBase.concat2("Writing metadata changes to local file: ", changeFile));
                    // A non-empty merged list replaces the change file's content.
                    Utf8FileWriter.writeAll(changeFile, mergedChanges.toString());
                }
                else if (changeFilePresent)
                {
                    if (this.isTraceRequests())
                        this.logMessage(CharBufferBase.concat2("Deleting metadata changes from local file: ", changeFile));
                    // An empty merged list removes a change file that existed, so no stale change
                    // names remain.
                    FileUtils.deleteFile(changeFile);
                }
            }

            // Write metadata to a temporary file, then replace the metadata file with it.
            if (this.isTraceRequests())
                this.logMessage(CharBufferBase.concat2("Writing service metadata to local file: ", onlinePath));
            // The new text goes to a ".new" sibling first and is renamed over the metadata file
            // only after it is fully written.
            String tempPath = CharBufferBase.concat2(onlinePath, ".new");
            Utf8FileWriter.writeAll(tempPath, offlineData);
            FileUtils.deleteFile(onlinePath);
            FileUtils.renameFile(tempPath, onlinePath);
            // Metadata is marked read-only when there was earlier content, that is when an
            // existing file was replaced rather than first created.
            metadata.setReadOnly(onlineData.length() != 0);
        }
        else if (this.isTraceRequests())
            this.logMessage(CharBufferBase.concat2("Unchanged service metadata for local file: ", onlinePath));
    }

    // Add repeatability HTTP headers to DELETE, PATCH, POST and PUT requests.
    private void applyRepeatabilityHeaders(HttpExchange k, ld options)
    {
        // Set repeatability headers, if the feature is enabled
        ServiceSettings settings = this.getRequestSettings();
        // Nothing is added unless repeatability is enabled in the settings and the options carry a
        // request id or a creation time.
        if (settings.isRepeatable())
        {
            GuidValue requestId = options.t();
            GlobalDateTime requestCreation = options.s();
            if ((requestId != null) || (requestCreation != null))
            {
                // Operation must be DELETE, PATCH, POST or PUT
                String method = k.getMethod();
                // Only DELETE, PATCH, POST and PUT get these headers; other methods pass through
                // unchanged.
                if (StringComparisons.isEqual(method, "DELETE")
                    || StringComparisons.isEqual(method, "PATCH")
                    || StringComparisons.isEqual(method, "POST")
                    || StringComparisons.isEqual(method, "PUT"))
                {
                    // repeat0 selects the RequestID/RepeatabilityCreation header names and repeat1
                    // the Repeatability-* names; both can be on at once.
                    GuidValue clientId = settings.getRequestGuid();
                    boolean repeat0 = settings.isRequestIdEnabled();
                    boolean repeat1 = settings.isFirstSentEnabled();
                    // When neither style is enabled, the Repeatability-* style is switched on in
                    // the settings themselves, so later requests also use it.
                    if (!repeat0 && !repeat1)
                        settings.setFirstSentEnabled(repeat1 = true);
                    // The request id is sent under each enabled style's header name.
                    if (requestId != null)
                    {
                        // Add header RequestID: <text>
                        if (repeat0)
                            k.addRequestHeader("RequestID", requestId.h0());

                        // Add header Repeatability-Request-ID: <text>
                        if (repeat1)
                            k.addRequestHeader("Repeatability-Request-ID", requestId.toString());
                    }
                    // One HTTP-date text from HttpDateTime is used for both creation headers, e.g.
                    // the same value under RepeatabilityCreation and Repeatability-First-Sent.
                    if (requestCreation != null)
                    {
                        // Add header RepeatabilityCreation: <dateTimeOffset>
                        String httpCreation = HttpDateTime.fromDateTime(requestCreation).toString();
                        if (repeat0)
                            k.addRequestHeader("RepeatabilityCreation", httpCreation);

                        // Add header Repeatability-First-Sent: <dateTimeOffset>
                        if (repeat1)
                            k.addRequestHeader("Repeatability-First-Sent", httpCreation);
                    }
                    // The client id header exists only in the Repeatability-* style, so it is
                    // skipped when only repeat0 is on.
                    if ((clientId != null) && repeat1)
                    {
                        // Add header Repeatability-Client-ID: <text>
                        k.addRequestHeader("Repeatability-Client-ID", clientId.toString());
                    }
                }
            }
        }
    }

    // Return the explicit differences between this entity value and a default-valued entity of its type.
    private EntityValue diffEntity(EntityValue value)
    {
        // Two fresh instances of the entity's type are made: one collects the differences, the
        // other, prepared with F0(true, true), holds the values compared against.
        EntityType entityType = value.p1();
        EntityValue changeValues = EntityValue.g2(entityType);
        StructureBase baseValues = EntityValue.g2(entityType);
        baseValues.F0(true, true);
        fc properties = entityType.Z();
        // Every property of the type is checked, except those rejected by t1() or w1() below.
        int count = properties.d0();
        for (int i = 0; i < count; ++i)
        {
            Property property = properties.q0(i);
            if (!property.t1() && !property.w1())
            {
                // Only properties that pass w0 on the input entity are compared, and a value is
                // copied when DataValueEqualityComparer finds it unequal to the prepared
                // instance's value.
                if (value.w0(property))
                {
                    DataValue newValue = value.n0(property);
                    DataValue oldValue = baseValues.n0(property);
                    if (!DataValueEqualityComparer.b.a(newValue, oldValue))
                        changeValues.L0(property, newValue);
                }
            }
        }
        // createMedia and addChangeSetEntity take this result before a create and later give it to
        // mergeReturnedProperties, whose result decides whether a follow-up update is sent.
        return changeValues;
    }

    private final void addPendingPath(String s)
    {
        // Stores the given text as this thread's key; getCurrentKey reads it back for the
        // unclosed-request warning.
        this.keyStack.set(ze.e0(s));
    }

    // Execute the given change set on its own, with default headers and options.
    private void addToBatch(BatchChangeSet request)
    {
        // The batch is sent with empty headers and default options; each change inside keeps the
        // headers and options it was added with, which writeBatchParts reads per change.
        this.executeRequest(request, Headers.EMPTY, ld.v);
    }

    private final void addPendingRequest(HttpExchange rq)
    {
        // Passing null clears this thread's open request, which closeRequest does in its finally
        // block.
        this.pendingRequests.set(rq);
    }

    // Execute the given change set in a batch of its own, throwing its error if any.
    private void executeRequest(BatchChangeSet request, Headers headers, ld options)
    {
        // A new one-entry batch, so the change set is sent as its own $batch request.
        BatchRequestBuffer singleBatch = new BatchRequestBuffer();
        singleBatch.addRequest(request);
        // executeBatch records failures reported in a change set's response part on the change set
        // rather than throwing them (see processChangeSetResponse).
        this.executeBatch(singleBatch, headers, options);
        // The recorded error is read back and thrown, so a single deferred operation fails like a
        // direct one.
        DataServiceException cause = request.getError();
        if (cause != null)
        {
            throw cause;
        }
    }

    private void applyEtag(EntityValue entity, String etag)
    {
        // A null value leaves the entity's current value untouched; executeUpdate and createMedia
        // pass the OData-EntityId response header here.
        if (etag != null)
        {
            entity.z2(etag);
        }
    }

    /**
     * Return the qualified names of schema types that are present in both metadata documents but
     * whose definitions differ.
     */
    private StringList changedMetadataKeys(String onlineData, String offlineData)
    {
        // Both texts are parsed in full and each is indexed by buildTypeIndex under qualified type
        // names.
        XmlDocument schemaNew = XmlDocument.parse(onlineData);
        XmlDocument schemaOld = XmlDocument.parse(offlineData);
        NamedElementMap newTypes = this.buildTypeIndex(schemaNew);
        NamedElementMap oldTypes = this.buildTypeIndex(schemaOld);

        StringList changedKeys = new StringList();
        NamedElementMap.EntryList nodes = newTypes.getEntries();
        int count = nodes.d0();
        for (int i = 0; i < count; ++i)
        {
            NamedElementMap.Entry nodeEntry = nodes.get(i);
            String key = nodeEntry.getName();
            XmlElement newSource = nodeEntry.getValue();
            XmlElement oldSource = oldTypes.findElement(key);
            if (oldSource != null)
            {
                // Types are compared by their serialized XML text, so any textual difference in
                // the element, including child order, counts as a change.
                String newString = newSource.toString();
                if (StringComparisons.differs(oldSource.toString(), newString))
                {
                    changedKeys.m0(key);
                }
            }
        }
        return changedKeys;
    }

    // Throw an error unless the response status is 2xx, then close the request.
    private void checkLinkResponse(HttpExchange k)
    {
        // Used after link creation, update and deletion, where no response body is read.
        int status = k.getStatusCode();
        if ((status < 200) || (status > 299))
        {
            // buildServiceError reads the body and closes the request itself before the exception
            // is thrown.
            throw this.buildServiceError(k);
        }
        this.closeRequest(k);
    }

    // Set the delta link on an entity list, if one is given.
    private void setRequestValue(DataValue request, String keyword)
    {
        // Only entity lists carry this value; other kinds of values are ignored.
        if (request instanceof EntityValueList)
        {
            // A null value is ignored, so a later page without one does not clear a value taken
            // from an earlier page.
            if (keyword != null)
            {
                EntityValueList httpQuery = (EntityValueList) request;
                httpQuery.P0(keyword);
            }
        }
    }

    // Remove changed linked entities from this entity, recursing into entity collections.
    private void clearUnchangedProperties(StructureBase entity)
    {
        // Called by executeUpdate after a successful create and before clearChangeFlags, so only
        // unchanged linked entities stay on the created entity.
        StructureType entityType = entity.r0();
        fc properties = entityType.Z();
        int count = properties.d0();
        for (int i = 0; i < count; ++i)
        {
            Property property = properties.q0(i);
            if (entity.w0(property))
            {
                // Collection-valued navigation properties are handled here; single links in the
                // else branch.
                if (property.m1())
                {
                    // When some entities in the collection have changes, keep only the unchanged ones.
                    EntityValueList entities = property.D0(entity);
                    // isChanged is passed as a method reference and counts entities whose M1 test
                    // is true.
                    int changedCount = CollectionCounter.countMatching(entities, BatchProcessor::isChanged);
                    // The list is filtered only when at least one changed entity exists; otherwise
                    // it is left as it is.
                    if (changedCount != 0)
                    {
                        // The filtered list keeps only entities for which isUnchanged is true and
                        // is stored back on the property.
                        entities = CollectionFilter.filter(entities, BatchProcessor::isUnchanged).a1(property.g1());
                        entity.L0(property, entities);
                    }

                    // Recursion then runs over the kept entities only, e.g. a list of three with
                    // one changed recurses into the other two.
                    int countForEach = entities.d0();
                    for (int j = 0; j < countForEach; ++j)
                    {
                        this.clearUnchangedProperties(entities.C0(j));
                    }
                }
                else
                {
                    // A single linked entity whose M1 test is true is unset from the property.
                    EntityValue node = property.O0(entity);
                    if ((node != null) && node.M1())
                    {
                        entity.unsetValue(property);
                    }
                }
            }
        }
        // Only entities carry the link-changed flag; complex structures reached here keep none.
        if (entity instanceof EntityValue)
        {
            ((EntityValue) entity).setLinkChanged(false);
        }
    }

    private final void setLogger(Logger logger)
    {
        this.logger = logger;
    }

    // Clear the given flags recursively for an entity and all linked entities.
    private void clearPropertyFlags(EntityValue entity, int clearFlags)
    {
        // A null entity ends the recursion, as happens for empty single links.
        if (entity != null)
        {
            // Only the given bits are cleared, e.g. flags 0x5 with clearFlags 0x1 give 0x4;
            // executeUpdate and updateEntity pass Integer.MAX_VALUE, which leaves only the sign
            // bit.
            entity.m2(entity.g1() & ~clearFlags);
            fc properties = entity.p1().Z();
            int count = properties.d0();
            for (int i = 0; i < count; ++i)
            {
                Property property = properties.q0(i);
                if (entity.w0(property))
                {
                    // Collections recurse into each element, single links into the one target.
                    if (property.m1())
                    {
                        EntityValueList entities = property.D0(entity);
                        int countForEach = entities.d0();
                        for (int j = 0; j < countForEach; ++j)
                        {
                            this.clearPropertyFlags(entities.C0(j), clearFlags);
                        }
                    }
                    else
                    {
                        this.clearPropertyFlags(property.O0(entity), clearFlags);
                    }
                }
            }
        }
    }

    // Return the thread-local value, initializing it to zero.
    private final long getOfflineTimestamp()
    {
        // Each thread starts from zero the first time it reads the value, so no thread sees
        // another thread's count.
        Object timestamp = this.offlineTimestamp.get();
        if (timestamp == null)
        {
            this.offlineTimestamp.set(timestamp = LongValue.d0(0));
        }
        return LongValue.g0(timestamp);
    }

    // Set the next link on the given value, depending on its kind.
    private void setValueByType(DataValue request, String keyword)
    {
        // Each list kind keeps the value in its own field; other values are ignored.
        if (request instanceof DataValueList)
        {
            ((DataValueList) request).x0(keyword);
        }
        else if (request instanceof ComplexValueList)
        {
            ((ComplexValueList) request).v0(keyword);
        }
        else if (request instanceof EntityValueList)
        {
            ((EntityValueList) request).O0(keyword);
        }
    }

    // Return the next link that setValueByType sets, or null for other values.
    private String getErrorText(DataValue request)
    {
        // expandNavigation keeps fetching pages while this returns a non-null value.
        if (request instanceof DataValueList)
        {
            return ((DataValueList) request).r0();
        }
        else if (request instanceof ComplexValueList)
        {
            return ((ComplexValueList) request).u0();
        }
        else if (request instanceof EntityValueList)
        {
            return ((EntityValueList) request).B0();
        }
        return null;
    }

    // Return the delta link that setRequestValue sets, or null for values that are not entity lists.
    private String getKeyPredicate(DataValue request)
    {
        // expandNavigation copies this value from each newly loaded page onto the combined list.
        return request instanceof EntityValueList ? ((EntityValueList) request).E0() : null;
    }

    // Clear the given persistence flags recursively for an entity and all linked entities.
    private void clearChangeFlags(EntityValue entity, int clearFlags)
    {
        // Same walk as clearPropertyFlags but on the other set of bits; executeUpdate and
        // createMedia call it with 1, so e.g. 0x3 becomes 0x2.
        if (entity != null)
        {
            // The bits are cleared before recursion, so shared entities are handled as each is
            // reached.
            entity.V2(entity.G1() & ~clearFlags);
            fc properties = entity.p1().Z();
            int count = properties.d0();
            for (int i = 0; i < count; ++i)
            {
                Property property = properties.q0(i);
                if (entity.w0(property))
                {
                    if (property.m1())
                    {
                        EntityValueList entities = property.D0(entity);
                        int countForEach = entities.d0();
                        for (int j = 0; j < countForEach; ++j)
                        {
                            this.clearChangeFlags(entities.C0(j), clearFlags);
                        }
                    }
                    else
                    {
                        this.clearChangeFlags(property.O0(entity), clearFlags);
                    }
                }
            }
        }
    }

    // Return the thread-local value, initializing it to zero.
    private final long getOnlineTimestamp()
    {
        // Like the other counters, the first read on a thread stores zero.
        Object timestamp = this.onlineTimestamp.get();
        if (timestamp == null)
        {
            this.onlineTimestamp.set(timestamp = LongValue.d0(0));
        }
        return LongValue.g0(timestamp);
    }

    // Return the configured client registration file path, or a default path derived from the service root.
    private String getClientInstanceUrl()
    {
        // A registration path from the settings takes precedence over the derived one.
        String localUri = this.getRequestSettings().getRegistrationPath();
        if (localUri == null)
        {
            String querySuffix = this.getServiceName();
            // For a service named "svc" this gives "~/ClientRegistration/svc.json" before
            // FileUtils.normalizePath is applied.
            localUri = FileUtils.normalizePath(CharBufferBase.concat3("~/ClientRegistration/", querySuffix, ".json"));
        }
        return localUri;
    }

    // Return the JSON parse time added up by setResponseStart.
    final long getResponseTime()
    {
        return this.responseStart;
    }

    // Return the XML (Atom) parse time added up by setStartTime.
    final long getBatchTime()
    {
        return this.startTime;
    }

    // Return the thread-local value, initializing it to zero.
    private final long getFetchTimestamp()
    {
        Object timestamp = this.fetchTimestamp.get();
        if (timestamp == null)
        {
            this.fetchTimestamp.set(timestamp = LongValue.d0(0));
        }
        return LongValue.g0(timestamp);
    }

    // Return a processor for the client registration service, configured like this one.
    private BatchProcessor createRegistrationService()
    {
        // A second processor on the same name and URL that shares this one's connector but has its
        // own settings, headers and cookies.
        BatchProcessor client = new BatchProcessor(this.getServiceName(), this.getServiceUrl());
        client.setTraceRequests(this.isTraceRequests());
        client.setStrictParsing(this.isStrictParsing());
        // Copies isBatchEnabled into the flag behind isBatchEnabled, so both processors format
        // errors and log batch parts alike.
        client.setCacheEnabled(this.isBatchEnabled());
        // The connector object is handed over, so both processors send through the same transport.
        client.getBatchState().setHandler(this.getBatchState().getHandler());

        // The registration schema is fixed, so it is given inline.
        ServiceSettings settings = client.getRequestSettings();
        // The registration name is copied so the new processor addresses the same registration
        // service.
        settings.setRegistrationName(this.getRequestSettings().getRegistrationName());
        // Because metadata text is given, createMetadataFetch on the new processor parses this
        // text and sends no metadata request.
        settings.setMetadataText("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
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

        // The registration setting is copied before metadata loads, so the helper behaves as this
        // processor would.
        settings.setRegistrationEnabled(this.getRequestSettings().isRegistrationEnabled());

        // Load the registration service's metadata.
        client.loadMetadata(Headers.EMPTY, ld.v);
        // The returned processor already has metadata, so setEnabled and setHandler can call it
        // and take the branch for loaded metadata.
        return client;
    }

    /**
     * Unlike getMetadata this does not load; the field is returned under the lock, checked by
     * ValueRequire.
     */
    private final CsdlContext getMetadata2()
    {
        synchronized (this)
        {
            return (CsdlContext) ValueRequire.requireValue(this, "_metadata", this.metadata);
        }
    }

    // Return the client registration entity set.
    private EntitySet getRegistrationSet()
    {
        // Looked up by name in whatever metadata this processor holds; the inline schema in
        // createRegistrationService defines this set.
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
        this.offlineTimestamp.set(LongValue.d0(timestamp));
    }

    private final Metric getOnlineMetadataFetchSize()
    {
        return (Metric) ValueRequire.requireValue(this, "_onlineMetadataFetchSize", this.onlineMetadataFetchSize);
    }

    private final void setOnlineTimestamp(long timestamp)
    {
        this.onlineTimestamp.set(LongValue.d0(timestamp));
    }

    private final Metric getOnlineMetadataFetchTime()
    {
        return (Metric) ValueRequire.requireValue(this, "_onlineMetadataFetchTime", this.onlineMetadataFetchTime);
    }

    private final void setFetchTimestamp(long timestamp)
    {
        this.fetchTimestamp.set(LongValue.d0(timestamp));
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
        // Each schema type element is stored under its qualified name in the returned map.
        NamedElementMap schemaMap = new NamedElementMap();

        // Walks root, then DataServices, then Schema, then each Schema's child elements.
        XmlElementList services = schema.getRootElement().getChildElementsByName("DataServices");
        int countServices = services.d0();
        for (int i = 0; i < countServices; ++i)
        {
            XmlElementList schemas = services.getElementAt(i).getChildElementsByName("Schema");
            int countSchemas = schemas.d0();
            for (int j = 0; j < countSchemas; ++j)
            {
                XmlElement schemaNode = schemas.getElementAt(j);
                String service = schemaNode.getRequiredAttribute("Namespace");
                XmlElementList nodes = schemaNode.getChildElements();
                int count = nodes.d0();
                for (int k = 0; k < count; ++k)
                {
                    XmlElement node = nodes.getElementAt(k);
                    String role = node.getLocalName();
                    // Local names ending in "Type" include EntityType, ComplexType and EnumType;
                    // TypeDefinition is added separately.
                    if ((StringFunctions.endsWith(role, "Type"))
                        || StringComparisons.isEqual(role, "TypeDefinition"))
                    {
                        // The Name attribute is read only for elements that pass the kind filter.
                        String name = node.getRequiredAttribute("Name");
                        // For example an EntityType named "Order" in namespace "Sales" is stored
                        // under "Sales.Order".
                        schemaMap.putElement(CharBufferBase.concat3(service, ".", name), node);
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
        // Each thread gets its own Cookies on first call; getCookies returns it and
        // applyResponseHeaders fills it.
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
    private final Headers getRequestHeadersHolder()
    {
        // Each thread gets its own Headers on first call; getHeaders returns it and copyHeaders
        // sends it with each request.
        Object headers = this.requestHeadersHolder.get();
        if (headers == null)
        {
            this.requestHeadersHolder.set(headers = new Headers());
        }
        return (Headers) ObjectValues.requireNonNull(headers);
    }

    private final void setOnlineMetadataFetchTime(Metric time)
    {
        this.onlineMetadataFetchTime = time;
    }

    private final void setOnlineMetadataLoadTime(Metric metric)
    {
        this.onlineMetadataLoadTime = metric;
    }

    /**
     * Passed as a method reference to CollectionCounter in clearUnchangedProperties.
     */
    private static Boolean isChanged(EntityValue entity)
    {
        return entity.M1();
    }

    private final void setOnlineMetadataParseTime(Metric metric)
    {
        this.onlineMetadataParseTime = metric;
    }

    /**
     * Passed as a method reference to CollectionFilter in clearUnchangedProperties, keeping
     * entities whose M1 test is false.
     */
    private static Boolean isUnchanged(EntityValue entity)
    {
        return !entity.M1();
    }

    private final void setPingServerTime(Metric time)
    {
        this.pingServerTime = time;
    }

    private final Metric getNextLinkCount()
    {
        return (Metric) ValueRequire.requireValue(this, "_nextLinkCount", this.nextLinkCount);
    }

    private final void setNextLinkCount(Metric count)
    {
        this.nextLinkCount = count;
    }

    /**
     * Compares the two properties by the text of o0(); deleteStream uses it to find the entity
     * type's stream property that the link belongs to.
     */
    private static Boolean isSameType(StreamLink entity, Property metadata)
    {
        return StringComparisons.isEqual(metadata.o0().toString(), entity.getStreamProperty()
            .o0().toString());
    }

    /**
     * Method, header and media-type names used by sendRequest, buildServiceError and
     * getAcceptType.
     */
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

    /**
     * Runs a function or action call outside a batch; the returned value is parsed from the
     * response, or null for a call without a return type.
     */
    private DataValue sendRequest(String serviceUrl, DataMethodCall methodCall, Headers initialHeaders, ld options) {
        DataMethod method = methodCall.a();
        a6_2 requestedOutputType = method.getReturnType();
        // The context is created for the method's entity set, or the default set when it has none.
        DataContext context = this.createRequest(EntitySetDefaults.orDefault(method.c())).copy();
        // useLegacyFormat is true when the context's x() is at most 200, and it suppresses the
        // parameter body and its Content-Type below.
        boolean useLegacyFormat = context.x() <= 200;
        boolean useAtom = this.isAtom();
        String methodName = method.d();
        HandleHolder handleHolder = new HandleHolder();
        String responseText;
        // Calls whose method name is null or starts with "GET" send nothing here; their value is
        // fetched later from serviceUrl by createResponseReader or fetchJson.
        if (methodName != null && !StringValues.startsWith(methodName, METHOD_GET)) {
            long start = ElapsedTimer.elapsedMicros();
            HttpExchange restRequest = createBatchRequest(methodName, serviceUrl, options);
            try {
                if (!options.isSkipTransport()) {
                    String acceptType = this.getAcceptHeader();
                    // When the return type is a6_2.e no Accept header is sent, and below no value
                    // is parsed.
                    if (requestedOutputType != a6_2.e) {
                        boolean isList = useAtom && requestedOutputType.t();
                        // In Atom mode a return type passing t() asks for application/atom+xml and
                        // others for application/xml; JSON mode uses getAcceptHeader.
                        restRequest.addRequestHeader(HEADER_ACCEPT, useAtom ? (isList ? MEDIATYPE_ATOM_XML : MEDIATYPE_XML) : acceptType);
                    }

                    // A DELETE never carries a parameter body, whatever the version.
                    if (!useLegacyFormat && StringComparisons.differs(methodName, METHOD_DELETE)) {
                        restRequest.addRequestHeader(HEADER_CONTENT_TYPE, acceptType);
                        restRequest.setRequestBytes(Utf8Codec.encode(useAtom
                                ? AtomFormat.formatParameters(methodCall, context).toString()
                                : JsonValueConverter.writeParameters(methodCall, context).toString()));
                    }

                    // Only the common headers are added here; per-thread and caller headers are
                    // added when executeRequest sends.
                    this.addHeaders(restRequest);
                }

                // Capture mode stops before sending: the caller's headers are merged into the
                // exchange so it can be written as a batch part, and null is returned.
                if (options.isCaptureOnly()) {
                    restRequest.getRequestHeaders().addAll(initialHeaders);
                    return null;
                }

                // With skip-transport nothing is sent, and the status and body already on the
                // exchange are used.
                if (!options.isSkipTransport()) {
                    this.executeRequest(restRequest, initialHeaders, options, handleHolder);
                }
                int statusCode = restRequest.getStatusCode();
                // Any status outside 200–299 becomes an exception built from the response body.
                if (statusCode < 200 || statusCode > 299) {
                    throw this.buildServiceError(restRequest);
                }
                responseText = restRequest.readBodyText();
            } finally {
                // Counted in finally so failing calls are measured too: sent bytes go to the
                // online counter and received bytes to the offline counter.
                this.setOnlineTimestamp(this.getOnlineTimestamp() + restRequest.getSentByteCount());
                this.setOfflineTimestamp(this.getOfflineTimestamp() + restRequest.getReceivedByteCount());

                try {
                    // The nested finally makes sure the elapsed time is added even when closing
                    // the request throws.
                    this.closeRequest(restRequest);
                } finally {
                    long micros = ElapsedTimer.elapsedMicros();
                    this.setFetchTimestamp(this.getFetchTimestamp() + (micros - start));
                }
            }
        } else {
            responseText = null;
        }

        DataValue value;
        // Parsing uses the text read above, or for GET-style calls fetches from serviceUrl first.
        if (requestedOutputType != a6_2.e) {
            context.beginResponse();
            if (useAtom) {
                value = AtomFormat.parseValue(
                        this.createResponseReader(serviceUrl, requestedOutputType, responseText, initialHeaders, options),
                        requestedOutputType, context);
            } else {
                value = JsonValueConverter.parseValue(
                        this.fetchJson(serviceUrl, requestedOutputType, responseText, initialHeaders, options),
                        requestedOutputType, context);
            }
        } else {
            // A call without a return type yields null, and no parsing is attempted.
            value = null;
        }

        // An ETag is copied only if response headers were recorded into handleHolder and the value
        // is an entity without one.
        this.applyResponseETag(handleHolder, value);
        return value;
    }

    // Loads the remaining pages of collections (following their next links) and recurses into navigation values.
    // properties: 1 reads responses as XML, 2 as JSON.
    private void expandNavigation(String linkRelativeUrl, DataValue value, int properties, DataContext context, Headers initialHeaders, ld options) {
        // A null value, e.g. an unset navigation property, ends the recursion.
        if (value == null) {
            return;
        }
        // For a structure, each navigation property with a value is recursed into with the context
        // switched to that property's target set and type.
        if (value instanceof StructureBase) {
            StructureBase selectedStructure = (StructureBase) value;
            fc navigationProperties = selectedStructure.r0().Q();
            int navigationPropertyCount = navigationProperties.d0();

            for (int i = 0; i < navigationPropertyCount; ++i) {
                Property navigationProperty = navigationProperties.q0(i);
                if (selectedStructure.w0(navigationProperty)) {
                    EntitySet none = EntitySet.z0;
                    EntityType targetType;
                    // For collection properties the target type comes from E0(), for single links
                    // from Z0().
                    if (navigationProperty.m1()) {
                        targetType = navigationProperty.E0();
                    } else {
                        targetType = navigationProperty.Z0();
                    }

                    EntitySet sentQueryOptions;
                    // For an entity the target set comes from its own set's navigation bindings,
                    // looked up by property name.
                    if (selectedStructure instanceof EntityValue) {
                        EntityValue selectedEntity = (EntityValue) selectedStructure;
                        sentQueryOptions = EntitySetDefaults.orDefault(selectedEntity.n1().D().e0(navigationProperty.getName()));
                    } else {
                        sentQueryOptions = none;
                    }

                    // Falls back to the target type's binding when the structure is not an entity,
                    // or when the entity set's navigation binding gives the unknown set.
                    if (sentQueryOptions == none) {
                        sentQueryOptions = EntitySetDefaults.orDefault(this.getMetadata().getLookupSets().e0(targetType.X()));
                    }

                    // withSetAndOptions before the recursion and F() after it bracket each step,
                    // so the context is set for the nested value only.
                    context.withSetAndOptions(sentQueryOptions, targetType);
                    this.expandNavigation(linkRelativeUrl, selectedStructure.l0(navigationProperty), properties, context, initialHeaders, options);
                    context.F();
                }
            }
        } else if (value instanceof DataValueList || value instanceof ComplexValueList || value instanceof EntityValueList) {
            // For a collection, next links are followed until none remains: each page is fetched,
            // parsed with the collection's type, appended, and its delta and next links take over.
            ListBase selectedCollection = y1_2.a(value);

            String url;
            while ((url = this.getErrorText(selectedCollection)) != null) {
                // A relative next link is resolved by concatenation, e.g. "Orders?$skiptoken=5" is
                // appended to the service URL.
                if (!Url.isAbsoluteUrl(url)) {
                    url = CharBufferBase.concat2(this.getServiceUrl(), url);
                }

                ListBase newlyBuiltCollection;
                // properties selects the wire format; any value other than 1 or 2 throws
                // UndefinedException.
                if (properties != 1) {
                    if (properties != 2) {
                        throw new UndefinedException();
                    }

                    // fetchJson counts its own transport bytes and time; only parse time is added
                    // to the JSON total below.
                    JsonValue json = this.fetchJson(url, selectedCollection.c(), null, initialHeaders, options);
                    long start = ElapsedTimer.elapsedMicros();
                    newlyBuiltCollection = y1_2.a(JsonValueConverter.parseValue(json, selectedCollection.c(), context));
                    long stop = ElapsedTimer.elapsedMicros();
                    this.setResponseStart(this.getResponseTime() + (stop - start));
                } else {
                    XmlElement xml = this.createResponseReader(url, selectedCollection.c(), null, initialHeaders, options);
                    long start = ElapsedTimer.elapsedMicros();
                    newlyBuiltCollection = y1_2.a(AtomFormat.parseValue(xml, selectedCollection.c(), context));
                    long stop = ElapsedTimer.elapsedMicros();
                    this.setStartTime(this.getBatchTime() + (stop - start));
                }

                // The new page's items are appended to the existing list, so the caller's list
                // object holds all pages at the end.
                selectedCollection.Y().b(newlyBuiltCollection.Y());
                this.setRequestValue(selectedCollection, this.getKeyPredicate(newlyBuiltCollection));
                this.setValueByType(selectedCollection, this.getErrorText(newlyBuiltCollection));
                // One is recorded per extra page, e.g. a list delivered in three pages records 1
                // twice.
                this.getNextLinkCount().record(1L);
            }

            // The last next link is cleared, so the returned list no longer reports a further
            // page.
            this.setValueByType(selectedCollection, (String) null);
            // Items are recursed into only when the element type is structured, so their own
            // navigation lists are loaded too.
            if (selectedCollection.c().g() instanceof StructureType) {
                UntypedList listValues = selectedCollection.Y();
                int listValueCount = listValues.o();

                for (int i = 0; i < listValueCount; ++i) {
                    Object item = listValues.h(i);
                    // Null items are skipped; the rest are cast to structures for the recursion.
                    if (item != null) {
                        this.expandNavigation(linkRelativeUrl, StructureBaseCaster.cast(item), properties, context, initialHeaders, options);
                    }
                }
            }
        }
    }

    /**
     * Parses metadata text and, when path names a cache file, compares it with the file content
     * and lets writeMetadataFile rewrite it.
     */
    private CsdlContext buildRequest(String xmlContent, String tag, String path) {
        ServiceSettings settings = this.getRequestSettings();
        NamespaceResolver resolver = settings.getNamespaceResolver();
        // A null resolver in the settings falls back to the one from getDefaultHeaders.
        NamespaceResolver actualResolver = (NamespaceResolver) ObjectValues.requireNonNull(resolver == null ? BatchProcessor.getDefaultHeaders(this) : resolver);
        int flags = settings.getFlags();
        XmlElementList filter = settings.getFilterElements();
        XmlElementList projection = settings.getProjectionElements();
        ObjectList schemaList = settings.getSchemas();
        // cachingFlags is 6 with a cache file and 0 without; e.g. settings flags 1 with a cache
        // path give 1 | 4096 | 6 = 4103 as builder flags.
        int cachingFlags = path != null ? 6 : 0;
        boolean debugEnabled = this.isTraceRequests();
        String serviceRoot = this.getServiceName();
        int builderFlags = flags | 4096 | cachingFlags;
        CsdlContext metadata = BatchProcessor.createModelBuilder(projection, filter, actualResolver, schemaList, debugEnabled, serviceRoot, builderFlags).parse(xmlContent, tag);
        if (path != null) {
            // A missing file counts as empty content, so a first download counts as changed unless
            // the text itself is empty.
            String previousContent = FileUtils.fileExists(path) ? Utf8FileReader.readAll(path) : "";
            boolean changed = StringComparisons.differs(xmlContent, previousContent);
            // The earlier text is parsed again and compared by MetadataComparer only when it is
            // non-empty, the text changed, and the settings flags have bit 33554432 set.
            if (changed && previousContent.length() != 0 && (flags & 33554432) != 0) {
                CsdlContext previousMetadata = BatchProcessor.createModelBuilder(projection, filter, actualResolver, schemaList, this.isTraceRequests(), this.getServiceName(), builderFlags).parse(previousContent, tag);
                new MetadataComparer(previousMetadata, metadata).compare();
            }

            // writeMetadataFile decides from changed whether to rewrite the file and update the
            // change list.
            this.writeMetadataFile(metadata, changed, path, previousContent, xmlContent);
        }

        return metadata;
    }

    // The CSDL reader for service metadata. This reader takes the parse flags; the element lists,
    // namespace resolver, schema list and service name have no option on it.
    private static ODataServiceBuilder createModelBuilder(XmlElementList projection, XmlElementList filter, NamespaceResolver resolver, ObjectList schemaList, boolean debugEnabled, String serviceRoot, int flags) {
        // Only the flags reach the builder; parse runs on the returned builder in buildRequest.
        ODataServiceBuilder builder = new ODataServiceBuilder();
        builder.setOptions(flags);
        return builder;
    }

    // The namespace resolver used when the settings give none: an alias stands for the namespace it
    // is declared for.
    private static NamespaceResolver getDefaultHeaders(BatchProcessor provider) {
        return new NamespaceResolver() {
            @Override
            public String resolveAlias(String alias, String namespace) {
                return namespace;
            }
        };
    }

    /**
     * Applies the Location header of a create response to the entity; a missing header is an
     * error.
     */
    private void resolveLocation(EntityValue entity, DataContext context, String range) {
        if (range == null) {
            throw this.createMessageException("Server did not return the required HTTP Location header for a created entity.");
        } else {
            // context.E gives the location as a path usable with the context, or null when it
            // cannot.
            String validUri = context.E(range);
            String loc;
            if (validUri == null) {
                // The warning is skipped when the settings turn warnings off or the context has
                // flag 16777216, which createConfiguredRequest sets from isDefaultSet.
                if (this.getRequestSettings().isLogWarnings() && !context.j(16777216)) {
                    this.getLogger().warn("Unable to resolve created entity location (" + range + ") to a relative path." + " Will use an absolute path but in some cases (e.g. where the target server is unaware of reverse proxies)" + " the use of an absolute path may result in this client being unable to update or delete the entity.");
                }
                loc = range;
            } else {
                loc = validUri;
            }

            // n8_2 parses the location into an entity; with a result and a set that fails Z(), the
            // parsed entity is applied with Y0, otherwise only the location text is stored with
            // x2.
            EntityValue newEntity = n8_2.parseCanonicalUrl(loc, context);
            if (newEntity == null || entity.n1().Z()) {
                entity.x2(loc);
            } else {
                entity.Y0(newEntity);
            }
        }
    }

    private static String toStringValue(JsonValue element) {
        return JsonStringCast.cast(element).getValue();
    }

    // Builds the exception for an unsuccessful HTTP response, parsing a JSON or XML error body when there is one.
    private DataServiceException buildServiceError(HttpExchange restRequest) {
        // The body is read and trimmed, and the exchange closed, before any parsing, so the
        // request is released even if parsing fails.
        int status = restRequest.getStatusCode();
        String statusText = restRequest.getStatusText();
        // An empty status text is replaced by HttpStatusText.of(status), e.g. 404 with no text
        // gets that code's reason phrase.
        String reason = statusText.length() == 0 ? HttpStatusText.of(status) : statusText;
        String details = StringFunctions.trim(restRequest.readBodyText());
        this.closeRequest(restRequest);
        DataServiceException ex = DataServiceException.fromStatus(status, details);
        String contentLanguage = restRequest.getResponseHeader(HEADER_CONTENT_LANGUAGE);
        // The format is chosen by the first character: "{" for JSON, "<" for XML; other bodies
        // keep only the status message built below.
        boolean isJson = StringFunctions.startsWith(details, "{");
        boolean isXml = StringFunctions.startsWith(details, "<");
        if (isXml) {
            // Find the root element, skipping an XML declaration, and check that it is an error element.
            int rootStart;
            // For "<?xml ...?>\n<error>" the search for "?>" starts at index 5, just after
            // "<?xml", and the root starts at the next "<" after it.
            if (StringFunctions.startsWith(details, "<?xml")) {
                int declarationEnd = StringFunctions.indexOfFrom(details, "?>", 5);
                if (declarationEnd != -1) {
                    declarationEnd += 2;
                    rootStart = StringFunctions.indexOfFrom(details, "<", declarationEnd);
                    // A declaration not followed by another "<" is not treated as XML.
                    isXml = rootStart >= 0;
                } else {
                    rootStart = 0;
                    isXml = false;
                }
            } else {
                rootStart = 0;
            }
            if (isXml) {
                // The tag name runs from after "<" up to the first space before ">"; e.g.
                // "<m:error xmlns:m=...>" gives "m:error", accepted by its ":error" suffix.
                int nameStart = rootStart + 1;
                int nameEnd = StringFunctions.indexOfFrom(details, ">", nameStart);
                if (nameEnd != -1) {
                    String errorTag = StringFunctions.substringBefore(StringFunctions.sliceRange(details, nameStart, nameEnd), " ");
                    isXml = StringComparisons.isEqual(errorTag, "error") || StringFunctions.endsWith(errorTag, ":error");
                } else {
                    isXml = false;
                }
            }
        }
        if (isJson) {
            try {
                JsonObject jsonDoc = JsonValue.parseObject(details);
                JsonValue errorValue = null;
                // A body like {"Message": "..."} without an "error" key is rewrapped as
                // {"error":{"message":..., "innererror":<rest>}} so the code below sees the usual
                // shape.
                if (!jsonDoc.containsKey("error") && jsonDoc.containsKey("Message")) {
                    // Move the error message from the top level to a nested object.
                    String message = jsonDoc.getString("Message");
                    NoOpLog.logObject(jsonDoc.remove("Message"));
                    JsonObject errObj = new JsonObject();
                    errObj.putString("message", message);
                    JsonObject top = new JsonObject();
                    top.putObject("error", errObj);
                    errObj.putObject("innererror", jsonDoc);
                    jsonDoc = top;
                }
                // After rewrapping or not, the "error" member is what is parsed; a missing one
                // becomes a message-only object below.
                errorValue = jsonDoc.getElement("error");

                if (errorValue instanceof JsonString) {
                    // wrap a plain string error as an object
                    JsonObject messageOnly = new JsonObject();
                    messageOnly.putString("code", "");
                    messageOnly.put("message", errorValue);
                    errorValue = messageOnly;
                }

                if (!(errorValue instanceof JsonObject)) {
                    // any other shape becomes a message-only object
                    JsonObject messageOnly = new JsonObject();
                    messageOnly.putString("code", "");
                    messageOnly.putString("message", ObjectValues.toDebugString(errorValue));
                    errorValue = messageOnly;
                }

                // From here errorValue is an object, either as received or built above.
                JsonObject errorDetails = JsonObjectCast.cast(errorValue);
                ServiceError errorResponse = this.parseErrorBody(errorDetails, contentLanguage);
                errorResponse.setExtra(jsonDoc);
                // The error object is pretty-printed when isBatchEnabled is true and written
                // compactly otherwise; the text becomes part of the final message.
                String message = this.isBatchEnabled() ? StringFunctions.trim(JsonFormatter.format(errorDetails)) : errorDetails.toString();
                ex.setMessage(message);
                ex.setErrorResponse(errorResponse);
            } catch (RuntimeException runtimeException) {
                this.getLogger().logError("Cannot parse JSON error response", runtimeException, true);
            }
        } else if (isXml) {
            try {
                // XML errors read code and message as required children, plus optional target,
                // details/detail and innererror, mirroring the JSON shape.
                XmlElement error = XmlDocument.parse(details).getRootElement();
                if (StringComparisons.isEqual(error.getLocalName(), "error")) {
                    ServiceError errorResponse = BatchProcessor.createServiceError(error.getRequiredChildElement("code").getText(), contentLanguage, error.getRequiredChildElement("message").getText());
                    errorResponse.setExtra(error);
                    XmlElement target = error.getChildElement("target");
                    if (target != null) {
                        errorResponse.n(target.getText());
                    }

                    XmlElement detailsElement = error.getChildElement("details");
                    if (detailsElement != null) {
                        // Each detail becomes a child error with its own code, message and
                        // optional target, in document order.
                        XmlElementList errorList = detailsElement.getChildElementsByName("detail");
                        int detailCount = errorList.d0();
                        for (int i = 0; i < detailCount; ++i) {
                            XmlElement detail = errorList.getElementAt(i);
                            ServiceError childError = BatchProcessor.createServiceError(detail.getRequiredChildElement("code").getText(), contentLanguage, detail.getRequiredChildElement("message").getText());
                            XmlElement childTarget = detail.getChildElement("target");
                            if (childTarget != null) {
                                childError.n(childTarget.getText());
                            }
                            errorResponse.b().m0(childError);
                        }
                    }
                    XmlElement inner = error.getChildElement("innererror");
                    if (inner != null) {
                        // innererror is kept as its XML text.
                        errorResponse.j(inner.toString());
                    }
                    // As for JSON, the element is pretty-printed when isBatchEnabled is true.
                    String errorText = this.isBatchEnabled() ? StringFunctions.trim(XmlSerializer.serializeElement(error)) : error.toString();
                    ex.setMessage(errorText);
                    ex.setErrorResponse(errorResponse);
                }
            } catch (RuntimeException runtimeException) {
                this.getLogger().logError("Cannot parse XML error response", runtimeException, true);
            }
        }

        // The base message reads "Error 404 (Not Found); GET <url>", built from status, reason,
        // method and URL.
        String msg = CharBufferBase.concat8(CharBufferBase.concat2("Error ", IntegerFormat.toDecimalString(status)), " (", reason, ")", "; ", restRequest.getMethod(), " ", restRequest.getUrl());
        // When a body was parsed into a message, it is appended after a newline.
        if (StringUtils.nullToEmpty(ex.getMessage()).length() != 0) {
            msg = CharBufferBase.concat3(msg, "\n", ex.getMessage());
        }
        // Logged only when the settings ask for error logging; the caller throws the result.
        if (getRequestSettings().shouldLogErrors()) {
            this.getLogger().error(msg);
        }
        // A new exception is returned with the status code and parsed error taken from ex and the
        // combined text as its message.
        return DataServiceException.create(ex.getStatusCode(), msg, ex.getErrorResponse());
    }

    private ServiceError parseErrorBody(JsonObject error, String language) {
        // A message object is flattened in place: its "value" replaces "message" and its "lang"
        // replaces the Content-Language language, e.g. {"lang":"en","value":"Bad key"}.
        if (error.getElement("message") instanceof JsonObject) {
            // the message may be an object holding its language and text
            JsonObject message = error.getObject("message");
            String messageLanguage = message.optString("lang");
            error.putString("message", message.getString("value"));
            language = messageLanguage;
        }
        // A missing code becomes an empty string; the ContentID annotation, target and message are
        // read from the same object.
        ServiceError errorResponse = createErrorDetails(StringUtils.nullToEmpty(error.optString("code")), getContentId(error), language, error.getString("message"),
                error.optString("target"));
        JsonArray details = error.optArray("details");
        // Each object in "details" is parsed recursively with the same language and added as a
        // child; other elements are skipped.
        if (details != null) {
            int detailCount = details.size();
            for (int i = 0; i < detailCount; i++) {
                JsonValue detail = details.getElement(i);
                if (detail instanceof JsonObject) {
                    ServiceError childError = parseErrorBody((JsonObject) detail, language);
                    errorResponse.b().m0(childError);
                }
            }
        }
        JsonObject inner = error.optObject("innererror");
        if (inner != null) {
            // innererror is kept as its JSON text.
            errorResponse.j(inner.toString());
        }
        return errorResponse;
    }

    // Reads the ContentID annotation, by the Core vocabulary's alias first and then by its full namespace.
    private String getContentId(JsonObject error) {
        // Without loaded metadata the alias cannot be looked up, so null is returned.
        if (!isMetadataLoaded()) {
            return null;
        }
        // With no declared alias the keys tried are "@Core.ContentID" and then
        // "@Org.OData.Core.V1.ContentID".
        String coreAlias = StringUtils.defaultIfNull(getMetadata().getAliases().b0("Org.OData.Core.V1"), "Core");
        for (int i = 1; i <= 2; i++) {
            String contentId = error.optString(CharBufferBase.concat3("@", i == 1 ? coreAlias : "Org.OData.Core.V1", ".ContentID"));
            if (contentId != null) {
                return contentId;
            }
        }
        return null;
    }

    /**
     * Builds the exception for client-side failures; logged only when the settings ask for it, and
     * the caller throws it.
     */
    private DataServiceException createMessageException(String message) {
        if (getRequestSettings().shouldLogErrors()) {
            this.getLogger().error(message);
        }
        return DataServiceException.m(message);
    }

    private DataServiceException createHttpErrorWithCode(int statusCode, String message) {
        if (getRequestSettings().shouldLogErrors()) {
            // E.g. status 401 with a message logs "Error 401 (Unauthorized)" and the message on
            // the next line; without a message only the first part.
            this.getLogger().error(StringUtils.nullToEmpty(message).length() == 0
                    ? CharBufferBase.concat4(CharBufferBase.concat2("Error ", IntegerFormat.toDecimalString(statusCode)), " (", HttpStatusText.of(statusCode), ")")
                    : CharBufferBase.concat5(CharBufferBase.concat2("Error ", IntegerFormat.toDecimalString(statusCode)), " (", HttpStatusText.of(statusCode), ")\n", message));
        }

        return DataServiceException.fromStatus(statusCode, message);
    }

    /**
     * Marks every entry of the batch failed and then throws, so a call to it never returns
     * normally.
     */
    private void propagateFailure(BatchRequestBuffer batch, DataServiceException exception) {
        batch.setError(exception);
        int count = batch.size();
        for (int i = 0; i < count; ++i) {
            if (batch.isRequest(i)) {
                BatchChangeSet changeSet = batch.getRequest(i);
                // Each change set and query result is stamped with the batch's current index,
                // which executeBatch sets to the HTTP status of the $batch response.
                changeSet.setState(batch.getCurrentIndex());
                changeSet.setError(exception);
            } else if (batch.isQuery(i)) {
                DataQuery query = batch.getQuery(i);
                // Queries get a result holding the error and no value, so getQueryResult still
                // returns something for each.
                batch.setQueryResult(query, new QueryResult(query, null, batch.getCurrentIndex(), exception));
            }
        }
        throw exception;
    }

    /**
     * Starts with an empty child list so detail errors can be appended later.
     */
    private static ServiceError createServiceError(String code, String language, String message) {
        ServiceError errorResponse = new ServiceError();
        errorResponse.g(code);
        errorResponse.k(language);
        errorResponse.l(message);
        errorResponse.i(new ServiceErrorList());
        return errorResponse;
    }

    /**
     * Adds the ContentID and target to the basic error; parseErrorBody uses it for JSON errors.
     */
    private static ServiceError createErrorDetails(String code, String contentId, String language, String message, String target) {
        ServiceError errorResponse = createServiceError(code, language, message);
        errorResponse.setContentId(contentId);
        errorResponse.n(target);
        return errorResponse;
    }

    /**
     * Merges an entity parsed from a response into the caller's entity: structural values are
     * overwritten where the source has them, navigation values are merged recursively, and links
     * and media fields are copied last.
     */
    private void applyResponseData(EntityValue target, EntityValue source, boolean isBatchUpdate) {
        EntityType entityType = target.p1();

        // copy over the structural property values
        fc properties = entityType.V();
        int count = properties.d0();
        for (int i = 0; i < count; ++i) {
            Property p = properties.q0(i);
            if (source.w0(p)) {
                target.L0(p, source.l0(p));
            }
        }

        fc navigationProperties = entityType.Q();
        int navigationPropertiesCount = navigationProperties.d0();
        for (int i = 0; i < navigationPropertiesCount; ++i) {
            Property p = navigationProperties.q0(i);
            if (source.w0(p)) {
                // Collection navigation: matched entities are merged in place, and the list is
                // replaced when matching is incomplete.
                if (p.m1()) {
                    EntityValueList targetLinks = p.D0(target);
                    EntityValueList sourceLinks = p.D0(source);
                    int linksUpdated = 0;

                    // with lists of equal length, entities are matched by position
                    if (isBatchUpdate && targetLinks.d0() == sourceLinks.d0()) {
                        int linksCount = targetLinks.d0();
                        for (int j = 0; j < linksCount; ++j) {
                            EntityValue targetLink = targetLinks.C0(j);
                            EntityValue sourceLink = sourceLinks.C0(j);
                            this.applyResponseData(targetLink, sourceLink, isBatchUpdate);
                        }
                        linksUpdated = linksCount;
                    } else {
                        // otherwise keyed entities are matched by their keys
                        int sourceLinkCount = sourceLinks.d0();
                        for (int j = 0; j < sourceLinkCount; ++j) {
                            EntityValue sourceLink = sourceLinks.C0(j);
                            // Only source entities passing N1 are matched, each against the first
                            // target passing N1 that a1 finds equal.
                            if (sourceLink.N1()) {
                                int targetLinkCount = targetLinks.d0();
                                for (int k = 0; k < targetLinkCount; ++k) {
                                    EntityValue targetLink = targetLinks.C0(k);
                                    if (targetLink.N1() && EntityValue.a1(targetLink, sourceLink)) {
                                        applyResponseData(targetLink, sourceLink, isBatchUpdate);
                                        ++linksUpdated;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The source list replaces the target list when not every target was matched
                    // or the target was empty and the source not; e.g. 3 targets with 2 matched
                    // gives 2 != 3.
                    if (linksUpdated != targetLinks.d0() || targetLinks.isEmpty() && !sourceLinks.isEmpty()) {
                        p.H1(target, sourceLinks);
                    }
                } else if (target.w0(p) && p.O0(target) != null) {
                    if (p.O0(source) != null) {
                        EntityValue targetLink = p.O0(target);
                        EntityValue sourceLink = p.O0(source);
                        this.applyResponseData(targetLink, sourceLink, isBatchUpdate);
                    }
                } else {
                    // An absent or null target link takes the source value directly.
                    target.L0(p, source.l0(p));
                }
            }
        }

        // copy over the links
        target.w2(source.k1());
        // These link values are taken from the source whether or not the source has them set.
        target.O2(source.E1());
        target.x2(source.l1());
        // The ETag value is copied only when the source has one, so an existing one is not
        // cleared.
        if(source.c1() != null) target.j2(source.c1());

        // For types passing X0, the test createMedia uses for media entities, four values of the
        // media stream link are copied.
        if (entityType.X0()) {
            target.u1().t0(source.u1().g0());
            target.u1().o0(source.u1().b0());
            target.u1().w0(source.u1().i0());
            target.u1().q0(source.u1().e0());
        }
    }

    // Copies the returned property values into the entity, keeping its earlier values in its old entity;
    // returns whether any value was copied.
    private boolean mergeReturnedProperties(EntityValue entity, EntityValue returned) {
        // Gets the caller's diffEntity values back after a create: each one is written onto the
        // entity and unset in the old entity, and the other set values are copied into the old
        // entity.
        entity.n2(false);
        StructureType entityType = entity.p1();
        // The old entity is created on first use as a fresh instance of the same type.
        if (entity.B1() == null) {
            entity.K2(EntityValue.g2(entity.p1()));
        }
        StructureBase oldEntity = (EntityValue) ObjectValues.requireNonNull(entity.B1());
        fc properties = entityType.V();
        int count = properties.d0();
        boolean changed = false;
        for (int i = 0; i < count; i++) {
            Property property = properties.q0(i);
            // Properties rejected by x1() or marked computed are left alone.
            if (!property.x1() && !property.isComputed()) {
                if (returned.w0(property)) {
                    DataValue value = returned.l0(property);
                    oldEntity.unsetValue(property);
                    entity.L0(property, value);
                    changed = true;
                } else if (entity.w0(property)) {
                    oldEntity.L0(property, entity.l0(property));
                }
            }
        }
        // True when at least one returned value was applied; createMedia and addChangeSetEntity
        // then send a follow-up update.
        return changed;
    }

    /**
     * Used for link bodies; it differs from getAcceptHeader only in Atom mode, where it gives
     * application/xml instead of application/atom+xml.
     */
    private String getAcceptType() {
        if (this.isAtom()) {
            return MEDIATYPE_XML;
        } else {
            // Version 300 selects the verbose JSON type, any other version plain application/json.
            return this.getODataVersion() == 300 ? MEDIATYPE_JSON_VERBOSE : MEDIATYPE_JSON;
        }
    }

    private final String getCurrentKey() {
        return ze.f0(keyStack.get());
    }

    private final HttpExchange getPendingRequest() {
        return (HttpExchange) pendingRequests.get();
    }

    private static RequestParameters createRequestParameters(Headers headers, boolean online) {
        RequestParameters parameters = new RequestParameters();
        parameters.setHeaders(headers);
        parameters.setOnline(online);
        return parameters;
    }

    private static RequestParameters createCredentialRequestParameters(Headers headers, boolean authenticate, String userName, String password) {
        RequestParameters parameters = new RequestParameters();
        parameters.setHeaders(headers);
        parameters.setAuthenticate(authenticate);
        parameters.setUserName(userName);
        parameters.setPassword(password);
        return parameters;
    }

    /**
     * Wraps a streaming GET's reader with its request, start time and metrics; downloadStream
     * takes the delegate from it.
     */
    private static HttpResponseStream createChangeSet(BatchProcessor processor, Metric batchMetric, Metric fetchSizeMetric, HttpExchange request, long startTime, CharStream delegate, Metric callMetric) {
        HttpResponseStream reader = new HttpResponseStream();
        reader.setDataService(processor);
        reader.setRequestTimer(batchMetric);
        reader.setResponseSizeMetric(fetchSizeMetric);
        reader.setHttpRequest(request);
        reader.setStartTime(startTime);
        reader.setDelegate(delegate);
        reader.setRequestSizeMetric(callMetric);
        return reader;
    }
  private boolean started = false;
  private Cookies commonCookies = new Cookies().synchronizedView();
  private long requestStart = 0L;
  /**
   * Accumulated JSON parse time in microseconds, read by getResponseTime and added to by
   * executeQuery and expandNavigation.
   */
  private long responseStart = 0L;
  /**
   * Accumulated Atom/XML parse time in microseconds, read by getBatchTime and added to by the same
   * callers.
   */
  private long startTime = 0L;
  private long finishTime = 0L;
  /**
   * Settings object returned by getRequestSettings; all threads using this processor share it, and
   * several methods change it at run time.
   */
  private ServiceSettings serviceOptions = new ServiceSettings();
  /**
   * Guarded by the instance lock; when true, requests, responses and redirects are logged through
   * logMessage.
   */
  private boolean traceRequests = false;
  /**
   * Guarded by the instance lock; logMessage logs at error level instead of debug while it is set,
   * and batch parts are logged only with it on.
   */
  private boolean strictMode = false;

  private static ServiceError createErrorInfo(String code, String message, String target, String details, String language) {
    ServiceError info = new ServiceError();
    info.g(code);
    info.l(message);
    info.n(target);
    info.j(details);
    info.k(language);
    return info;
  }

  private static ProviderLink createProviderLink(BatchProcessor provider) {
    ProviderLink link = new ProviderLink();
    link.setProvider(provider);
    return link;
  }

  /**
   * Looks up the label of an entity list.
   *
   * @param entity A value.
   *
   * @return The label, or {@code null} if the value is not an entity list.
   */
  private String getEntityLabel(DataValue entity) {
    if (entity instanceof EntityValueList)
      return ((EntityValueList) entity).E0();
    return null;
  }

  private static CsdlItem createCsdlItem(app.xml.QName name, app.xml.QName typeName, v5_2 schema, a6_2 type,
                                         boolean nullable, String defaultValue, int maxLength) {
    CsdlItem item = new CsdlItem();
    item.setName(name);
    item.setTypeName(typeName);
    item.setSchema(schema);
    item.setType(type);
    item.setNullable(nullable);
    item.setDefaultValue(defaultValue);
    item.setMaxLength(maxLength);
    return item;
  }

  /**
   * Builds an exchange that already holds a response; processEntityValue passes it into the
   * options so the write methods can apply the batch part's result.
   */
  private static HttpExchange createResponse(Headers headers, String body, int status) {
    HttpExchange exchange = new HttpExchange();
    exchange.setResponseHeaders(headers);
    exchange.setBodyString(body);
    exchange.setStatusCode(status);
    return exchange;
  }

  /**
   * request true marks a request part; executeBatch and the writers use it for every part they
   * write.
   */
  private static BatchPart createBatchPart(Headers headers, boolean request, String contentId, String url, String method) {
    BatchPart part = new BatchPart();
    part.setHeaders(headers);
    part.setRequest(request);
    part.setContentId(contentId);
    part.setUri(url);
    part.setMethod(method);
    return part;
  }

  /**
   * Copies the ETag of a response to an entity that does not have one yet.
   */
  private void applyResponseETag(HandleHolder response, DataValue value) {
    if (response != null && value instanceof EntityValue) {
      EntityValue entity = (EntityValue) value;
      Headers headers = response.getHandle();
      if (headers != null && entity.o1() == null) {
        entity.z2(headers.get("ETag"));
      }
    }
  }

  /**
   * ValueRequire checks the field, which the constructor sets through setLogger.
   */
  private final Logger getLogger() {
    return (Logger) ValueRequire.requireValue(this, "logger", logger);
  }

  /**
   * The file path doubles as the parser tag; createMetadataFetch passes a null cache path, so a
   * cached file is parsed without being written back.
   */
  private CsdlContext parseMetadataFile(String path, String name) {
    return buildRequest(Utf8FileReader.readAll(path), path, name);
  }

  /**
   * Adds the common cookies and then the current cookies to a request.
   */
  private void addCookies(HttpExchange exchange) {
    // The shared cookies are added before this thread's cookies.
    xe.b_2 common = getCommonCookies().entries();
    int commonCount = common.d0();
    int i = 0;
    for (int j = 0; j < commonCount; j++) {
      xe.a_2 entry = common.n0(j);
      exchange.addCookie(entry.a(), entry.b());
    }
    xe.b_2 cookies = getCookies().entries();
    int count = cookies.d0();
    for (; i < count; i++) {
      xe.a_2 entry = cookies.n0(i);
      exchange.addCookie(entry.a(), entry.b());
    }
  }

  /**
   * Most operations call this first; loadMetadata rechecks under the lock, so a concurrent load is
   * not repeated.
   */
  private void ensureLoaded() {
    if (!isMetadataLoaded()) {
      loadMetadata(Headers.EMPTY, ld.v);
    }
  }

  /**
   * Only the three list kinds have a type name here; other values give null.
   */
  private String getValueTypeName(DataValue value) {
    if (value instanceof c5_2)
      return ((c5_2) value).c().h();
    if (value instanceof ComplexValueList)
      return ((ComplexValueList) value).c().h();
    if (value instanceof EntityValueList)
      return ((EntityValueList) value).c().h();
    return null;
  }

  private String buildEntityUrl(String prefix, EntityValue entity, DataContext context) {
    return formatEntityUrl(prefix, entity, context, false);
  }

  private String formatEntityUrl(String prefix, EntityValue entity, DataContext context, boolean relative) {
    // A stored read link takes precedence: an absolute one is returned as is, a relative one is
    // prefixed unless a relative result is asked for.
    String readUrl = entity.E1();
    if (readUrl != null) {
      if (Url.isAbsoluteUrl(readUrl))
        return readUrl;
      if (relative)
        return readUrl;
      return CharBufferBase.concat2(prefix, readUrl);
    }
    // Format the entity path with a fresh parameter collection; parameters collected meanwhile are appended as @name=value.
    DataValueMap saved = context.h();
    int flags = context.k();
    // The context's parameters are set aside and flag 0x100 added while the path is formatted;
    // both are restored afterwards so parameters collected for this entity stay out of the
    // caller's context.
    context.setParameters(null);
    context.O(context.k() | 0x100);
    String url;
    if (relative)
      url = QueryFormatter.e(entity, context);
    else
      url = CharBufferBase.concat2(prefix, QueryFormatter.e(entity, context));
    DataValueMap aliases = context.h();
    context.setParameters(saved);
    context.O(flags);
    // Parameters collected during formatting are appended as a query string.
    if (aliases != null) {
      CharBufferBase query = new CharBufferBase();
      DataValueMap.b_2 entries = aliases.Y();
      int count = entries.d0();
      for (int i = 0; i < count; i++) {
        DataValueMap.a_2 entry = entries.n0(i);
        String name = entry.a();
        DataValue value = entry.b();
        // E.g. two collected parameters p1 = 1 and p2 = 'a' append "?@p1=1&@p2='a'".
        query.append(query.length() == 0 ? '?' : '&');
        query.append('@');
        query.appendString(name);
        query.append('=');
        query.appendString(QueryFormatter.formatValue(value, context));
      }
      url = CharBufferBase.concat2(url, query.toString());
    }
    return url;
  }

  /**
   * The metadata resolves the entity before its set is returned, loading metadata first if needed.
   */
  private EntitySet getEntitySetInfo(EntityValue entity) {
    getMetadata().resolveEntity(entity);
    return entity.n1();
  }

  /**
   * Asks for compact JSON if the request options want it.
   */
  void applyCompactJson(HttpExchange exchange, ld options) {
    if (options.isCompactJson())
      addPreference(exchange.getRequestHeaders(), "sap.compact-json");
  }

  /**
   * Parses a create or update response body into a new entity of the set's entity type.
   */
  EntityValue parseEntity(String text, EntitySet defaultSet) {
    DataContext context = createRequest(defaultSet);
    int version = getODataVersion();
    EntityType type = defaultSet.q();
    EntityValue entity;
    if (isAtom()) {
      entity = AtomFormat.readEntry(XmlDocument.parse(text).getRootElement(), type, context);
    } else {
      JsonObject object = JsonValue.parseObject(text);
      // Below version 400 the JSON entity is wrapped in a "d" object, e.g. {"d":{"ID":1}}, and is
      // unwrapped here.
      if (version < 400)
        object = object.getObject("d");
      // For the default set, an object with a single member named after the configured namespace
      // is unwrapped once more.
      if (defaultSet.isDefaultSet()) {
        String alias = getRequestSettings().getNamespace();
        if (alias != null && object.size() == 1) {
          JsonValue inner = object.getElement(alias);
          if (inner instanceof JsonObject)
            object = (JsonObject) inner;
        }
      }
      entity = JsonValueConverter.readEntity(object, type, context);
    }

    // ObjectValues.requireNonNull checks the parsed entity before it is returned.
    return (EntityValue) ObjectValues.requireNonNull(entity);
  }

  /**
   * Returns the OData version from the service options, or the default version if none is set there.
   */
  int getODataVersion() {
    int version = getRequestSettings().getVersion();
    return version == 0 ? defaultVersion : version;
  }

  void processResponse(HttpExchange exchange, Headers headers, ld options) {
    executeRequest(exchange, headers, options, null);
  }

  void processResponse(HttpExchange exchange, Headers headers, ld options, HandleHolder handler) {
    executeRequest(exchange, headers, options, handler);
  }

  /**
   * Adds a preference to the "Prefer" header unless it is already present.
   */
  void addPreference(Headers headers, String preference) {
    // The header value is treated as a comma-separated list; e.g. adding "odata.maxpagesize=50" to
    // "odata.track-changes" gives both separated by a comma, and adding a present item changes
    // nothing.
    StringList current = StringList.G0(StringUtils.nullToEmpty(headers.get("Prefer")), ",");
    if (!current.t0(preference)) {
      StringList updated = new StringList(current.d0() + 1);
      updated.n0(current);
      updated.m0(preference);
      headers.put("Prefer", updated.w0(","));
    }
  }

  /**
   * Returns the name of the service.
   *
   * @return As described.
   */
  public String getServiceName() {
    return serviceName;
  }

  /**
   * Sends a request, retrying once after fetching a new CSRF token and following redirects to service metadata.
   */
  void executeRequest(HttpExchange exchange, Headers headers, ld options, HandleHolder response) {
    // Only one open request per thread is tracked; one left open is closed here with a warning
    // before the new one is registered.
    HttpExchange previous = getPendingRequest();
    if (previous != null) {
      String method = getCurrentKey();
      getLogger().warn(CharBufferBase.concat5("The previous request for this session/thread was not closed. Closing it now. ",
              "This situation suggests improper use of requests and/or response streams by the application. ",
              "To avoid this warning in future, ensure that all requests and streams are closed",
              method != null
              ? CharBufferBase.concat3(" (e.g. the stream returned by DataService.", method, ")")
              : " (there might be a bug in the OData framework)", "."));
      closeRequest(previous);
    }
    addPendingRequest(exchange);
    addPendingPath(null);
    ServiceSettings settings = getRequestSettings();
    Registry handler = getBatchState().getHandler();
    boolean tracing = isTraceRequests();
    try {
      // attempt counts passes, CSRF retries included, and a redirect seen on the fifth pass is
      // treated as a loop; csrfRetries allows one token refetch.
      int attempt = 1;
      int csrfRetries = 0;
      while (true) {
        // Each pass logs the request and adds per-thread, shared and caller headers through
        // copyHeaders before sending.
        processBatchRequest(exchange);
        copyHeaders(exchange, headers);
        if (handler != null) {
          // A connector whose size() is 2 is attached as listener and send() is used; any other
          // connector takes the exchange through unregister and the exchange is marked active.
          if (handler.size() != 2) {
            handler.unregister(exchange);
            exchange.setActive(true);
          } else {
            exchange.setListener(handler);
            exchange.send();
          }
        } else {
          exchange.send();
        }
        traceResponse(exchange);
        // Stores a new CSRF token, merges response headers into the options' capture and records
        // them in response.
        handleResponseHeaders(exchange, options, response);
        int status = exchange.getStatusCode();
        // A 200 carrying the login-request header is turned into a 401 error, since its body is a
        // login page and not the requested content.
        if (status == HttpURLConnection.HTTP_OK) {
          String login = exchange.getResponseHeader("com.sap.cloud.security.login");
          if (login != null && StringComparisons.isEqual(StringFunctions.lowerCase(login),
                  "login-request")) {
            throw createHttpErrorWithCode(HttpURLConnection.HTTP_UNAUTHORIZED,
                    "The server responded with an SAP Cloud Security Login Request (status 200 with a custom login page). No handler/interceptor has been registered with the DataService to handle this case, so the response status has been changed to 401.");
          }
        }
        // On 2xx the response's version header must match the value sent, ignoring ";" parameters;
        // e.g. sent "4.0" and received "4.0;x" pass.
        if (settings.isCheckVersion() && status >= 200 && status <= 299) {
          String hint = " This error can be disabled by setting serviceOptions.checkVersion = false. But first, the provider URL should be checked in case this client is accidentally communicating with the wrong service version.";
          int version = getODataVersion();
          String otherHeader = "OData-Version";
          String versionHeader;
          if (version >= 400) {
            versionHeader = "OData-Version";
          } else {
            versionHeader = "DataServiceVersion";
          }
          if (getODataVersion() >= 400) {
            otherHeader = "DataServiceVersion";
          }
          String expected = exchange.getRequestHeader(versionHeader);
          if (expected != null) {
            String found = exchange.getResponseHeader(versionHeader);
            // If the expected header is missing but the other is present, otherHeader keeps the
            // other name for the message; otherwise both names are the same.
            if (found != null || (found = exchange.getResponseHeader(otherHeader)) == null) {
              otherHeader = versionHeader;
            }
            String foundVersion = StringFunctions.trim(StringFunctions.substringBefore(StringUtils.nullToEmpty(found),
                    ";"));
            if (StringComparisons.differs(foundVersion, expected)) {
              if (found == null) {
                throw DataServiceException.m(CharBufferBase.concat6("Expected response with ",
                        versionHeader, " ", expected, ", header not found!",
                        " This error can be disabled by setting serviceOptions.checkVersion = false. But first, the provider URL should be checked in case this client is accidentally communicating with the wrong service version."));
              }
              // A response claiming version "1.0" gets an extra hint, and a longer one when "2.0"
              // or "3.0" was expected.
              if (StringComparisons.isEqual(foundVersion, "1.0")) {
                hint = CharBufferBase.concat2(" This error can be disabled by setting serviceOptions.checkVersion = false. But first, the provider URL should be checked in case this client is accidentally communicating with the wrong service version.",
                        " Also please note: this OData client framework does not support parsing of OData 1.0 responses.");
                if (StringComparisons.isEqual(expected, "2.0")
                        || StringComparisons.isEqual(expected, "3.0")) {
                  hint = CharBufferBase.concat4(hint,
                          " It might be necessary to have the server fixed to correctly return OData ",
                          expected, " responses.");
                }
              }
              throw DataServiceException.m(CharBufferBase.concat2(CharBufferBase.concat5("Expected response with ",
                      versionHeader, " ", expected, ", found "),
                      CharBufferBase.concat5(otherHeader, " ", foundVersion, ".", hint)));
            }
          }
        }
        // A 403 with X-CSRF-Token "Required" makes the request close, a new token get fetched and
        // the same method and URL be sent again; a second such 403 fails.
        if (status == HttpURLConnection.HTTP_FORBIDDEN
                && StringFunctions.equalsIgnoreCase(StringUtils.nullToEmpty(exchange.getResponseHeader("X-CSRF-Token")),
                "required") && getRequestSettings().getCsrfHeader() != null) {
          if (csrfRetries == 1) {
            throw createMessageException("Failed to fetch a valid CSRF token.");
          }
          closeRequest(exchange);
          fetchCsrfToken();
          exchange.reset(exchange.getMethod(), exchange.getUrl());
          csrfRetries++;
        } else {
          // Statuses outside 301–307, and 304 and 305, end the loop and leave the response for the
          // caller; only the other redirects are followed.
          if (status < 301 || status > 307 || status == 304 || status == 305) {
            return;
          }
          String location = exchange.getResponseHeader("Location");
          if (location == null) {
            throw createMessageException(CharBufferBase.concat2(CharBufferBase.concat2("Missing redirect location for response with status ",
                    IntegerFormat.toDecimalString(status)), "."));
          }
          if (tracing) {
            logMessage(CharBufferBase.concat2("Redirect: ", location));
          }
          // The check runs before following, so at most four redirects are followed in one call.
          if (attempt == 5) {
            throw createMessageException(CharBufferBase.concat2("Possible redirect loop: ", location));
          }
          // Only redirects to a "$metadata" URL are followed, and they also move the service root.
          if (!StringFunctions.endsWith(location, "/$metadata")) {
            throw createMessageException(CharBufferBase.concat2("Cannot handle redirect as it is not for service metadata: ",
                    location));
          }
          // Drop the "$metadata" suffix to get the new service root.
          String root = StringFunctions.sliceRange(location, 0, location.length() - 9);
          // A relative location is resolved against the current service URL by replacing its path
          // and dropping query and fragment; redirectUrl then changes what getServiceUrl returns
          // for all later requests.
          if (Url.isRelativeUrl(location)) {
            Url url = Url.parse(getServiceUrl());
            url.setPath(root);
            url.setQuery(null);
            url.setFragment(null);
            redirectUrl = url.toString();
            url.setPath(location);
            location = url.toString();
          } else {
            redirectUrl = root;
          }
          // The old response is closed before the exchange is reset to the new location and sent
          // again.
          closeRequest(exchange);
          exchange.reset(exchange.getMethod(), location);
        }
        attempt++;
      }
    } catch (RuntimeException e) {
      // Any failure closes the exchange before rethrowing, which also clears this thread's open
      // request.
      closeRequest(exchange);
      throw e;
    }
  }

  /**
   * Provides access to the service options.
   *
   * @return The service options.
   */
  public final ServiceSettings getRequestSettings() {
    return serviceOptions;
  }

  public Cookies getCookies() {
    return getCommonHeadersHolder();
  }

  final void setRequestStart(long start) {
    requestStart = start;
  }

  public Headers getHeaders() {
    return getRequestHeadersHolder();
  }

  final void setResponseStart(long start) {
    responseStart = start;
  }

  /**
   * Copies the custom headers of the request options, if any, into the given headers.
   */
  void addCustomHeaders(Headers headers, ld options) {
    Headers custom = options.getCustomHeaders();
    if (custom != null) {
      headers.addAll(custom);
    }
  }

  public Cookies getCommonCookies() {
    return commonCookies;
  }

  public final void setFinishTime(long finish) {
    finishTime = finish;
  }

  public Headers getCommonHeaders() {
    return commonHeaders;
  }

  public final void setStartTime(long start) {
    startTime = start;
  }

  public final boolean isTraceRequests() {
    synchronized (this) {
      return traceRequests;
    }
  }

  public final boolean isStrictParsing() {
    synchronized (this) {
      return strictMode;
    }
  }

  /**
   * Only the shared headers are added here; per-thread and caller headers are added later by
   * copyHeaders inside executeRequest.
   */
  void addHeaders(HttpExchange exchange) {
    addCommonHeaders(exchange.getRequestHeaders());
  }

  /**
   * Adds the headers shared by every thread using this processor.
   */
  void addCommonHeaders(Headers requestHeaders) {
    requestHeaders.addAll(getCommonHeaders());
  }

  /**
   * Logs the status of a response while requests are traced.
   */
  private void traceResponse(HttpExchange exchange) {
    if (isTraceRequests()) {
      logMessage(CharBufferBase.concat4("Response: ", IntegerFormat.toDecimalString(exchange.getStatusCode()), " ", exchange.getUrl()));
    }
  }

  public final void setCacheEnabled(boolean enabled) {
    synchronized (this) {
      cacheEnabled = enabled;
    }
  }

  public final void setTraceRequests(boolean trace) {
    synchronized (this) {
      traceRequests = trace;
    }
  }

  public final void setStrictParsing(boolean strict) {
    synchronized (this) {
      strictMode = strict;
    }
  }

  /**
   * Closes a request.
   *
   * @param request An HTTP request.
   */
  void closeRequest(HttpExchange request) {
    try {
      // An exchange that is no longer active is not closed again, so the repeated closes in
      // callers' finally blocks only reset the pending slot and the active flag.
      if (request.isActive()) {
        Registry handler = getBatchState().getHandler();
        if (handler != null) {
          // A connector whose size() is not 2 takes the exchange back through register and no
          // close2 happens here; with size 2 the connector becomes the listener before close2.
          if (handler.size() != 2) {
            handler.register(request);
            return;
          }
          request.setListener(handler);
        }
        request.close2();
      }
    } catch (RuntimeException e) {
      // Close failures are logged, not thrown, so they do not replace an exception already on its
      // way out of the caller.
      getLogger().logError("Error closing HTTP request", e, false);
    } finally {
      // The pending slot is cleared and the exchange marked inactive even when closing failed.
      addPendingRequest(null);
      request.setActive(false);
    }
  }

  /**
   * Creates a link from a source entity to a target entity through a navigation property.
   *
   * @param source   The source entity.
   * @param property The navigation property.
   * @param target   The target entity.
   * @param headers  Request headers.
   * @param options  The request options.
   */
  public void createLink(EntityValue source, Property property, EntityValue target, Headers headers, ld options) {
    var settings = getRequestSettings();
    // Deferred or auto-batched links go through a one-entry change set via addToBatch; offline
    // requests never batch.
    if (!options.isOffline() && (options.isDeferred() || settings.isAutoBatchUpdates())) {
      var b = new BatchChangeSet();
      b.addLink(source, property, target, headers, options);

      addToBatch(b);
      return;
    }
    ensureLoaded();
    // A return type failing x(), which deleteLink names toMany, makes the single-valued link be
    // set through updateLink with a PUT.
    if (!property.g1().x()) {
      updateLink(source, property, target, headers, options);
      return;
    }
    // The CSRF token is ensured before the POST, since the link request changes server state.
    fetchCsrfToken();
    var set = getEntitySetInfo(source);

    var context = createRequest(set);
    String url;
    String name = property.B0();
    // Offline requests use the service root path, or an empty root when asked, instead of the full
    // service URL.
    String prefix = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
    // Below version 400 the URL is "<entity>/$links/<nav>", from 400 on "<entity>/<nav>/$ref",
    // e.g. "Orders(1)/$links/Items" versus "Orders(1)/Items/$ref".
    url = CharBufferBase.concat5(buildEntityUrl(prefix, source, context), context.x() < 400 ? "/$links" : "", "/", name, context.x() >= 400 ? "/$ref" : "");

    HttpExchange exchange = createBatchRequest("POST", url, options);

    long start = ElapsedTimer.elapsedMicros();
    try {
      if (!options.isSkipTransport()) {
        // The body is the target entity as a link reference, written as Atom or JSON to match the
        // Content-Type.
        exchange.addRequestHeader("Content-Type", getAcceptType());
        addHeaders(exchange);
        String post_data;
        if (isAtom())
          post_data = AtomFormat.writeEntry(target, context).toString();
        else
          post_data = JsonValueConverter.writeEntityReference(target, context).toString();
        exchange.setRequestString(post_data);
      }
      // In capture mode the caller's headers are added and nothing is sent or checked.
      if (options.isCaptureOnly())
        exchange.getRequestHeaders().addAll(headers);
      else {
        if (!options.isSkipTransport()) {
          processResponse(exchange, headers, options);
        }
        checkLinkResponse(exchange);
      }
    } finally {
      // Online timings go to the source set's metric and to a per-property link metric named after
      // service, set and property.
      if (!options.isOffline()) {
        var elapsed = ElapsedTimer.elapsedMicros() - start;
        var met = set.getMetrics().getMetric();
        met.recordElapsed(elapsed);

        met = Metric.createLinkTime(CharBufferBase.concat6("online:", getServiceName(), ".", set.p(), "/", property.getName()));
        met.recordElapsed(elapsed);
      }
    }
  }

  /**
   * Creates a media entity in the data service together with its content.
   *
   * @param e  An entity.
   * @param r  A stream containing the media content.
   * @param h  Request headers.
   * @param o  The request options.
   */
  public void createMedia(EntityValue e, StreamBase r, Headers h, ld o) {
    // The set values are taken first, before the create changes the entity, for the
    // refresh-on-create step at the end.
    var pe = diffEntity(e);
    ensureLoaded();
    StreamLink n = e.u1();
    EntitySet ei = getEntitySetInfo(e);
    EntityGraphWalker.writeEntry(getMetadata(), createQuery(), e);
    // Only types passing X0 may be created here; other types must use createEntity.
    if (!ei.q().X0())
      throw DataServiceException.m("A non-media entity must be created by the createEntity function, not by the createMedia function.");
    if (!o.isOffline())
      fetchCsrfToken();
    ServiceSettings s = getRequestSettings();
    // Batched media creates pass the content stream into the change set instead of sending it now.
    if ((!o.isOffline() && (o.isDeferred() || s.isAutoBatchUpdates()))) {
      var b = new BatchChangeSet();
      b.addUpdateEntity(e, r, h, o);

      addToBatch(b);
      return;
    }

    DataContext context = createRequest(ei);
    var version = getODataVersion();
    var parent = e.C1();
    var parentProperty = e.D1();
    var post_url = o.isOffline() ? (o.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
    // A new entity with a parent is POSTed to the parent's navigation URL, e.g.
    // "Orders(1)/Attachments"; otherwise to the entity set path.
    if (parent != null && parentProperty != null) {
      if (parent.isParentLinked()) {
        // A parent still flagged with isParentLinked must have a key or a stored link, or the URL
        // cannot be built.
        if (!parent.N1() && (parent.E1() == null))
          throw DataServiceException.m(CharBufferBase.concat5("Cannot create a new ", e.p1().X(), " related to a parent ", parent.p1().X(), " because the parent's primary key is unavailable."));
        parent.setParentLinked(false);
      }

      var url = buildEntityUrl(post_url, parent, context);
      post_url = CharBufferBase.concat3(url, "/", StringFunctions.urlEncode(parentProperty.getName()));
    } else
      post_url = CharBufferBase.concat2(post_url, ei.N());

    var w = createBatchRequest("POST", post_url, o);
    var ei_metric = Metric.create(CharBufferBase.concat4("online:", getServiceName(), "/", ei.p()));
    long start = ElapsedTimer.elapsedMicros();

    try {
      String t = "";
      if (!o.isSkipTransport()) {
        if (r instanceof ByteStream) {
          var s2 = (ByteStream) r;
          // The content type falls back from the stream's own type to the media link's type and
          // then to "application/binary".
          t = StringUtils.defaultIfNull(s2.Y(), StringUtils.defaultIfNull(e.u1().g0(), "application/binary"));
          // In capture mode the bytes are put on the exchange directly so they can be copied into
          // a batch part.
          if (o.isCaptureOnly())
            w.setRequestBytes(s2.o0());
          else
            w.setRequestContent(s2);
        } else if (!(r instanceof CharStream))
          throw createMessageException("The content stream passed to DataService.createMedia must be a ByteStream or a CharStream.");
        else {
          var s2 = (CharStream) r;
          // Char streams fall back to "text/plain;charset=utf-8" when neither the stream nor the
          // link gives a type.
          t = StringUtils.defaultIfNull(s2.Y(), StringUtils.defaultIfNull(e.u1().g0(), "text/plain;charset=utf-8"));
          if (o.isCaptureOnly())
            w.setRequestBytes(ByteStream.n0(s2).o0());
          else
            w.setRequestReader(s2);
        }

        w.addRequestHeader("Content-Type", t);
        w.addRequestHeader("Accept", getAcceptHeader());

        boolean pref = o.isReturnMinimal();
        // E.g. version 400 with minimal return sends "return=minimal"; below 400 the older
        // "return-no-content"/"return-content" values are used.
        String p = version >= 400 ? pref ? "return=minimal" : "return=representation" : pref ? "return-no-content" : "return-content";
        w.addRequestHeader("Prefer", p);
        addHeaders(w);
      }

      if (o.isCaptureOnly())
        w.getRequestHeaders().addAll(h);
      else {
        if (!o.isSkipTransport()) {
          w.setLogBody(getBatchState().isLogBody());
          processResponse(w, h, o);
        }
        // The content stream is closed right after the send, before the status is checked.
        r.close();
        var sc = w.getStatusCode();
        if (sc < 200 || sc > 299) {
          throw buildServiceError(w);
        }

        // The sent content type is recorded on the media link and on the content stream.
        n.t0(t);
        r.e0(t);
        clearChangeFlags(e, 1);
        applyEtag(e, w.getResponseHeader("OData-EntityId"));
        resolveLocation(e, context, w.getResponseHeader("Location"));
        String etag = w.getResponseHeader("ETag");
        e.z2(etag);
        String b = w.readBodyText();
        // A response body is parsed and merged; an empty body makes the request close early and
        // refreshEntity run through a DataService on this processor.
        if (b.length() != 0) {
          var entity = parseEntity(b, ei);
          applyResponseData(e, entity, true);
        } else {
          closeRequest(w);
          var client = new DataService(this);
          client.refreshEntity(e);
        }
        // The stream's tag is taken from the media link after the response was applied.
        r.b0(n.e0());
        e.setParentLinked(false);
        e.p2(true);
        e.setNeedsRefresh(false);
        e.Y2(false);
        e.c3();
        EntityGraphWalker.writeEntry(getMetadata(), createQuery(), e);
      }
    } finally {
      closeRequest(w);
      var elapsed = ElapsedTimer.elapsedMicros() - start;
      ei_metric.recordElapsed(elapsed);
    }
    // With refresh-on-create, values the caller set that the create replaced are written back and
    // sent in a second update, and the entity is then flagged to need a refresh.
    if (s.isRefreshOnCreate() && mergeReturnedProperties(e, pe)) {
      updateEntity(e, Headers.EMPTY, ld.v);
      e.setNeedsRefresh(true);
    }
  }
    private Metric batchRequest;
    private Metric changeSetRequest;

    String getServiceRootPath() {
        String url = getServiceUrl();
        int start = StringFunctions.indexOf(url, "://");
        if (start != -1) {
            start += 3;
            int slash = StringFunctions.indexOfFrom(url, "/", start);
            if (slash != -1) {
                url = StringFunctions.sliceFromIndex(url, slash);
            } else {
                url = "/";
            }
        }
        if (!StringFunctions.startsWith(url, "/")) {
            url = CharBufferBase.concat2("/", url);
        }
        if (!StringFunctions.endsWith(url, "/")) {
            url = CharBufferBase.concat2(url, "/");
        }
        return url;
    }

    public String getServiceUrl() {
        synchronized (this) {
            return StringUtils.defaultIfNull(redirectUrl, serviceUrl);
        }
    }

    public void deleteEntity(EntityValue entityValue, Headers headers, ld options)  {
        // An entity flagged by Y1 needs N1 or a k1 value, or the delete fails with a primary-key
        // error; the flag is then cleared with F2(false).
        if (entityValue.Y1()) {
            if (!entityValue.N1() && entityValue.k1() == null) {
                throw DataServiceException.m(CharBufferBase.concat3("Cannot delete a new ", entityValue.p1().X(),
                        " because the primary key is unavailable."));
            }

            entityValue.F2(false);
        }

        ensureLoaded();
        EntitySet entitySet = getEntitySetInfo(entityValue);

        // Fetch a CSRF token.
        if (!options.isOffline()) {
            fetchCsrfToken();
        }

        ServiceSettings settings = getRequestSettings();
        RequestOptions batchState = getBatchState();
        // When the batch state's header list holds "DELETE", the delete is tunnelled as a POST
        // with a method-override header.
        boolean forcePostDelete = batchState.getHeaders().t0("DELETE");
        boolean inChangeSet = batchState.isInChangeSet();

        // Determine whether an HTTP DELETE or batch request should be used.
        boolean useBatch = !options.isOffline() &&
                (options.isDeferred() || settings.isAutoBatchUpdates() || (forcePostDelete && settings.isBatchTunnelled() && !inChangeSet));
        // Tunnelled deletes go into a batch when the settings allow tunnelling and no change set
        // is already being built.
        if (useBatch) {
            // Add to a batch for later execution.
            BatchChangeSet changeSet = new BatchChangeSet();
            changeSet.addDelete(entityValue, headers, options);
            addToBatch(changeSet);
            return;
        }

        // Execute an HTTP DELETE immediately.
        DataContext context = createRequest(entitySet).enableFlag();
        // Offline requests use a relative root so the captured URL holds no host.
        String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
        String entityUrl = buildEntityUrl(baseUrl, entityValue, context);

        HttpExchange request;
        // The override header name comes from the batch state, with "DELETE" as its value.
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
                String entityTag = entityValue.o1();
                // The If-Match header is sent only when the entity has an ETag and the settings
                // allow sending it.
                if (entityTag != null && settings.isSendEtag()) {
                    request.addRequestHeader("If-Match", entityTag);
                }

                addHeaders(request);
            }

            // In capture mode the caller's headers are added and nothing is sent.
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

            // After a successful delete the entity is marked not persisted and pending.
            entityValue.F2(false);
            entityValue.setPersisted(false);
            entityValue.n2(false);
            entityValue.setPending(true);
        } finally {
            closeRequest(request);

            // The delete timer is recorded for online requests only, including failures.
            if (!options.isOffline()) {
                long stopMicros = ElapsedTimer.elapsedMicros();
                entitySet.getMetrics().getDeleteTimer().record(stopMicros - startMicros);
            }
        }
    }

    public void deleteLink(EntityValue source, Property property, EntityValue target, Headers headers, ld options) {
        BatchChangeSet changeSet;
        ServiceSettings settings = getRequestSettings();

        // Determine whether an HTTP DELETE or batch request should be used.
        boolean useBatch = !options.isOffline() && (options.isDeferred() || settings.isAutoBatchUpdates());
        // Deferred and auto-batched link deletes go into a one-entry change set.
        if (useBatch) {
            changeSet = new BatchChangeSet();
            changeSet.addCreateLink(source, property, target, headers, options);
            addToBatch(changeSet);
            return;
        }

        ensureLoaded();

        // Fetch a CSRF token.
        fetchCsrfToken();

        EntitySet entitySet = getEntitySetInfo(source);
        settings = getRequestSettings();
        RequestOptions batchState = getBatchState();
        boolean forcePostDelete = batchState.getHeaders().t0("DELETE");
        boolean inChangeSet = batchState.isInChangeSet();

        // Tunnelled deletes go through a batch when the settings allow tunnelling and no change
        // set is being built.
        boolean useWorkaround = !options.isOffline() && forcePostDelete && settings.isBatchTunnelled() && !inChangeSet;
        if (useWorkaround) {
            changeSet = new BatchChangeSet();
            changeSet.addCreateLink(source, property, target, headers, options);
            addToBatch(changeSet);
            return;
        }

        DataContext context = createRequest(entitySet).enableFlag();

        String member = property.B0();
        String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
        String parent = buildEntityUrl(baseUrl, source, context);
        // For a to-many link the target's key is needed in the URL.
        boolean toMany = property.g1().x();

        // An undefined target type cannot give a key, so a to-many delete is refused.
        if (toMany && target.p1() == EntityType.R) {
            throw UsageException.of(CharBufferBase.concat5("The deleteLink function cannot be used with one-to-many relationship '",
                    property.getName(), "' in entity type '", source.p1().getName(),
                    "' when the target entity is undefined."));
        }

        String entityUrl;
        // E.g. version 400: "Orders(1)/Items/$ref?$id=<target path>"; below 400:
        // "Orders(1)/$links/Items<key predicate>"; single links get no key.
        if (context.x() >= 400) {
            String key = toMany ? CharBufferBase.concat2("?$id=", QueryFormatter.e(target, context)) : "";
            entityUrl = CharBufferBase.concat5(parent, "/", member, "/$ref", key);
        } else {
            String key = toMany ? QueryFormatter.formatKeyPredicate(target.m1(), target.p1(), context) : "";
            entityUrl = CharBufferBase.concat4(parent, "/$links/", member, key);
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
            // checkLinkResponse turns a non-2xx status into an exception and closes the request on
            // success.
            checkLinkResponse(request);
        } finally {
            if (!options.isOffline()) {
                long stopMicros = ElapsedTimer.elapsedMicros();
                long elapsedMicros = stopMicros - startMicros;

                // Link delete time goes to the source set's link timer and to a per-property
                // delete-link metric.
                entitySet.getMetrics().getLinkTimer().record(elapsedMicros);

                String key = CharBufferBase.concat6("online:", getServiceName(), ".", entitySet.p(), "/", property.getName());
                Metric timer = Metric.deleteLinkTime(key);
                timer.record(elapsedMicros);
            }
        }
    }

    public void deleteStream(EntityValue entity, StreamLink stream, Headers headers, ld options) {
        // A media stream must be deleted through deleteEntity.
        if (entity.p1().X0() && entity.u1() == stream) {
            throw createMessageException(CharBufferBase.concat3("Calling deleteStream is not allowed for mediaStream for entity type ",
                    entity.p1().X(), ". If you would like to delete the media entity, call the deleteEntity method."));
        }

        // Keeps the type's stream properties that isSameType matches to the link's property; none
        // means the link does not belong to this type.
        fc streams = app.odata.csdl.ValueFilters.filter(entity.p1().Y(), p -> isSameType(stream, p));
        if (streams.d0() == 0) {
            throw createMessageException(CharBufferBase.concat5("Entity type ", entity.p1().X(),
                    " does not have a stream link ", stream.getStreamProperty().getName(), "."));
        }

        // Only stream properties that pass u1() can be deleted; the message calls the others not
        // nullable.
        if (!streams.q0(0).u1()) {
            throw createMessageException(CharBufferBase.concat3("Calling deleteStream for the property ", stream.getStreamProperty().getName(),
                    " is not allowed as it is not nullable."));
        }

        // Metadata is loaded after the checks above, which use only the entity's type.
        ensureLoaded();

        // Fetch a CSRF token.
        if (!options.isOffline()) {
            fetchCsrfToken();
        }

        EntitySet s = getEntitySetInfo(entity);
        NoOpLog.logObject(s);
        EntityGraphWalker.writeEntry(getMetadata(), createQuery(), entity);

        ServiceSettings settings = getRequestSettings();
        RequestOptions batchState = getBatchState();
        boolean forcePostDelete = batchState.getHeaders().t0("DELETE");
        boolean inChangeSet = batchState.isInChangeSet();

        // Determine whether an HTTP DELETE or batch request should be used.
        boolean useBatch = !options.isOffline() &&
                (options.isDeferred() || settings.isAutoBatchUpdates() || (forcePostDelete && settings.isBatchTunnelled() && !inChangeSet));
        // Batched stream deletes are written later by writeChangedLinkRequest.
        if (useBatch) {
            // Add to a batch for later execution.
            BatchChangeSet changeSet = new BatchChangeSet();
            changeSet.addLinkFromEntity(entity, stream, headers, options);
            addToBatch(changeSet);
            return;
        }

        // Execute an HTTP DELETE immediately.
        String streamUrl = stream.b0();
        // b0 is tried first, then k0; with neither there is no URL to delete.
        if (streamUrl == null) {
            streamUrl = stream.k0();
        }

        if (streamUrl == null) {
            throw createMessageException("deleteStream: no edit link!");
        }

        streamUrl = StringUtils.nullToEmpty(streamUrl);

        String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
        // The stream link is appended to the base URL as a relative path.
        String mediaUrl = CharBufferBase.concat2(baseUrl, streamUrl);
        HttpExchange request;
        if (forcePostDelete) {
            request = createBatchRequest("POST", mediaUrl, options);
            request.addRequestHeader(batchState.getMethodHeader(), "DELETE");
        } else {
            request = createBatchRequest("DELETE", mediaUrl, options);
        }
        request = (HttpExchange) ObjectValues.requireNonNull(request);

        String key = CharBufferBase.concat4("online:", getServiceName(), "/", stream.getStreamProperty().getName());
        Metric timer = Metric.deleteStreamTime(key);
        long startMicros = ElapsedTimer.elapsedMicros();
        try {
            if (!options.isSkipTransport()) {
                String entityTag = stream.e0();
                // The stream's own ETag, not the entity's, guards the delete.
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
            stream.q0(null);
        } finally {
            closeRequest(request);

            if (!options.isOffline()) {
                long stopMicros = ElapsedTimer.elapsedMicros();
                timer.record(stopMicros - startMicros);
            }
        }
    }

    public boolean isMetadataLoaded() {
        synchronized (this) {
            return batchActive;
        }
    }

    public DataContext createRequest(EntitySet entitySet) {
        return createConfiguredRequest(entitySet, null, 0, 0);
    }

    @Override
    public boolean isEnabled() {
        // Registration state is only the presence of the registration file; no server call is
        // made.
        return FileUtils.fileExists(getClientInstanceUrl());
    }

    public DataContext createRequestWithOptions(EntitySet entitySet, StructureType requestOptions) {
        return createConfiguredRequest(entitySet, requestOptions, 0, 0);
    }

    @Override
    public void setEnabled(boolean value) {
        // Without loaded metadata the work is done by a registration-service processor, and the
        // local client id is then reset.
        if (!isMetadataLoaded()) {
           BatchProcessor registrationContext = createRegistrationService();
           registrationContext.setEnabled(value);

           // Reset the Client-Instance-ID.
           ServiceSettings settings = getRequestSettings();
           settings.setClientInstanceId(null);
           return;
        }

        ServiceSettings settings = getRequestSettings();
        String filePath = getClientInstanceUrl();
        // The file is deleted before any server call, so isEnabled reports false even if the
        // deletes below throw. Enabling keeps the file.
        if (!value) {
            // Disabling removes the file first, so isEnabled reports false even if the deletes
            // below throw.
            FileUtils.deleteFile(filePath);
        }
        try {
            String clientInstanceId = StringUtils.nullToEmpty(settings.getClientInstanceId());
            GuidValue guidValue = GuidValue.e0(clientInstanceId);
            // Disabling with a stored valid GUID deletes each registration entity whose ClientGUID
            // matches it; enabling creates nothing here.
            if (guidValue != null && !value) {
                EntitySet registrationEntitySet = getRegistrationSet();
                Property clientDataProperty =  registrationEntitySet.q().T("ClientGUID");
                DataQuery query = new DataQuery().y(registrationEntitySet).v(xc.e(clientDataProperty, guidValue));
                QueryResult result = executeQuery(query, Headers.EMPTY, ld.v);
                EntityValueList list = result.h();
                int size = list.d0();
                for (int i = 0; i < size; i++) {
                    deleteEntity(list.C0(i), Headers.EMPTY, ld.v);
                }
            }
        } finally {
            // The client id is cleared in every case, so the next setHandler reads the file again
            // or registers anew.
            settings.setClientInstanceId(null);
        }
    }

    public DataContext createConfiguredRequest(EntitySet entitySet, StructureType requestOptions, int payloadFlags, int atomLimit) {
        ServiceSettings settings = getRequestSettings();
        // A non-zero atomLimit overrides the version set on the context, e.g. 300 forces version
        // 300 whatever the service version.
        int odataVersionLimit = atomLimit != 0 ? atomLimit : getODataVersion();

        boolean initializeFlag = settings.isCountEnabled();
        // JSON contexts are ServiceNameHolder objects; Atom, or payloadFlags 1, gives
        // ServiceBoundItem.
        DataContext context = (payloadFlags != 1 && !isAtom()
            ? new ServiceNameHolder(this)
            : new ServiceBoundItem(this))
                .withSetAndOptions(entitySet, requestOptions)
                .U(odataVersionLimit)
                .withFlag(initializeFlag);

        // Propagate IEEE754Compatible setting.
        ServiceSettings currentSettings = getRequestSettings();
        context.N(16384, currentSettings.isIeee754());

        // Default Set.
        context.N(16777216, entitySet.isDefaultSet());

        // Set trace annotations flag.
        context.N(4194304, currentSettings.isTraceEnabled());

        // Depth and Page limit settings.
        context.setDepthLimit(currentSettings.getDepthLimit());
        // Depth and page limits are copied from the settings on every new context.
        context.setPageLimit(currentSettings.getPageLimit());

        // Track Changes.
        context.setTrackChanges(settings.isTrackChanges());

        return context;
    }

    void resetChildren(EntityValue entityValue) {
        // Recursion follows each linked entity that has a value and applies n2(false) to each.
        entityValue.n2(false);

        fc children = entityValue.p1().Z();
        int iSize = children.d0();
        for (int i = 0; i < iSize; i++) {
            Property property = children.q0(i);
            if (!entityValue.w0(property)) {
                continue;
            }

            // Reset the child entities as well.
            EntityValueList entityList;
            if (property.m1()) {
                entityList = property.D0(entityValue);
            } else {
                EntityValue childValue = property.O0(entityValue);
                if (childValue != null) {
                    resetChildren(childValue);
                }

                continue;
            }

            int jSize = entityList.d0();
            for (int j = 0; j < jSize; j++) {
                resetChildren(entityList.C0(j));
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
        // Loading happens under the instance lock, so concurrent first callers wait for a single
        // load.
        synchronized (this) {
            ensureLoaded();
            return getMetadata2();
        }
    }

    @Override
    public void executeUpdate(EntityValue entity, Headers headers, ld options) {
        // Make sure the metadata is loaded.
        ServiceSettings settings = getRequestSettings();
        // Creates the entity: it is POSTed to its set or to its parent's navigation property.
        ensureLoaded();

        // Get the entity set.
        EntitySet entitySet = getEntitySetInfo(entity);

        // Media entity types must use createMedia, except when transport is skipped.
        if (entitySet.q().X0() && !options.isSkipTransport() ) {
            throw DataServiceException.m("A media entity must be created by the createMedia function, not by the createEntity function.");
        }

        // Fetch a CSRF token.
        if (!options.isOffline()) {
            fetchCsrfToken();
        }

        // Determine whether an HTTP POST or batch request should be used.
        boolean useBatch = !options.isOffline() && (options.isDeferred() || settings.isAutoBatchUpdates());
        // Deferred or auto-batched creates go into a one-entry change set; the response is applied
        // later by processEntityValue.
        if (useBatch) {
            // Add to a batch for later execution.
            BatchChangeSet changeSet = new BatchChangeSet();
            changeSet.addUpdate(entity, headers, options);
            addToBatch(changeSet);
            return;
        }

        // With serverKind 1 the body below is written by AtomFormat, otherwise by
        // JsonValueConverter.
        boolean useJson = (settings.getServerKind() == 1);
        DataContext context = createRequest(entitySet).enableFlag();
        if (settings.isCompact()) {
            context.O(context.k() | 0x40);
        }

        int batchLimit = getODataVersion();

        // The body is written before the URL is built, from the context prepared above.
        String postData = useJson
            ? ErrorMessages.describe(AtomFormat.writeEntry(entity, context))
            : ObjectValues.toDebugString(JsonValueConverter.writeEntityObject(entity, context));


        String contentType = getAcceptHeader();
        // E.g. "application/json" becomes "application/json;IEEE754Compatible=true"; the same text
        // is sent as Accept.
        if (getRequestSettings().isIeee754()) {
            // Send a compat IEEE header value.
            contentType = CharBufferBase.concat2(contentType, ";IEEE754Compatible=true");
        }

        // Create the entity.
        EntityValue parent = entity.C1();
        Property property = entity.D1();

        String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
        String serviceUrl;
        // A child with a parent is POSTed to the parent's navigation URL; a parent still flagged
        // by Y1 needs a key or a stored link.
        if (parent != null && property != null) {
            if (parent.Y1()) {
                if (!parent.N1() && parent.k1() == null) {
                    throw DataServiceException.m(CharBufferBase.concat5("Cannot create a new ", entity.p1().X(), " related to a parent ",
                            parent.p1().X(), " because the parent's primary key is unavailable."));
                }

                parent.F2(false);
            }

            String parentUrl = buildEntityUrl(baseUrl, parent, context);
            serviceUrl = CharBufferBase.concat3(parentUrl, "/", StringFunctions.urlEncode(property.getName()));
        } else {
            serviceUrl = CharBufferBase.concat2(baseUrl, entitySet.N());
        }

        HttpExchange request = createBatchRequest("POST", serviceUrl, options);
        long startMicros = ElapsedTimer.elapsedMicros();
        try {
            if (!options.isSkipTransport()) {
                request.addRequestHeader("Content-Type", contentType);
                request.addRequestHeader("Accept", contentType);
                boolean isMinimal = options.isReturnMinimal();
                // E.g. version 400 sends "return=representation" unless minimal return is asked
                // for; below 400 the create also asks for "deep-children".
                String preference = batchLimit >= 400
                        ? (isMinimal ? "return=minimal" : "return=representation")
                        : (isMinimal ? "return-no-content" : "return-content,deep-children");
                request.addRequestHeader("Prefer", preference);

                addHeaders(request);

                request.setRequestString(postData);
            }

            // In capture mode the caller's headers are added and nothing is sent; the captured
            // request becomes a batch part.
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
            // Clears bit 1 of the change flags on the entity and every linked entity.
            clearChangeFlags(entity, 1);

            // Apply the OData-EntityId header.
            String entityTag = request.getResponseHeader("OData-EntityId");
            // The OData-EntityId header is stored if present; a null value leaves the entity as
            // is.
            applyEtag(entity, entityTag);

            // Apply location.
            String location = request.getResponseHeader("Location");
            resolveLocation(entity, context, location);

            // E.g. threshold 201 with status 201 gives true and status 200 false; a threshold of 0
            // turns the flag off.
            boolean returnedOnCreate = statusCode >= settings.getStatusThreshold() && settings.getStatusThreshold() != 0;
            entity.setReturnedOnCreate(returnedOnCreate);

            entityTag = request.getResponseHeader("ETag");
            entity.z2(entityTag);

            boolean isNew = true;
            String content = request.readBodyText();
            // A response body is parsed and merged into the entity, its linked entities included.
            if (content.length() != 0) {
                // Parse response and apply values from the response to the original entity.
                EntityValue parsed = parseEntity(content, entitySet);
                applyResponseData(entity, parsed, isNew);
            } else if (!options.isReturnMinimal()) {
                // The empty-body warning is given once: the setting is turned off after the first
                // time.
                if (getRequestSettings().isCheckEmptyResponse() && entity.T1()) {
                    if (getRequestSettings().isLogWarnings()) {
                        getLogger().fatal(CharBufferBase.concat4("Response payload is empty for created entity (",
                            entitySet.p(), ").",
                            " As a result, any server-generated properties will not be available to this client."));
                    }

                    getRequestSettings().setCheckEmptyResponse(false);
                }
            }

            // The entity is now persisted and no longer pending.
            entity.F2(false);
            entity.setPersisted(true);
            entity.n2(false);
            entity.setPending(false);

            // Marks the created entity and every reachable child entity clean.
            resetChildren(entity);
        } finally {
            closeRequest(request);

            if (!options.isOffline()) {
                long stopMicros = ElapsedTimer.elapsedMicros();
                // Create time is recorded for online requests, successful or not.
                entitySet.getMetrics().getCreateTimer().record(stopMicros - startMicros);
            }

            // All bits but the sign bit are cleared across the entity graph, whether or not the
            // create succeeded.
            clearPropertyFlags(entity, Integer.MAX_VALUE);
        }
    }

    /*
     * loadMetadata
     *
     * Loads the metadata.  No operation will be performed if the metadata is already loaded.
     */
    public void loadMetadata(Headers headers, ld options)  {
        synchronized (this) {
            // Rechecked under the lock, so when another thread has loaded metadata this call only
            // logs and returns.
            if (isMetadataLoaded()) {
                String message = "The 'loadMetadata' function was called when service metadata had been previously loaded.";
                if (getRequestSettings().isLogWarnings()) {
                    getLogger().fatal(message);
                }
                return;
            }

            // Fetch the metadata.
            CsdlContext newMetadata = createMetadataFetch(headers, options);

            // setMetadata also derives settings from the new model and runs the initializer.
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
        // Without loaded metadata the registration-service processor registers, and its client id
        // is copied here.
        if (!isMetadataLoaded()) {
            // Register through the registration service and take over its Client-Instance-ID.
            BatchProcessor registrationContext = createRegistrationService();
            registrationContext.setHandler(entity);

            // Apply Client-Instance-ID to this service.
            ServiceSettings settings = getRequestSettings();
            ServiceSettings requestSettings = registrationContext.getRequestSettings();
            String clientInstanceId = requestSettings.getClientInstanceId();
            settings.setClientInstanceId(clientInstanceId);
            return;
        }

        // Nothing to do if a client ID is already known.
        ServiceSettings settings = getRequestSettings();
        String clientInstanceId = settings.getClientInstanceId();
        // A known id means this client is already registered, so nothing is sent.
        if (clientInstanceId != null) {
            return;
        }

        String filePath = getClientInstanceUrl();
        // A stored file takes precedence: its Client-Instance-ID must parse as a GUID, or an error
        // names the file.
        if (FileUtils.fileExists(filePath)) {
            String content = Utf8FileReader.readAll(filePath);
            JsonObject jsonObject = JsonValue.parseObject(content);
            clientInstanceId = StringUtils.nullToEmpty(TypeDefaults.orDefault(jsonObject).optString("Client-Instance-ID"));

            // Attempt to parse the GUID Value as a runtime check.
            GuidValue guidValue = GuidValue.e0(clientInstanceId);
            if (guidValue == null) {
                throw DataServiceException.m(CharBufferBase.concat4("Missing or invalid ", "Client-Instance-ID", " in ", filePath));
            }

            settings.setClientInstanceId(clientInstanceId);
            return;
        }

        // Generate new client ID.
        clientInstanceId = GuidValue.f0().toString();
        clientInstanceId = StringFunctions.identity(clientInstanceId);

        // Without a given entity a fresh registration entity is built from the registration set's
        // type.
        if (entity == null) {
            entity = EntityValue.g2(getRegistrationSet().q());
        }

        entity = (EntityValue) ObjectValues.requireNonNull(entity);

        // Create the registration entity.
        Headers headers = new Headers().add("Client-Instance-ID", clientInstanceId);
        ld options = new ld();
        // The create is marked as an internal request and sent with the new id as a header.
        options.setInternalRequest(true);
        executeUpdate(entity, headers, options);

        // Create the file for the clientID.
        JsonObject InstanceIdObject = new JsonObject();
        // The file is written only after the create succeeded, so a failed registration leaves no
        // file.
        InstanceIdObject.putString("Client-Instance-ID", clientInstanceId);

        // Parent directories are created first, e.g. the ClientRegistration folder from
        // getClientInstanceUrl.
        FileUtils.createParentDirectories(filePath);
        String content = JsonFormatter.write(InstanceIdObject);
        Utf8FileWriter.writeAll(filePath, content);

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
        // Logs only when tracing, strict parsing and isBatchEnabled are all on.
        if (!isTraceRequests() || !isStrictParsing() || !isBatchEnabled()) {
            return;
        }

        // The part headers are logged as JSON with the "@type" member removed.
        JsonObject headerObject = JsonValue.parseObject(part.getHeaders().toString());
        NoOpLog.logBoolean(headerObject.remove("@type"));

        logMessage(CharBufferBase.concat6("Batch request part ", partNo, ": ", part.getMethod(), " ", part.getUri()));
        logMessage(CharBufferBase.concat4("Batch request part ", partNo, ": Request Headers\n", JsonFormatter.write(headerObject)));
        // Content is pretty-printed when it parses; if parsing fails, the raw text is logged.
        if (content.length() != 0) {
            try {
                content = isAtom()
                        ? XmlSerializer.serializeDocType(XmlDocument.parse(content))
                        : JsonFormatter.write(JsonValue.parseContent(content));
            } catch (RuntimeException e) {
                NoOpLog.logException(e);
            }

            logMessage(CharBufferBase.concat4("Batch request part ", partNo, ": Request Content\n", content));
        }
    }

    /**
     * Logs the answer to a query sent outside a batch as a response part of its URL, with the
     * result written in the given media type (1 Atom, 2 JSON) as the part's content.
     */
    void logBatchPart(String url, DataValue value, int mediaType, DataContext context, Headers headers, ld options) {
        NoOpLog.logObject(options);
        BatchPart part = new BatchPart();
        part.setResponse(true);
        part.setUri(url);
        part.setHeaders(headers);
        part.setStatusCode(HttpURLConnection.HTTP_OK);
        part.setStatusText(HttpStatusText.of(HttpURLConnection.HTTP_OK));
        // Atom writing is used only for a single entity; other values, and all JSON, go through
        // JsonValueConverter; a null value logs empty content.
        String content = value == null ? "" : mediaType == 1 && value instanceof EntityValue
                ? AtomFormat.writeEntry((EntityValue) value, context).toString()
                : JsonValueConverter.writeValue(value, context).toString();
        // The part is logged under position "1" with status 200.
        logBatchResponsePart(part, content, "1");
    }

    @Override
    public QueryResult executeQuery(final DataQuery query, Headers headers, ld options) {
        final ServiceSettings loadingState = getRequestSettings();
        EntitySet querySet = query.M();
        final DataMethodCall method = query.T();
        // Deferred queries, auto-batched set queries and auto-batched function calls are each sent
        // as a one-query batch and their result read back from it.
        if (!options.isOffline() && (options.isDeferred() || loadingState.isAutoBatchQueries() && querySet != null
                || loadingState.isAutoBatchFunctions() && querySet == null && method != null)) {
            final BatchRequestBuffer batch = new BatchRequestBuffer();
            batch.addQuery(query, headers, options);
            processBatch(batch, Headers.EMPTY, ld.v);
            return batch.getQueryResult(query);
        }
        if (loadingState.isCheckQueries()) {
            query.q();
        }
        ensureLoaded();
        // The per-thread byte and time counters are reset, so the metrics recorded in finally
        // cover this query only.
        setOfflineTimestamp(0L);
        setOnlineTimestamp(0L);
        setFetchTimestamp(0L);
        final boolean inAtom = isAtom();
        final int mediaType = inAtom ? 1 : 2;
        final EntityKey entityKey = query.L();
        final EntityType entityType = query.N();
        final HandleHolder handles = new HandleHolder();
        // Parts are logged only for queries without a page size.
        final boolean logParts = query.X() == null && getRequestSettings().isLogging();

        // A query with only an entity type gets its set from a fresh entity of that type resolved
        // against the metadata, and the set is stored back on the query.
        if ((querySet == null) && (method == null) && (entityType != null)) {
            final EntityValue transform = EntityValue.g2(entityType);
            getMetadata().resolveEntity(transform);
            query.R0(transform.n1());

            querySet = transform.n1();
        }

        DataValue value = null;
        if (method == null) {
            if (querySet == null) {
                throw createMessageException("Either entitySet or methodCall must be non-null to execute query.");
            }

            a6_2 dataType;
            DataContext ctx = createRequestWithOptions(querySet, query.J());
            if (query.w0()) {
                ctx.O(0x80000 | ctx.k());
            }
            if (options.isForLinks()) {
                ctx.O(ctx.k() | 0x100000);
            }
            // The URL is the service URL plus the query text formatted by QueryFormatter with this
            // context.
            final String url = CharBufferBase.concat2(getServiceUrl(), QueryFormatter.b(query, ctx));
            final long start = ElapsedTimer.elapsedMicros();
            try {
                EntityType target = querySet.q();
                dataType = target;
                final PropertyPath path = query.Y();
                // With a property path, a collection property addressed with A0 or C0 yields its
                // element type, otherwise the property type; the context then switches to the
                // navigation target set.
                if (path != null) {
                    final String pathString = path.toString();
                    final Property property = target.T(pathString);
                    final a6_2 pathDataType = property.g1();
                    if (path.A0() != null || path.C0() != null) {
                        if ((pathDataType.x() && pathDataType.t() && path.A0() != null) ||
                                (pathDataType.x() && path.C0() != null)) {
                            dataType = pathDataType.g();
                        } else {
                            // A path whose property type cannot take the given A0 or C0 value is
                            // refused with a message naming the type.
                            throw createMessageException(CharBufferBase.concat6("Datapath '", pathString, "'",
                                    " resolves to a property which has wrong entityKey/itemIndex set to the property type '",
                                    property.g1().toString(), "'."));
                        }
                    } else {
                        dataType = property.g1();
                    }
                    ctx = createRequest((EntitySet) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(querySet.D().e0(pathString)));
                } else if (!querySet.Z() && !query.isExpandAll() && entityKey == null) {
                    dataType = a6_2.C(dataType);
                }

                ctx.applyOptions(query);
                // The tracking preference is added only when both the query and the settings ask
                // for change tracking.
                if (query.isTrackChanges() && getRequestSettings().isTrackChanges()) {
                    headers = headers.copy();
                    addPreference(headers, "odata.track-changes");
                }

                final Integer skip = query.X();
                // E.g. a page size of 50 is sent as the preference "odata.maxpagesize=50".
                if (skip != null) {
                    int skipInt = IntegerValues.unboxInt(skip);
                    headers = headers.copy();
                    // The page size is sent as a page-size preference. For example, a page size of 50
                    // adds "odata.maxpagesize=50".
                    addPreference(headers, CharBufferBase.concat2("odata.maxpagesize=", IntegerFormat.toDecimalString(skipInt)));
                }

                // Queries passing F() read a raw value through fetchRawValue instead of a payload.
                if (query.F()) {
                    value = fetchRawValue(url, q3_2.G, null, headers, options);
                } else {
                    // Transformation queries parse straight from the response stream;
                    // tracked-change queries pick the delta or tracked metrics, depending on
                    // isWithRelatedDetails.
                    if (query.isHasTransformation()) {
                        Metric networkMetric = querySet.getMetrics().getQueryTime();
                        Metric payloadMetric = querySet.getMetrics().getQuerySize();
                        Metric dbMetric = querySet.getMetrics().getQueryGzip();

                        if (query.isTrackChanges()) {
                            networkMetric = query.isWithRelatedDetails() ? querySet.getMetrics().getDeltaQueryTime() : querySet.getMetrics().getTrackedQueryTime();
                            payloadMetric = query.isWithRelatedDetails() ? querySet.getMetrics().getDeltaQuerySize() : querySet.getMetrics().getTrackedQuerySize();
                            dbMetric = query.isWithRelatedDetails() ? querySet.getMetrics().getDeltaQueryGzip() : querySet.getMetrics().getTrackedQueryGzip();
                        }
                        CharStream stream = downloadStream(url, headers, options, networkMetric, payloadMetric, dbMetric);
                        value = inAtom ? AtomFormat.parseValue(app.xml.XmlParser.parseDocument(stream, false).getRootElement(), dataType, ctx) : JsonValueConverter.parseResponse(app.json.JsonParser.fromInput(stream, false).parseValue(), dataType, ctx);
                    } else {
                        if (inAtom) {
                            // Other queries fetch the whole body first; parse time is then added
                            // to the Atom or JSON total.
                            final XmlElement part = fetchEntity(url, dataType, null, headers, options, handles);
                            final long start2 = ElapsedTimer.elapsedMicros();
                            value = AtomFormat.parseValue(part, dataType, ctx);
                            final long stop = ElapsedTimer.elapsedMicros();
                            setStartTime(getBatchTime() + (stop - start2));
                        } else {
                            final JsonValue root = fetchJsonWithHandler(url, dataType, null, headers, options, handles);
                            final long start2 = ElapsedTimer.elapsedMicros();
                            value = JsonValueConverter.parseResponse(root, dataType, ctx);
                            final long stop = ElapsedTimer.elapsedMicros();
                            setResponseStart(getResponseTime() + (stop - start2));
                        }
                        if (logParts) {
                            logBatchPart(url, value, mediaType, ctx, headers, options);
                        }
                    }
                }
            } finally {
                final long stop = ElapsedTimer.elapsedMicros();
                // Key reads count toward read time, others toward query time; sent bytes go to
                // query size, received bytes to the gzip metric when non-zero, and list sizes to
                // query rows.
                final Metric queryMetric = (query.L() != null) ? querySet.getMetrics().getReadTime() : querySet.getMetrics().getQueryTime();
                queryMetric.record(stop - start);

                querySet.getMetrics().getQuerySize().record(getOnlineTimestamp());

                if (getOfflineTimestamp() != 0) {
                    querySet.getMetrics().getQueryGzip().record(getOfflineTimestamp());
                }
                if (value instanceof EntityValueList) {
                    final EntityValueList collection = (EntityValueList) value;
                    querySet.getMetrics().getQueryRows().record(collection.d0());
                }
            }
        } else {

            final DataMethod mthProps = method.a();
            // Headers and options are compared by identity with the default objects, since they
            // must be given when the query is added to a batch.
            if ((query.o0() & 0x40000) != 0) {
                // Query marked for later batching: clear the mark and return a placeholder result.
                if (headers != Headers.EMPTY) {
                    throw UsageException.of("The request 'headers' should be specified when adding the request to a RequestBatch (or a ChangeSet), not when constructing the query.");
                }
                if (options != ld.v) {
                    throw UsageException.of("The request 'options' should be specified when adding the request to a RequestBatch (or a ChangeSet), not when constructing the query.");
                }
                query.m1(query.o0() & ~0x40000);
                final a6_2 returnType = mthProps.getReturnType();
                // The placeholder is a default value of the return type for non-composable
                // functions or return types with f() 44; void calls get no value.
                if ((!mthProps.isComposable() || mthProps.getReturnType().f() == 44) && returnType != a6_2.e) {
                    value = StructureBase.defaultValue(returnType);
                }
                return new QueryResult(query, value);
            }
            // Non-GET functions change server state, so a CSRF token is ensured first.
            if (!StringValues.equalStrings(mthProps.d(), "GET")) {
                fetchCsrfToken();
            }
            final DataContext ctx = createRequest((EntitySet) com.sap.cloud.mobile.odata.core.ObjectFunctions.b(mthProps.c()));
            if (query.w0()) {
                ctx.O(ctx.k() | 0x80000);
            }
            // Offline calls use the relative root, online calls the full service URL.
            final String url = CharBufferBase.concat2((options.isOffline()) ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl(), QueryFormatter.b(query, ctx));
            final long start = ElapsedTimer.elapsedMicros();
            try {
                value = sendRequest(url, method, headers, options);
                // The function result is logged as a batch part under the same conditions as set
                // queries.
                if (logParts) {
                    logBatchPart(url, value, mediaType, ctx, headers, options);
                }
            } finally {
                final long stop = ElapsedTimer.elapsedMicros();
                // Method metrics get sent bytes, received bytes when non-zero, and the elapsed
                // time, whether or not the call failed.
                mthProps.getMetrics().getOnlineMethodResultBytes().record(getOnlineTimestamp());

                if (getOfflineTimestamp() != 0) {
                    mthProps.getMetrics().getOnlineMethodResultBytesGzip().record(getOfflineTimestamp());
                }
                mthProps.getMetrics().getOnlineExecuteMethodTime().record(stop - start);
            }
        }
        applyResponseETag(handles, value);
        final QueryResult result = new QueryResult(query, value);
        TransformValueList transforms = query.s0();
        // Result marking is applied only without transforms and without group-by; e.g. subset and
        // summary both set give flags 1 | 2 = 3.
        boolean applyCapabilities = ((transforms == null) || (transforms.d0() == 0));
        final GroupByTransform groupBy = query.Q();
        applyCapabilities = ((groupBy == null) || groupBy.r0().d0() == 0) && applyCapabilities;
        if (applyCapabilities && getRequestSettings().isResultMarking()) {
            int flags = 0;
            if (getRequestSettings().isSubsetResult()) { flags = 1; }
            if (getRequestSettings().isSummaryResult()) { flags |= 2; }
            result.setResultFlags(flags);
        }
        return result;
    }

    public CsdlContext createMetadataFetch(final Headers headers, final ld options) {
        NoOpLog.logObject(options);
        final ServiceSettings reqDef = getRequestSettings();
        // options.isNoCache skips reading the local file, but the fetched text is still written to
        // the cache when caching is on.
        final boolean disabled = options.isNoCache();
        setOfflineTimestamp(0L);
        setOnlineTimestamp(0L);
        setFetchTimestamp(0L);
        final long start = ElapsedTimer.elapsedMicros();
        String localFile = null;
        String localPath = reqDef.getMetadataFile();
        boolean cache = false;
        // With caching on, the file defaults to "<serviceName>.csdl.cache.xml"; localFile keeps
        // the path for writing, while localPath is cleared when the file does not exist yet.
        if (reqDef.isCacheMetadata()) {
            if (localPath == null) {
                localPath = CharBufferBase.concat2(getServiceName(), ".csdl.cache.xml");
            }
            localFile = localPath;
            if (FileUtils.fileExists(StringValues.requireNonNull(localPath))) {
                cache = true;
            } else {
                localPath = null;
            }
        }
        // Metadata text given in the settings takes priority over any local file.
        if ((localPath != null) && (reqDef.getMetadataText() == null)) {
            if (!disabled && FileUtils.fileExists(localPath)) {
                if (isTraceRequests()) {
                    logMessage(CharBufferBase.concat2("Loading service metadata from local file: ", localPath));
                }
                try {
                    final CsdlContext csdl = parseMetadataFile(localPath, null);
                    // The context is marked as from cache only when it came from the caching file.
                    csdl.setFromCache(cache);
                    return csdl;
                } finally {
                    final long stop = ElapsedTimer.elapsedMicros();
                    // The offline load time is recorded even when parsing the file fails.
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
        // A "local:" service URL leaves the metadata path as given.
        if (!StringFunctions.startsWith(baseUrl, "local:")) {
            metadataPath = StringValues.requireNonNull(metadataPath);
            metadataPath = Url.parse(metadataPath, false).resolve(Url.parse(baseUrl, true)).toString();
        }
        metadataPath = StringValues.requireNonNull(metadataPath);
        final String serviceText;
        if (reqDef.getMetadataText() != null) {
            if (isTraceRequests()) {
                logMessage("Loading service metadata from provided text.");
            }
            serviceText = reqDef.getMetadataText();
            // With given text, a configured metadata file name is used as the tag passed to the
            // parser.
            final String temp = reqDef.getMetadataFile();
            if (temp != null) {
                metadataPath = temp;
            }
        } else {
            exchange = createBatchRequest("GET", metadataPath, options);
            try {
                if (isTraceRequests()) {
                    logMessage(CharBufferBase.concat2("Loading service metadata from remote service: ", metadataPath));
                }
                exchange.addRequestHeader("Accept", "application/xml");
                final int metaVersion = reqDef.getMetadataVersion();
                if (metaVersion != 0) {
                    // defaultVersion is set to the metadata version around addHeaders and restored
                    // afterwards.
                    final int temp = defaultVersion;
                    defaultVersion = metaVersion;
                    addHeaders(exchange);
                    defaultVersion = temp;
                } else {
                    addHeaders(exchange);
                }
                processResponse(exchange, headers, options);
                // Only 200 is accepted; any other status, other 2xx codes included, becomes an
                // error.
                if (exchange.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    serviceText = exchange.readBodyText();
                } else {
                    throw buildServiceError(exchange);
                }
            } finally {
                // Byte counts and fetch time are added in finally, so failed fetches are measured
                // too.
                setOfflineTimestamp(getOfflineTimestamp() + exchange.getReceivedByteCount());
                setOnlineTimestamp(getOnlineTimestamp() + exchange.getSentByteCount());
                try {
                    closeRequest(exchange);
                } finally {
                    final long stop = ElapsedTimer.elapsedMicros();
                    setFetchTimestamp(getFetchTimestamp() + (stop - start));
                }
            }
        }

        // localFile is the cache path or null, so the text is written to the cache only with
        // caching on.
        final CsdlContext csdl = buildRequest(StringValues.requireNonNull(serviceText), metadataPath, localFile);
        {
            final long delta = ElapsedTimer.elapsedMicros() - start;
            // Parse time is the total time minus fetch time, e.g. 900 microseconds total with 600
            // spent fetching records 300.
            final long parserMetric = delta - getFetchTimestamp();

            getOnlineMetadataLoadTime().record(delta);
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
        // excpetionText is the part's position label, such as "2.1" or "2.1B", from the batch
        // callers.
        if (isTraceRequests() && isStrictParsing() && isBatchEnabled()) {
            final JsonObject headers = JsonValue.parseObject(part.getHeaders().toString());
            NoOpLog.logObject(headers.remove("@type"));
            logMessage(CharBufferBase.concat3(CharBufferBase.concat4("Batch response part ", excpetionText, ": ", IntegerFormat.toDecimalString(part.getStatusCode())), " ", part.getStatusText()));
            logMessage(CharBufferBase.concat4("Batch response part ", excpetionText, ": Response Headers\n", JsonFormatter.write(headers)));
            if (payloadText.length() != 0) {
                String formattedText = payloadText;
                try {
                    if (isAtom()) {
                        formattedText = XmlSerializer.serializeDocType(XmlDocument.parse(payloadText));
                    } else {
                        formattedText = JsonFormatter.write(JsonValue.parseText(payloadText));
                    }
                } catch (RuntimeException x) {
                    NoOpLog.logException(x);
                }
                logMessage(CharBufferBase.concat4("Batch response part ", excpetionText, ": Response Content\n", formattedText));
            }
        }
    }

    @Override
    public void setMetadata(final CsdlContext metadata) {
        synchronized (this) {
            FrameworkVersion.checkVersion(metadata);
            // Detach any existing provider.
            if (isMetadataLoaded()) {
                // The old model drops this provider from its chain before the new one adds it.
                getMetadata().removeFromChain(this);
            }
            metadata.addToChain(this);
            setMetadata2(metadata);

            // From here on isMetadataLoaded reports true.
            batchActive = true;

            // getODataVersion falls back to this value when the settings give version 0.
            defaultVersion = metadata.getDepth();

            // Capability annotations are read only when getNavigationProps has exactly one entry;
            // otherwise response streaming is turned off.
            if (metadata.getNavigationProps().size() == 1) {
                EntityContainer schema = metadata.getNavigationProps().first();
                final boolean gzipCapable;
                final Annotation schemaMember = schema.getAnnotations().Y("Org.OData.Capabilities.V1.AcceptableEncodings");
                if (schemaMember != null) {
                    final DataValue tempValue = schemaMember.e();
                    if (tempValue instanceof ListBase) {
                        // "gzip" in AcceptableEncodings turns on streaming; createBatchRequest
                        // compresses requests only when streaming and compression are both on.
                        gzipCapable = StringList.B0((ListBase) tempValue).t0("gzip");
                    } else {
                        gzipCapable = false;
                    }
                } else {
                    gzipCapable = false;
                }
                getBatchState().setStreaming(gzipCapable);

                final Annotation inMember = schema.getAnnotations().Y("Org.OData.Repeatability.V1.DeleteWithClientIDSupported");
                // A true DeleteWithClientIDSupported turns change tracking off and
                // delete-with-client-id on.
                if (inMember != null && (inMember.isTrueLiteral())) {
                    getRequestSettings().setTrackChanges(false);
                    getRequestSettings().setDeleteWithClientId(true);
                }

                final Annotation inMember2 = schema.getAnnotations().Y("Org.OData.Repeatability.V1.DeleteWithClientIDSupported");
                if (inMember2 != null) {
                    getRequestSettings().setDeleteWithClientId((getRequestSettings().isDeleteWithClientId() || inMember2.isTrueLiteral()));
                }

                final Annotation inMember3 = schema.getAnnotations().Y("Org.OData.Repeatability.V1.DeleteWithRequestIDSupported");
                if (inMember3 != null) {
                    // The request-id delete setting stays on once set; a true annotation can turn
                    // it on but not off.
                    getRequestSettings().setDeleteWithRequestId((getRequestSettings().isDeleteWithRequestId() || inMember3.isTrueLiteral()));
                }

            } else {
                getBatchState().setStreaming(false);
            }
            // The initializer runs last and under the lock, after the settings derived from the
            // metadata are in place.
            if (initializer != null) {
                initializer.run();
            }
        }
    }

    XmlElement createResponseReader(String url, a6_2 expectedOut, String expectedIn, Headers headers, ld options) {

        return fetchEntity(url, expectedOut, expectedIn, headers, options, null);
    }

    public void updateEntity(EntityValue entity, Headers headers, ld options) {
        // An entity flagged by Y1 needs N1 or a k1 value; the update then proceeds with n2(false).
        if (entity.Y1()) {
            if (entity.N1() || (entity.k1() != null)) {
                entity.n2(false);
            } else {
                throw DataServiceException.m(CharBufferBase.concat3("Cannot update a new ", entity.p1().getName(), " because the primary key is unavailable."));
            }
        }
        // Unchanged entities are skipped with a warning unless a force-update option or d2 says
        // otherwise.
        if (!entity.M1() && !entity.L1() && !options.isForceUpdate() && !entity.d2()) {
            TraceLogger.logWarn(CharBufferBase.concat3("OnlineODataProvider: skipped update for unchanged ", entity.p1().X(), "."));
            return;
        }

        ensureLoaded();
        final EntitySet entitySet = getEntitySetInfo(entity);
        if (!options.isOffline()) {
            fetchCsrfToken();
        }
        final int version = getODataVersion();
        final ServiceSettings reqDef = getRequestSettings();
        final RequestOptions batchDef = getBatchState();
        // Patch updates not asking for REPLACE use the configured method or, by default, PATCH
        // above version 300 and MERGE otherwise; full updates use PUT.
        final String requestUpdateMode = reqDef.isPatchUpdates() && options.w() != UpdateMode.REPLACE
                ? StringUtils.defaultIfNull(reqDef.getUpdateMethod(), (version > 300) ? "PATCH" : "MERGE") : "PUT";
        // MERGE is tunnelled through POST; other methods when the batch state's headers list them,
        // and PATCH also when no patch method is configured.
        boolean forcePost = (StringComparisons.isEqual(requestUpdateMode, "MERGE")) || batchDef.getHeaders().t0(requestUpdateMode);

        if (!forcePost && (StringComparisons.isEqual(requestUpdateMode, "PATCH") && (batchDef.getPatchMethod() == null))) {
            forcePost = true;
        }
        // With an empty root nothing is tunnelled, so the real method is sent.
        if (forcePost && options.isEmptyRoot()) {
            forcePost = false;
        }

        // Tunnelled updates go into a batch only when tunnelling is allowed and updates are not
        // already batched (isUpdateInBatch or version 300 or lower).
        final boolean onceActive = batchDef.isUpdateInBatch() || (version <= 300);
        final boolean canBatch = !options.isOffline() && (options.isDeferred() || reqDef.isAutoBatchUpdates() || (forcePost && reqDef.isBatchTunnelled() && !onceActive));

        if (canBatch) {
            final BatchChangeSet changeSet = new BatchChangeSet();
            changeSet.addPatch(entity, headers, options);
            addToBatch(changeSet);
        } else {
            final boolean atom = (reqDef.getServerKind() == 1);

            final DataContext ctx = createRequest(entitySet).enableFlag();
            if (StringComparisons.differs(requestUpdateMode, "PUT")) {
                ctx.O(ctx.k() | 2);
            }
            if (reqDef.isUpsertUpdates()) {
                ctx.O(ctx.k() | 0x40);
            }
            // Entities passing L1 are expanded before writing, and the context gets 0x200000 when
            // e2() holds afterwards.
            if (entity.L1()) {
                if (reqDef.isRetainLocal()) {
                    entity.setKeepLocal(true);
                }
                Expander.expand(entity);
                if (entity.e2()) {
                    ctx.O(ctx.k() | 0x200000);
                }
            }
            final String root = options.isOffline() ? (options.isEmptyRoot() ? "" : getServiceRootPath()) : getServiceUrl();
            final String url = buildEntityUrl(root, entity, ctx);

            // Either a POST with the override header or the chosen method itself.
            final HttpExchange exchange = (forcePost) ? createBatchRequest("POST", url, options) : createBatchRequest(requestUpdateMode, url, options);
            if (forcePost) {
                // Tunnel the update method through POST; version 3 services expect MERGE instead of PATCH.
                final String targetMode = ((version == 300) && StringComparisons.isEqual(requestUpdateMode, "PATCH")) ? "MERGE" : requestUpdateMode;
                exchange.addRequestHeader(batchDef.getMethodHeader(), targetMode);
            }

            final HttpExchange request = (HttpExchange) ObjectValues.requireNonNull(exchange);

            // The body is written before the request is sent, as Atom for serverKind 1 and JSON
            // otherwise.
            final String contentText = atom ? AtomFormat.writeEntry(entity, ctx).toString() : JsonValueConverter.writeEntityObject(entity, ctx).toString();
            final String payloadType = getAcceptHeader();
            final String contentType = getRequestSettings().isIeee754() ? CharBufferBase.concat2(payloadType, ";IEEE754Compatible=true") : payloadType;
            final long start = ElapsedTimer.elapsedMicros();
            try {
                if (!options.isSkipTransport()) {

                    // Set the payload format
                    request.addRequestHeader("Content-Type", contentType);
                    request.addRequestHeader("Accept", contentType);

                    final String etag = entity.o1();
                    // If-Match is sent only when the entity has an ETag and the settings allow it.
                    if ((etag != null) && reqDef.isSendEtag()) {
                        request.addRequestHeader("If-Match", etag);
                    }
                    final boolean preferMinimal = options.isReturnMinimal();
                    // E.g. version 400 with minimal return sends "return=minimal"; below 400
                    // "return-no-content".
                    request.addRequestHeader("Prefer", (version >= 400 ? (preferMinimal ? "return=minimal" : "return=representation") :
                            (preferMinimal ? "return-no-content" : "return-content")));

                    addHeaders(request);

                    request.setRequestString(contentText);
                }
                if (options.isCaptureOnly()) {
                    // Deferred request: only attach the caller's headers.
                    request.getRequestHeaders().addAll(headers);
                    return;
                }
                if (!options.isSkipTransport()) {
                    processResponse(request, headers, options);
                }

                final int statusCode = request.getStatusCode();
                if ((statusCode >= 200) && (statusCode <= 299)) {
                    entity.c3();
                    // Same rule as for creates: e.g. threshold 204 with status 204 marks success,
                    // and threshold 0 turns it off.
                    entity.setSuccess((statusCode >= reqDef.getStatusThreshold()) && reqDef.getStatusThreshold() != 0);
                    entity.z2(request.getResponseHeader("ETag"));

                    final String returnText = request.readBodyText();
                    // A returned entity is merged without batch matching, so collection links are
                    // matched by key.
                    if (returnText.length() != 0) {
                        final EntityValue updateVal = parseEntity(returnText, entitySet);
                        applyResponseData(entity, updateVal, false);
                    } else {
                        // The empty-body warning is given once, then turned off in the settings.
                        if (!options.isReturnMinimal() && getRequestSettings().isCheckEmptyResponse() && entity.L1()) {
                            if (getRequestSettings().isLogWarnings()) {
                                getLogger().warn(CharBufferBase.concat4("Response payload is empty for updated entity (", entitySet.getName(), ").",
                                        " As a result, any server-generated properties will not be available to this client."));
                            }
                            getRequestSettings().setCheckEmptyResponse(false);
                        }
                    }
                    entity.n2(false);
                    entity.setRetained(false);
                    entity.setPersisted(true);
                    entity.n2(false);
                    // The entity and its linked entities are reset after success.
                    resetChildren(entity);
                } else {
                    throw buildServiceError(request);
                }
            } finally {
                closeRequest(request);
                if (!options.isOffline()) {
                    final long stop = ElapsedTimer.elapsedMicros();
                    entitySet.getMetrics().getUpdateTime().record(stop - start);
                }
                // All bits but the sign bit are cleared across the graph, whether or not the
                // update succeeded.
                clearPropertyFlags(entity, Integer.MAX_VALUE);
            }
        }
    }
	private Metric serviceMetric;
	private Metric entityMetric;
	private Metric streamMetric;
	private CsdlContext csdlContext;
	private boolean loaded = false;
	/**
	 * Sum of raw XML and JSON text parse time in microseconds, added to by fetchEntity and
	 * fetchJsonWithHandler.
	 */
	private long parseTime = 0L;
	private long writeTime = 0L;

	XmlElement fetchEntity(String url, a6_2 type, String responseText, Headers headers, ld req, HandleHolder hh) {
		// Relative URLs are prefixed with the service URL; a null url is allowed when responseText
		// is given.
		if (url != null && Url.isRelativeUrl(StringValues.requireNonNull(url))) {
			url = CharBufferBase.concat2(this.getServiceUrl(), url);
		}

		// With no text a GET is sent; 204 yields null and any other non-200 status throws.
		if (responseText == null) {
			long tic = ElapsedTimer.elapsedMicros();
			HttpExchange request = this.createBatchRequest("GET", StringValues.requireNonNull(url), req);

			try {
				// Types passing t() ask for application/atom+xml, others for application/xml.
				request.addRequestHeader("Accept", !type.t() ? "application/xml" : "application/atom+xml");
				this.addHeaders(request);
				this.executeRequest(request, headers, req, hh);

				int status = request.getStatusCode();

				if (status != HttpURLConnection.HTTP_OK) {
					if (status == HttpURLConnection.HTTP_NO_CONTENT) {
						return null;
					}

					throw this.buildServiceError(request);
				}

				responseText = request.readBodyText();
			}
			finally {
				// Bytes and elapsed time are added in finally, so failed requests count too.
				this.setOnlineTimestamp(this.getOnlineTimestamp() + request.getSentByteCount());
				this.setOfflineTimestamp(this.getOfflineTimestamp() + request.getReceivedByteCount());

				try {
					this.closeRequest(request);
				}
				finally {
					long toc = ElapsedTimer.elapsedMicros();
					this.setFetchTimestamp(this.getFetchTimestamp() + (toc - tic));
				}
			}
		}

		String body = StringValues.requireNonNull(responseText);

		// An empty body, fetched or given, yields null instead of a parse error.
		if (body.length() == 0) {
			return null;
		}

		long tic = ElapsedTimer.elapsedMicros();
		XmlElement xe = XmlDocument.parse(body).getRootElement();
		long toc = ElapsedTimer.elapsedMicros();
		this.setParseTime(this.getParseTime() + (toc - tic));
		return xe;
	}

	public void updateLink(EntityValue source, Property p, EntityValue target, Headers outHeaders, ld req) {
		ServiceSettings settings = this.getRequestSettings();

		BatchChangeSet csr;

		// The direct path is used offline or when the call is neither deferred nor auto-batched;
		// otherwise a one-link change set is used.
		if (req.isOffline() || (!req.isDeferred() && !settings.isAutoBatchUpdates())) {
			this.ensureLoaded();

			// Collection navigation properties cannot be replaced as one link.
			if (p.m1()) {
				throw UsageException.of(CharBufferBase.concat5("The updateLink function cannot be used with one-to-many or many-to-many relationship '", p.getName(), "' in entity type '", source.p1().X(), "'."));
			}

			this.fetchCsrfToken();
			EntitySet sourceEntitySet = this.getEntitySetInfo(source);
			ServiceSettings settings1 = this.getRequestSettings();
			RequestOptions batchState = this.getBatchState();
			boolean usePost = batchState.getHeaders().t0("PUT");

			// A tunnelled PUT goes through a batch only when tunnelling is allowed and the
			// override is not disabled; that case falls through to the change set below.
			if (req.isOffline() || !usePost || !settings1.isBatchTunnelled() || batchState.isOverrideDisabled()) {
				DataContext ctx = new ServiceNameHolder(this).withSetAndOptions(sourceEntitySet, null).enableFlag();
				String linksName = p.B0();
				String baseUrl = req.isOffline() ? (req.isEmptyRoot() ? "" : this.getServiceRootPath()) : this.getServiceUrl();
				// E.g. "Orders(1)/$links/Customer" below version 400, "Orders(1)/Customer/$ref"
				// from 400 on.
				String nonBatchUrl = CharBufferBase.concat5(this.buildEntityUrl(baseUrl, source, ctx), ctx.x() < 400 ? "/$links" : "", "/", linksName, ctx.x() >= 400 ? "/$ref" : "");
				HttpExchange request;

				if (usePost) {
					request = this.createBatchRequest("POST", nonBatchUrl, req);
					request.addRequestHeader(batchState.getMethodHeader(), "PUT");
				}
				else {
					request = this.createBatchRequest("PUT", nonBatchUrl, req);
				}

				request = (HttpExchange)ObjectValues.requireNonNull(request);
				long tic = ElapsedTimer.elapsedMicros();

				try {
					if (!req.isSkipTransport()) {
						String ctype = this.getAcceptType();
						request.addRequestHeader("Content-Type", ctype);
						this.addHeaders(request);
						// The body is a reference to the target entity in the payload format.
						request.setRequestString(this.isAtom() ? AtomFormat.writeEntry(target, ctx).toString() : JsonValueConverter.writeEntityReference(target, ctx).toString());
					}

					if (req.isCaptureOnly()) {
						request.getRequestHeaders().addAll(outHeaders);
						return;
					}

					if (!req.isSkipTransport()) {
						this.processResponse(request, outHeaders, req);
					}

					this.checkLinkResponse(request);
				}
				finally {
					if (!req.isOffline()) {
						long delta = ElapsedTimer.elapsedMicros() - tic;
						// Link update time goes to the source set's cache metric and to a
						// per-property update-link metric.
						sourceEntitySet.getMetrics().getCache().record(delta);
						Metric m = Metric.updateLinkTime(CharBufferBase.concat6("online:", this.getServiceName(), ".", sourceEntitySet.getName(), "/", p.getName()));
						m.record(delta);
					}
				}

				return;
			}

			csr = new BatchChangeSet();
		}
		else {
			csr = new BatchChangeSet();
		}

		csr.addUpdateLink(source, p, target, outHeaders, req);
		this.addToBatch(csr);
	}

	CharStream downloadStream(String url, Headers headers, ld req, Metric metric, Metric bytesMetric, Metric typeMetric) {
		// Relative URLs are prefixed with the service URL before the GET.
		String suffix = Url.isRelativeUrl(url) ? CharBufferBase.concat2(this.getServiceUrl(), url) : url;
		long tic = ElapsedTimer.elapsedMicros();
		HttpExchange request = this.createBatchRequest("GET", suffix, req);
		// The response is streamed when the batch state's streaming flag is on.
		request.setResponseStreaming(this.getBatchState().isStreaming());
		request.addRequestHeader("Accept", this.getAcceptHeader());
		this.addHeaders(request);
		this.processResponse(request, headers, req);

		// Only 200 is accepted; other statuses throw with the parsed error body.
		if (request.getStatusCode() != HttpURLConnection.HTTP_OK) {
			throw this.buildServiceError(request);
		}

		// The request is not closed here; the returned stream carries it with its start time and
		// metrics.
		return createChangeSet(this, metric, bytesMetric, request, tic, request.resolveResponseReader(), typeMetric).takeOverDelegate();
	}

	public void uploadStream(EntityValue entity, StreamLink stream, StreamBase content, Headers helper, ld options) {
		this.ensureLoaded();

		if (!options.isOffline()) {
			this.fetchCsrfToken();
		}

		EntitySet sourceEntitySet = this.getEntitySetInfo(entity);
		EntityGraphWalker.writeEntry(this.getMetadata(), this.createQuery(), entity);
		EntityType et = entity.p1();
		ServiceSettings settings = this.getRequestSettings();
		RequestOptions batchState = this.getBatchState();
		boolean putOverride = batchState.getHeaders().t0("PUT");

		// Batching applies when deferred, auto-batched, or a tunnelled PUT that may go via batch.
		if (!options.isOffline() && (options.isDeferred() || settings.isAutoBatchUpdates() || putOverride && settings.isBatchTunnelled() && !batchState.isOverrideDisabled())) {
			BatchChangeSet batchCs = new BatchChangeSet();
			batchCs.addLinkUpdate(entity, stream, content, helper, options);
			this.addToBatch(batchCs);
		}
		else {
			DataContext pctx = this.createRequest(sourceEntitySet).enableFlag();
			String ctype = "";
			String baseUrl = options.isOffline() ? (options.isEmptyRoot() ? "" : this.getServiceRootPath()) : this.getServiceUrl();
			// b0 is tried first, then i0; without either the URL is built from the entity.
			String id = stream.b0();

			if (id == null) {
				id = stream.i0();
			}

			String path;

			if (id == null) {
				// the media resource of a media entity is addressed by $value, named streams by property name
				String suffix = et.X0() && stream == entity.u1() ? "$value" : StringFunctions.urlEncode(stream.getStreamProperty().getName());
				String eu = this.buildEntityUrl(baseUrl, entity, pctx);
				path = CharBufferBase.concat3(eu, "/", suffix);
			}
			else {
				path = CharBufferBase.concat2(baseUrl, id);
			}

			HttpExchange request;

			if (putOverride) {
				request = this.createBatchRequest("POST", path, options);
				request.addRequestHeader(batchState.getMethodHeader(), "PUT");
			}
			else {
				request = this.createBatchRequest("PUT", path, options);
			}

			request = (HttpExchange)ObjectValues.requireNonNull(request);
			// The media stream property of a media type uses a microseconds metric, other streams
			// a plain metric, both named after service and property type.
			Metric metric = et.X0() && stream.getStreamProperty() == et.T0() ? Metric.microseconds(CharBufferBase.concat4("online:", this.getServiceName(), "/", stream.getStreamProperty().o0().toString())) : Metric.create(CharBufferBase.concat4("online:", this.getServiceName(), "/", stream.getStreamProperty().o0().toString()));
			long tic = ElapsedTimer.elapsedMicros();

			try {
				if (!options.isSkipTransport()) {
					// The If-Match tag comes from the content stream first, then from the stream
					// link.
					String tag = content.U();
					if (tag == null) {
						tag = stream.e0();
					}

					if (tag != null) {
						request.addRequestHeader("If-Match", tag);
					}

					if (content instanceof ByteStream) {
						ByteStream bytesStream = (ByteStream)content;
						ctype = StringUtils.defaultIfNull(bytesStream.Y(), StringUtils.defaultIfNull(stream.g0(), "application/binary"));

						// In capture mode the bytes are copied onto the exchange so a batch part
						// can hold them.
						if (options.isCaptureOnly()) {
							request.setRequestBytes(bytesStream.o0());
						}
						else {
							request.setRequestContent(bytesStream);
						}
					}
					else {
						if (!(content instanceof CharStream)) {
							throw this.createMessageException("The content stream passed to DataService.uploadStream must have type ByteStream or CharStream.");
						}

						CharStream charStream = (CharStream)content;
						ctype = StringUtils.defaultIfNull(charStream.Y(), StringUtils.defaultIfNull(stream.g0(), "text/plain;charset=utf-8"));

						if (options.isCaptureOnly()) {
							request.setRequestBytes(ByteStream.n0(charStream).o0());
						}
						else {
							request.setRequestReader(charStream);
						}
					}

					request.addRequestHeader("Content-Type", ctype);
					this.addHeaders(request);
				}

				if (options.isCaptureOnly()) {
					request.getRequestHeaders().addAll(helper);
					return;
				}

				if (!options.isSkipTransport()) {
					request.setRequestStreaming(this.getBatchState().isRequestStreaming());
					this.processResponse(request, helper, options);
				}

				// The content stream is closed after the send and before the status check.
				content.close();
				int status = request.getStatusCode();

				if (status < 200 || status > 299) {
					throw this.buildServiceError(request);
				}

				// The returned ETag and the sent type are stored on both the link and the content
				// stream.
				String tag = request.getResponseHeader("ETag");
				stream.q0(tag);
				stream.t0(ctype);
				content.b0(tag);
				content.e0(ctype);
			}
			finally {
				this.closeRequest(request);
				if (!options.isOffline()) {
					long toc = ElapsedTimer.elapsedMicros();
					long delta = toc - tic;
					metric.record(delta);
				}
			}
		}
	}

	public void pingServer(Headers outHeaders, ld options) {
		// Runs under the instance lock; fetchCsrfToken uses it so handleResponseHeaders can
		// capture a token, and the body is checked for a session redirect.
		synchronized(this) {
			NoOpLog.logObject(options);
			ServiceSettings settingsx = this.getRequestSettings();
			String ac = settingsx.getPingAccept();
			String method = settingsx.getPingMethod();
			String path = StringFunctions.removePrefix(settingsx.getPingResource(), "/");
			String pingUrl = CharBufferBase.concat2(this.getServiceUrl(), path);
			HttpExchange request = this.createBatchRequest(method, pingUrl, options);
			long tic = ElapsedTimer.elapsedMicros();

			try {
				if (this.isTraceRequests()) {
					this.logMessage("Pinging server...");
				}

				int attempt = 1;

				// At most two passes: a 4xx or 5xx on a HEAD ping switches to GET for this and
				// later pings and retries once.
				while (attempt <= 2) {
					request.addRequestHeader("Accept", ac);
					this.processResponse(request, outHeaders, options);
					int status = request.getStatusCode();
					String body = StringFunctions.trim(request.readBodyText());
					String cmedia = StringFunctions.lowerCase(StringUtils.nullToEmpty(request.getResponseHeader("Content-Type")));

					if (status >= 400 && status <= 599 && attempt == 1) {
						if (StringComparisons.isEqual(method, "HEAD")) {
							method = "GET";
							this.getLogger().fatal(CharBufferBase.concat5("Could not ping server at URL < ", pingUrl, " > using a HEAD request, falling back to ", "GET", " now. If you want to change this behavior, please use provider.serviceOptions.pingMethod to set another HTTP method or set provider.serviceOptions.pingResource to another resource path; if you do not need a security token, you can also disable this ping request by setting provider.serviceOptions.requiresToken to null."));
							settingsx.setPingMethod("GET");
							this.closeRequest(request);
							request = this.createBatchRequest("GET", pingUrl, options);
							attempt++;
							continue;
						}

						// Other methods only log the failure, and the status check below then
						// throws.
						this.getLogger().fatal(CharBufferBase.concat5("Could not ping server at URL < ", pingUrl, " > using a ", method, " request. If you want to change this behavior, please use provider.serviceOptions.pingMethod to set another HTTP method or set provider.serviceOptions.pingResource to another resource path; if you do not need a security token, you can also disable this ping request by setting provider.serviceOptions.requiresToken to null."));
					}

					if (status != HttpURLConnection.HTTP_OK) {
						throw this.buildServiceError(request);
					}

					// Session redirects are looked for only when pinging the service root with a
					// non-empty body.
					if (path.length() == 0 && body.length() != 0) {
						String windowsServerRedirect;
						String localUrl;
						String localUrlx;
						// JSON is read only when both the Accept value and the response type
						// mention "json".
						if (StringFunctions.contains(ac, "json") && StringFunctions.contains(cmedia, "json")) {

							JsonValue jv = JsonValue.parse(body);
							if (!(jv instanceof JsonObject)) {
								return;
							}

							String context = StringUtils.nullToEmpty(((JsonObject)jv).optString("@odata.context"));

							// only a session segment "/(S(...))" in the returned path counts as a redirect
							if (StringFunctions.indexOf(context, "/(S(") == -1) {
								return;
							}

							if (this.isTraceRequests()) {
								this.logMessage(CharBufferBase.concat2("Received session redirect: ", context));
							}

							// E.g. a context ".../svc/(S(abc))/$metadata" gives "/svc/(S(abc))/",
							// joined to the origin of serviceUrl.
							windowsServerRedirect = StringUtils.nullToEmpty(Url.parse(context).getPath());
							windowsServerRedirect = StringFunctions.removeSuffix(windowsServerRedirect, "/$metadata");
							windowsServerRedirect = StringFunctions.removeSuffix(windowsServerRedirect, "/");
							windowsServerRedirect = CharBufferBase.concat2(windowsServerRedirect, "/");
							localUrl = Url.parse(this.serviceUrl).getOrigin();
							localUrlx = CharBufferBase.concat2(localUrl, windowsServerRedirect);
						} else {
							if (!StringFunctions.contains(ac, "xml") || !StringFunctions.contains(cmedia, "xml")) {
								return;
							}

							// For XML the session path comes from the root's xml:base attribute.
							String context = XmlDocument.parse(body).getRootElement().getAttribute("xml:base");

							if (context == null || StringFunctions.indexOf(context, "/(S(") == -1) {
								return;
							}

							if (this.isTraceRequests()) {
								this.logMessage(CharBufferBase.concat2("Received session redirect: ", context));
							}

							windowsServerRedirect = StringUtils.nullToEmpty(Url.parse(context).getPath());
							windowsServerRedirect = StringFunctions.removeSuffix(windowsServerRedirect, "/");
							windowsServerRedirect = CharBufferBase.concat2(windowsServerRedirect, "/");
							localUrl = Url.parse(this.serviceUrl).getOrigin();
							localUrlx = CharBufferBase.concat2(localUrl, windowsServerRedirect);
						}

						// The new root is used by getServiceUrl for all later requests.
						this.redirectUrl = localUrlx;
					}

					return;
				}
			} finally {
				try {
					this.closeRequest(request);
				} finally {
					long delta = ElapsedTimer.elapsedMicros() - tic;
					this.getPingServerTime().record(delta);
				}
			}

			return;
		}
	}

	boolean isAtom() {
		// Server kind 1 selects Atom/XML payloads throughout this class; other values use JSON.
		return this.getRequestSettings().getServerKind() == 1;
	}

	DataValue executeAction(BatchPart part, DataQuery query, ld options, String position) {
		// Parses an action's result from a change set response part; an empty body gives null.
		String payload = part.getContent().g0().l0();
		NoOpLog.logObject(options);
		EntitySet targetSet = EntitySet.z0;
		a6_2 type = q3_2.a;
		DataMethodCall call = query.T();
		if (call == null) {
			throw UsageException.of("Change set with action that has no method call in data query!");
		}
		else {
			DataMethod fki = call.a();
			a6_2 result = fki.getReturnType();
			targetSet = fki.c() != null ? fki.c() : EntitySet.z0;

			DataValue result2;

			if (payload.length() != 0) {
				DataContext pctx = this.createRequest(targetSet);
				boolean atom = this.isAtom();
				Headers headers = Headers.EMPTY;
				ld defaults = ld.v;
				// A null URL with the payload given means nothing is fetched, only parsed.
				result2 = atom ? AtomFormat.parseValue(this.createResponseReader(null, result, payload, headers, defaults), result, pctx) : JsonValueConverter.parseResponse(this.fetchJson(null, result, payload, headers, defaults), result, pctx);
			}
			else {
				result2 = null;
			}

			// The part is logged after parsing, under its position label.
			this.logBatchResponsePart(part, payload, position);
			return result2;
		}
	}

	String getAcceptHeader() {
		// E.g. version 300 in JSON mode gives "application/json;odata=verbose".
		return this.isAtom() ? "application/atom+xml" : (this.getODataVersion() == 300 ? "application/json;odata=verbose" : "application/json");
	}

	final long getParseTime() {
		return this.parseTime;
	}

	final void setParseTime(long time) {
		this.parseTime = time;
	}

	public void processBatch(BatchRequestBuffer requests, Headers headers, ld options) {
		this.executeBatch(requests, headers, options);
	}

	final long getWriteTime() {
		return this.writeTime;
	}

	void processChangeSetResponse(BatchRequestBuffer requests, BatchPart responsePart, BatchChangeSet changeSet, MutableInt counter, String position) {
		MultipartReader reader = responsePart.getContent();
		int status = responsePart.getStatusCode();
		int changeCount = changeSet.size();
		boolean singleFailure;

		// A change set answered by one plain part is the failure of the whole set on an error
		// status; on success a warning is logged and it is taken as the only response.
		if (!responsePart.isMultipart()) {
			if (status < 200 || status > 299) {
				singleFailure = true;
			}
			else {
				String contentType = responsePart.getHeaders().get("Content-Type");
				if (this.getRequestSettings().isLogWarnings()) {
					this.getLogger().fatal(CharBufferBase.concat2(CharBufferBase.concat4("Detected non-standard OData server behaviour; found Content-Type ", contentType, " for change set success response (status ", IntegerFormat.toDecimalString(status)), "), expected Content-Type multipart/mixed."));
				}

				singleFailure = false;
			}
		}
		else {
			singleFailure = false;
		}

		int resultCount = 0;
		int resultIdx = 0;
		BatchPart part;
		int partStatus;

		// One response part is read per change until a part fails or none remain.
		while (true) {
			BatchPart next;
			if (responsePart.isMultipart()) {
				next = reader.nextPart();
			}
			else {
				next = resultCount == 0 ? responsePart : null;
			}

			if (next == null) {
				// With parts used up, the count must match the changes unless the set failed as a
				// single part; a mismatch fails the whole batch through propagateFailure.
				if (resultCount != changeCount && !singleFailure) {
					this.propagateFailure(requests, this.createMessageException(CharBufferBase.concat3(CharBufferBase.concat2("OData Batch Error: change count = ", IntegerFormat.toDecimalString(changeCount)), ", result count = ", IntegerFormat.toDecimalString(resultCount))));
				}

				return;
			}

			resultCount++;
			part = (BatchPart)ObjectValues.requireNonNull(next);
			partStatus = part.getStatusCode();
			changeSet.setState(partStatus);
			changeSet.setError(null);

			// The first non-2xx part stops the loop, and the set is failed below.
			if (partStatus < 200 || partStatus > 299) {
				break;
			}

			// the Content-ID's last dot-separated segment gives the 1-based position of the change
			int contentId = NullableInts.unboxOrZero(NumberParser.parseInt(StringUtils.defaultIfNull(StringFunctions.substringAfterLast(StringUtils.nullToEmpty(part.getContentId()), "."), "0")));

			// E.g. Content-ID "3.2" gives 2, so change index 1; a missing id gives 0, and the
			// running position is used instead.
			if (contentId == 0) {
				if (this.getRequestSettings().isLogWarnings() && this.getODataVersion() >= 400) {
					this.getLogger().fatal("Detected non-standard OData server behaviour (missing Content-ID in change set response); assuming that the response ordering matches the request ordering.");
				}

				contentId = resultIdx + 1;
			}

			String partPosition = CharBufferBase.concat3(position, ".", IntegerFormat.toDecimalString(contentId));
			int changeIdx = contentId - 1;
			ld boundReq = changeSet.getOptions(changeIdx);

			// Response headers are copied into the headers the change's options capture, when they
			// have some.
			if (boundReq.l() != null) {
				this.mergeHeaders(part.getHeaders(), boundReq);
			}

			if (changeSet.isAction(changeIdx)) {
				DataQuery query = changeSet.getAction(changeIdx);
				DataValue value = this.executeAction(part, query, changeSet.getOptions(changeIdx), partPosition);
				changeSet.executeAction(query, new QueryResult(query, value, partStatus, null));
			}
			else if (changeSet.isEntity(changeIdx)) {
				EntityValue entity = changeSet.getEntity(changeIdx);
				EntityType entityType = entity.p1();
				ld entityOptions = changeSet.getOptions(changeIdx);
				boolean pendingPatch = entity.hasPendingPatch();
				// The response is applied by running the normal create, update or delete code with
				// the part as its response.
				this.processEntityValue(part, entity, entityOptions, partPosition);

				// a created media entity with pending properties is followed by the response to its patch
				if (entity.isMediaCreate() && entityType.X0() && pendingPatch) {
					BatchPart patchPart = reader.nextPart();
					if (patchPart == null) {
						throw this.createMessageException("Missing patch response following createMedia response in change set!");
					}

					// The pending-patch flag is off while the patch response is applied and
					// restored afterwards; its label gets "B", e.g. "2.1B".
					entity.setPendingPatch(false);
					entity.setPatchResponse(true);
					this.processEntityValue(patchPart, entity, entityOptions, CharBufferBase.concat2(partPosition, "B"));
					entity.setPendingPatch(true);
				}
			}
			else {
				// Link change responses are read but not applied to any value.
				NoOpLog.logBytes(part.getContent().o0());
			}

			resultIdx++;
		}

		// Inside a multipart set a failure part is not the expected form, so it is logged as
		// non-standard.
		if (responsePart.isMultipart()) {
			String contentType = part.getHeaders().get("Content-Type");
			if (this.getRequestSettings().isLogWarnings()) {
				this.getLogger().fatal(CharBufferBase.concat2(CharBufferBase.concat4("Detected non-standard OData server behaviour; found Content-Type ", contentType, " for change set failure response (status ", IntegerFormat.toDecimalString(partStatus)), "), expected Content-Type application/http."));
			}
		}

		// The failed part is turned into an exception, stored on the set and given to each action
		// in it; counter is set to 1 to tell executeBatch a failure occurred.
		HttpExchange failedRequest = new HttpExchange();
		failedRequest.setStatusCode(partStatus);
		failedRequest.setStatusText(part.getStatusText());
		failedRequest.setBodyString(part.getContent().g0().l0());
		DataServiceException error = this.buildServiceError(failedRequest);
		changeSet.setError(error);
		counter.setValue(1);

		for (int changeIdx = 0; changeIdx < changeCount; changeIdx++) {
			if (changeSet.isAction(changeIdx)) {
				DataQuery query = changeSet.getAction(changeIdx);
				changeSet.executeAction(query, new QueryResult(query, null, partStatus, error));
			}
		}
	}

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

    void writeActionRequest(BatchRequestBuffer buffer, MultipartWriter parts, DataQuery query, Headers headers, ld options, String ref, String refCmd) {
        NoOpLog.logObject(buffer);
        NoOpLog.logObject(options);
        // Writes a function or action call as a batch part; POST calls carry a parameter body only
        // from version 300 on.
        DataMethodCall methodCall = query.T();
        if (methodCall == null) {
            throw createMessageException("Bad action call in batch (missing methodCall).");
        }
        DataContext ctx = createRequest(EntitySet.resolveEntitySet(query.M())).enableFlag();
        boolean isCompactJson = getODataVersion() >= 300;
        boolean hasPayload = false;
        DataMethodCall call = (DataMethodCall) ObjectValues.requireNonNull(methodCall);
        DataMethod operation = call.a();
        String methodName = StringUtils.defaultIfNull(operation.d(), "POST");
        String url = QueryFormatter.b(query, ctx);
        Headers headers3 = new Headers();
        // Version headers are added before the caller's headers.
        setVersionHeaders(headers3);
        headers3.addAll(headers);

        String contentType = getAcceptHeader();
        String acceptLine;
        // In Atom mode the part accepts the Atom type and application/xml, and parameters are sent
        // as application/xml.
        if (isAtom()) {
            acceptLine = contentType + "," + "application/xml";
            contentType = "application/xml";
        } else {
            acceptLine = contentType;
        }

        String entityText;
        if (StringComparisons.isEqual(methodName, "POST") && isCompactJson) {
            headers3.put("Content-Type", contentType);
            entityText = ErrorMessages.describe(isAtom() ? AtomFormat.formatParameters(call, ctx) : JsonValueConverter.writeParameters(call, ctx));
            hasPayload = true;
        } else {
            entityText = "";
        }

        // Calls without a return type send no Accept header.
        if (operation.getReturnType() != a6_2.e) {
            headers3.put("Accept", acceptLine);
        }

        BatchPart part = createBatchPart(headers3, true, ref, url, methodName);
        parts.writePart(part);
        if (hasPayload) {
            // The parameter body is written as UTF-8 bytes right after the part headers.
            parts.u0(Utf8Codec.encode(entityText));
        }
        logBatchPart(part, entityText, refCmd);
    }

    public final long getResponseCount() {
        return responseCount;
    }

    void readQueryResponse(BatchRequestBuffer buffer, BatchPart part, DataQuery query, int j, MutableInt failures, String changeRef) {
        // A part that is not a response fails the whole batch, since propagateFailure throws.
        if (!part.isResponse()) {
            propagateFailure(buffer, createMessageException("Missing response part for data query in batch!"));
        }
        int code = part.getStatusCode();
        // Success means 200 or 204 only.
        boolean success = code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_NO_CONTENT;
        // option flag 0x10000: the result is returned as a raw stream
        boolean isStream = (query.o0() & 0x10000) != 0;
        boolean isStreamResult = isStream && success;
        // Successful stream queries keep the raw bytes; other parts are read as text.
        String responseText = isStreamResult ? "" : part.getContent().g0().l0();
        // A failed query gets a result holding the error and counts one failure.
        if (!success) {
            HttpExchange exchange = new HttpExchange();
            exchange.setStatusCode(code);
            exchange.setStatusText(part.getStatusText());
            exchange.setBodyString(responseText);
            DataServiceException error = buildServiceError(exchange);
            DataValue content = isStream ? ByteStream.p1 : null;
            QueryResult result = new QueryResult(query, content, code, error);
            buffer.setResultAt(query, result, j);
            failures.add(1);
            logBatchResponsePart(part, responseText, changeRef);
            return;
        }

        if (isStreamResult) {
            byte[] bytes = part.getContent().o0();
            ByteStream stream;
            // 204 yields ByteStream.p1; 200 wraps the bytes and takes ETag and Content-Type from
            // the part headers.
            if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                stream = ByteStream.p1;
            } else {
                stream = ByteStream.j0(bytes);
            }
            if (code == HttpURLConnection.HTTP_OK) {
                stream.b0(part.getHeaders().get("ETag"));
                stream.e0(part.getHeaders().get("Content-Type"));
            }
            QueryResult result = new QueryResult(query, stream, code);
            buffer.setResultAt(query, result, j);
            return;
        }

        EntitySet queryEntitySet = EntitySet.z0;
        a6_2 returnType = a6_2.e;
        DataMethodCall methodCall = query.T();
        // The expected type is derived as in executeQuery: from the function's return type, or
        // from the set, key and property path.
        if (methodCall != null) {
            DataMethod operation = methodCall.a();
            returnType = operation.getReturnType();
            queryEntitySet = operation.c();
            queryEntitySet = app.odata.EntitySetDefaults.orDefault(queryEntitySet);
        } else {
            queryEntitySet = query.e0();
            EntityType definition = queryEntitySet.q();
            returnType = definition;
            PropertyPath path = query.Y();
            if (path == null) {
                if (!queryEntitySet.Z() && query.L() == null) {
                    returnType = a6_2.C(returnType);
                }
            } else {
                String propName = path.toString();
                returnType = definition.T(propName).g1();
                EntitySet navigationSet = queryEntitySet.D().e0(propName);
                queryEntitySet = app.odata.EntitySetDefaults.orDefault(navigationSet);
            }
        }

        DataContext ctx = createRequest(queryEntitySet);
        DataValue value;
        // Queries passing F() parse the body as a long.
        if (query.F()) {
            value = LongValue.e0(XsdValues.tryParseLong(responseText));
        } else if (isAtom()) {
            XmlElement element = createResponseReader(null, returnType, responseText, Headers.EMPTY, ld.v);
            value = AtomFormat.parseValue(element, returnType, ctx);
        } else {
            JsonValue json = fetchJson(null, returnType, responseText, Headers.EMPTY, ld.v);
            value = JsonValueConverter.parseResponse(json, returnType, ctx);
        }
        QueryResult result1 = new QueryResult(query, value, code);
        buffer.setResultAt(query, result1, j);
        logBatchResponsePart(part, responseText, changeRef);
    }

    void writeBatchParts(BatchRequestBuffer buffer, MultipartWriter parts, BatchChangeSet changeSet, Headers headers, ld options, String contentId) {
        NoOpLog.logObject(buffer);
        NoOpLog.logObject(options);
        // Opens a multipart change set part; each change is written to the inner writer with
        // Content-ID "<entry>.<n>", e.g. "2.1" and "2.2" for the second entry.
        parts.writePart(createChangeSetPart(headers, true));

        MultipartWriter child = parts.getInnerWriter();
        for (int i = 0, j = changeSet.size(); i < j; i++) {
            Headers headers2 = changeSet.getHeaders(i);
            ld options2 = changeSet.getOptions(i);
            String ref = contentId + "." + IntegerFormat.toDecimalString(i + 1);
            String refCmd = ref;
            if (changeSet.isAction(i)) {
                writeActionRequest(buffer, child, changeSet.getAction(i), headers2, options2, ref, refCmd);
            } else if (changeSet.isEntity(i)) {
                addChangeSetEntity(buffer, child, changeSet.getEntity(i), headers2, options2, ref, refCmd);
            } else if (changeSet.isLinkRequest(i)) {
                writeChangedLinkRequest(buffer, child, changeSet.getLinkRequest(i), headers2, options2, ref, refCmd);
            } else {
                throw new UndefinedException();
            }
        }

        // Closing the inner writer ends the change set part.
        child.close();
    }

    private static BatchPart createChangeSetPart(Headers headers, boolean multipart) {
        BatchPart part = new BatchPart();
        part.setHeaders(headers);
        part.setMultipart(multipart);
        return part;
    }

    public final long getRequestCount() {
        return requestCount;
    }

    void processEntityValue(BatchPart part, EntityValue entity, ld options, String ref) {
        Headers responseHeaders = part.getHeaders();
        String responseText = part.getContent().g0().l0();
        // The part's headers, body and status become an exchange that is handed in through the
        // options with withExchange.
        HttpExchange exchange = createResponse(responseHeaders, responseText, part.getStatusCode());
        ld options2 = options.withExchange(exchange);
        logBatchResponsePart(part, responseText, ref);
        // The write method is chosen as in addChangeSetEntity: Y1 create, d2 update, V1 delete.
        if (entity.Y1()) {
            executeUpdate(entity, Headers.EMPTY, options2);
        } else if (entity.d2()) {
            updateEntity(entity, Headers.EMPTY, options2);
        } else {
            if (!entity.V1()) {
                throw createMessageException("Bad EntityValue in batch (not created, updated or deleted).");
            }
            deleteEntity(entity, Headers.EMPTY, options2);
        }
    }

    void writeChangedLinkRequest(BatchRequestBuffer buffer, MultipartWriter parts, ChangedLink link, Headers headers, ld options, String ref, String refCmd) {
        NoOpLog.logObject(buffer);
        // the request is only captured into this exchange, not sent
        HttpExchange exchange = new HttpExchange();
        // The write methods run with capture options, so the request is recorded into the
        // exchange.
        ld opt2 = options.withCapture(exchange);
        EntityValue source = link.b();
        Property property = link.c();
        EntityValue target = link.d();
        // Stream properties become a stream delete or an upload of the link's inline data; other
        // links become create, update or delete link calls.
        if (property.w1()) {
            StreamLink streamLink = source.q0(property);
            if (link.f()) {
                deleteStream(source, streamLink, headers, opt2);
            } else {
                byte[] data = streamLink.getInlineData();
                // Stream uploads inside a change set need their bytes stored inline on the link.
                if (data == null) {
                    throw createMessageException("Stream link for "
                            + (streamLink == source.u1() ? "uploadMedia" : "uploadStream")
                            + " call in change set is missing inline data for entity type: " + source.p1().getName());
                }
                ByteStream content = ByteStream.j0(data);
                content.e0(streamLink.g0());
                uploadStream(source, streamLink, content, headers, opt2);
            }
        } else if (link.e()) {
            createLink(source, property, target, headers, opt2);
        } else if (link.g()) {
            updateLink(source, property, target, headers, opt2);
        } else {
            if (!link.f()) {
                throw createMessageException("Bad ChangedLink in batch (not created, updated or deleted).");
            }
            deleteLink(source, property, target, headers, opt2);
        }
        // The captured method, URL and headers form the part; deletes have no body, streams write
        // raw bytes and other links UTF-8 text.
        BatchPart part = createBatchPart(exchange.getRequestHeaders(), true, ref, exchange.getUrl(), exchange.getMethod());
        parts.writePart(part);
        boolean deleted = link.f();
        String requestText = "";
        if (!deleted) {
            if (property.w1()) {
                parts.u0(ByteArrayChecks.checkNotNull(exchange.getRequestBytes()));
            } else {
                requestText = StringValues.requireNonNull(exchange.getRequestString());
                parts.u0(Utf8Codec.encode(requestText));
            }
        }
        logBatchPart(part, requestText, refCmd);
    }

    void executeBatch(BatchRequestBuffer buffer, Headers headers, ld options) {
        NoOpLog.logObject(options);
        ServiceSettings settings = getRequestSettings();

        ensureLoaded();
        // A closed data service refuses to send batches.
        ensureOpen();

        int n = buffer.size();
        // An empty batch is ignored without a request.
        if (n == 0) {
            if (getRequestSettings().isLogging()) {
                getLogger().debug("Ignored empty request batch.");
            }
            return;
        }

        // Before writing, new entities get a temporary "$<entry>.<n>" reference such as "$2.1",
        // sets are resolved, and queries checked with j().
        for (int i = 0; i < n; i = i + 1) {
            if (buffer.isRequest(i)) {
                BatchChangeSet change = buffer.getRequest(i);
                for (int j = 0, m = change.size(); j < m; j++) {
                    String ref = IntegerFormat.toDecimalString(i + 1) + "." + IntegerFormat.toDecimalString(j + 1);
                    EntityValue entity;
                    if (change.isEntity(j)) {
                        entity = change.getEntity(j);
                        if (entity.Y1()) {
                            // temporary content-ID reference, cleared again after the batch
                            entity.b3("$" + ref);
                        }
                    } else if (change.isLinkRequest(j)) {
                        ChangedLink link = change.getLinkRequest(j);
                        entity = link.b();
                    } else {
                        continue;
                    }
                    NoOpLog.logObject(getEntitySetInfo(entity));
                }
            } else if (buffer.isQuery(i)) {
                DataQuery query = buffer.getQuery(i);
                query.j();
            }
        }

        HttpExchange request = createBatchRequest("POST", getServiceUrl() + "$batch", options);
        // The boundary is "B_" followed by upper-cased text from a new GUID.
        String boundary = "B_" + StringFunctions.upperCase(GuidValue.f0().h0());
        ByteBuilder bb = new ByteBuilder();
        MultipartWriter parts = MultipartWriter.create(boundary, ByteStream.ofBuffer(bb));
        request.getRequestHeaders().addAll(headers);

        request.addRequestHeader("Accept", "multipart/mixed");
        request.addRequestHeader("Content-Type", "multipart/mixed; boundary=" + boundary);

        // Continue-on-error is asked for only from version 400 on.
        if (buffer.isContinueOnError() && getODataVersion() >= 400) {
            request.addRequestHeader("Prefer", "odata.continue-on-error");
        }

        // Entries are written in order with Content-IDs "1", "2" and so on.
        for (int i = 0; i < n; i = i + 1) {
            Headers curHeaders = buffer.getHeaders(i);
            ld curOptions = buffer.getOptions(i);
            String k = IntegerFormat.toDecimalString(i + 1);
            if (buffer.isQuery(i)) {
                writeQueryRequest(buffer, parts, buffer.getQuery(i), curHeaders, curOptions, k);
            } else if (buffer.isRequest(i)) {
                writeBatchParts(buffer, parts, buffer.getRequest(i), curHeaders, curOptions, k);
            } else {
                throw new UndefinedException();
            }
        }

        try {
            // currentIndex is 0 while sending and then holds the HTTP status; propagateFailure
            // stamps it onto each result.
            buffer.setCurrentIndex(0);
            buffer.setError(null);
            // complete request parts
            parts.close();
            // record request bytes
            request.setRequestBytes(bb.toByteArray());
            // Headers are logged for the batch request.
            request.setLogHeaders(true);
            // add additional request headers
            addHeaders(request);
            // send the request
            processResponse(request, Headers.EMPTY, ld.v);

            // 200, 201 and 202 are accepted; other statuses store an error that fails the batch
            // below.
            int status = request.getStatusCode();
            buffer.setCurrentIndex(status);
            if (status != HttpURLConnection.HTTP_OK
                && status != HttpURLConnection.HTTP_CREATED
                && status != HttpURLConnection.HTTP_ACCEPTED)
            {
                buffer.setError(buildServiceError(request));
            }

            // propagateFailure throws, so the reading below runs only after a usable response.
            DataServiceException batchError = buffer.getError();
            if (batchError != null) {
                propagateFailure(buffer, batchError);
            }

            String contentType = request.getResponseHeader("Content-Type");
            // A response that is not multipart/mixed or lacks a boundary fails the batch.
            if (!ContentTypeUtil.isMultipartMixed(contentType)) {
                propagateFailure(buffer, createMessageException("Batch response does not have multipart/mixed content type!"));
            }

            String responseBoundary = ContentTypeUtil.getParameter(contentType, "boundary");
            if (responseBoundary == null) {
                propagateFailure(buffer, createMessageException("Batch response does not contain multipart boundary parameter!"));
            }
            MultipartReader reader = MultipartReader.create(StringValues.requireNonNull(responseBoundary), request.resolveResponseContent());

            if (buffer.isStreaming()) {
                // Streaming mode: hand the response over to the caller.
                buffer.setStream(request);
                // In streaming mode the caller reads the parts, and the request is not closed
                // below.
                buffer.setMimeStream(reader);
                return;
            }

            MutableInt failures = new MutableInt();
            int partIndex = 0;

            // Response parts are matched to entries by position.
            for (int j = 0; j < n; j = j + 1) {
                String ref = IntegerFormat.toDecimalString(j + 1);
                BatchPart part = reader.nextPart();
                if (part != null) {
                    partIndex++;
                    ld options2 = buffer.getOptions(j);
                    if (options2.l() != null) {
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
                            + "# request parts = " + IntegerFormat.toDecimalString(n) + "; "
                            + "# response parts = " + IntegerFormat.toDecimalString(partIndex);
                    propagateFailure(buffer, createMessageException(msg));
                } else if (buffer.isQuery(j)) {
                    DataQuery query = buffer.getQuery(j);
                    HttpExchange exchange = new HttpExchange();
                    exchange.setStatusCode(700);
                    exchange.setStatusText("Missing Response Part");
                    exchange.setBodyString("Batch response part was missing, presumably due to the failure of a previous request in the batch.");
                    DataServiceException error = buildServiceError(exchange);
                    QueryResult result = new QueryResult(query, null, exchange.getStatusCode(), error);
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
            // A summary is logged only when there were failures and verbose is set.
            if (failureCount > 0 && settings.isVerbose()) {
                String msg1 = "Online request batch: request count = " + IntegerFormat.toDecimalString(n) + ", failure count = " + IntegerFormat.toDecimalString(failureCount) + ", success count = " + IntegerFormat.toDecimalString(n - failureCount);
                getLogger().info(msg1);
            }
        } finally {
            // remove the temporary content-ID references
            for (int i = 0; i < n; i = i + 1) {
                // The temporary references are removed even when the batch failed.
                if (buffer.isRequest(i)) {
                    BatchChangeSet cs = buffer.getRequest(i);
                    for (int j = 0, m1 = cs.size(); j < m1; j++) {
                        if (cs.isEntity(j)) {
                            cs.getEntity(j).b3(null);
                        }
                    }
                }
            }
            // Streaming batches keep the request open for the caller.
            if (!buffer.isStreaming()) {
                closeRequest(request);
            }
        }
    }

    void writeQueryRequest(BatchRequestBuffer buffer, MultipartWriter parts, DataQuery query, Headers headers, ld options, String ref) {
        NoOpLog.logObject(buffer);
        NoOpLog.logObject(options);
        // Queries are written as request parts without a Content-ID.
        DataContext parser = createRequest(EntitySet.resolveEntitySet(query.M())).enableFlag();
        DataMethodCall methodCall = query.T();
        String methodName = "GET";
        if (methodCall != null) {
            DataMethod function = methodCall.a();
            methodName = StringUtils.defaultIfNull(function.d(), "GET");
        }
        String url = QueryFormatter.b(query, parser);
        Headers headers2 = new Headers();
        String acceptLine = getAcceptHeader();

        headers2.addAll(headers);

        // option flag 0x10000: the result is returned as a raw stream
        boolean isRaw = (query.o0() & 0x10000) != 0;

        // Raw stream queries get no Accept header.
        if (!isRaw) {
            headers2.put("Accept", acceptLine);
        }
        setVersionHeaders(headers2);

        BatchPart part = createBatchPart(headers2, true, null, url, methodName);
        parts.writePart(part);
        logBatchPart(part, "", ref);
    }

    HttpExchange createBatchRequest(String verb, String url, ld options) {
        HttpExchange request = null;
        // Direct options reuse their exchange, setting only method and URL; compact-JSON and
        // repeatability headers are added to it only in capture mode.
        if (options.isDirect()) {
            request = options.getRequestContext();
            request.setMethod(verb);
            request.setUrl(url);

            if (options.isCaptureOnly()) {
                applyCompactJson(request, options);
                applyRepeatabilityHeaders(request, options);
            }
        } else {
            RequestOptions service = getBatchState();
            ServiceSettings settings = getRequestSettings();
            request = new HttpExchange();
            request.setCookieValue(options.getCookieValue());
            request.setCookieHeader(options.getCookieHeader());
            // Requests are compressed only when compression and streaming are both on in the batch
            // state.
            request.setCompressRequest(service.isCompressionEnabled() && service.isStreaming());
            request.setFollowRedirects(service.isFollowRedirects());
            request.setLogHeaders(false);
            request.setLogLevel(options);

            // Requests are configured for logging with the service name and flags when
            // isBatchEnabled is true.
            if (isBatchEnabled()) {
                request.configure(getServiceName(), isBatchEnabled(), isStrictParsing(), isStrictParsing(), isTraceRequests());
            }

            request.reset(verb, url);

            String instanceId = settings.getClientInstanceId();
            // The client instance id is added unless the request already has the header.
            if (instanceId != null && !request.getRequestHeaders().containsName("Client-Instance-ID")) {
                // use the instance id provided with the service settings
                request.addRequestHeader("Client-Instance-ID", instanceId);
            }

            applyCompactJson(request, options);
            applyRepeatabilityHeaders(request, options);
        }

        return request;
    }

    void applyResponseHeaders(HttpExchange request) {
        // Response cookies are stored into this thread's cookies.
        Cookies cookies = getCookies();
        xe.b_2 headers = request.getResponseCookies().entries();
        for (int i = 0, j = headers.d0(); i < j; i++) {
            xe.a_2 next = headers.n0(i);
            cookies.put(next.a(), next.b());
        }
    }
  /** Returns the batch state. */
  public final RequestOptions getBatchState() { return this.batchState; }

  /** Returns the enabled flag, read under the instance lock. */
  public final boolean isBatchEnabled() {
    synchronized(this) { return this.cacheEnabled; }
  }

  void addChangeSetEntity(final BatchRequestBuffer batch, final MultipartWriter writer, final EntityValue entity,
      final Headers headers, final ld options, final String contentId, final String logId) {
    NoOpLog.logObject(batch);
    final HttpExchange exchange = new HttpExchange();
    // capture the request into the exchange instead of sending it
    final ld captureOptions = options.withCapture(exchange);
    // mediaCreate is true for new entities of media types, which need createMedia and inline
    // content.
    final EntityType entityType = entity.p1();
    final boolean mediaCreate = entity.Y1() && entityType.X0();
    if (entity.Y1()) {
      if (mediaCreate) {
        StreamLink mediaLink = entity.u1();
        byte[] inlineData = mediaLink.getInlineData();
        // Media creates inside a change set need their bytes stored inline on the media link.
        if (inlineData == null) {
          throw createMessageException(CharBufferBase.concat2("Stream link for createMedia call in change set is missing inline data for entity type: ",
              entity.p1().getName()));
        }
        ByteStream content = ByteStream.j0(inlineData);
        content.e0(mediaLink.g0());
        createMedia(entity, content, headers, captureOptions);
      } else {
        executeUpdate(entity, headers, captureOptions);
      }
    } else if (entity.d2()) {
      updateEntity(entity, headers, captureOptions);
    } else {
      if (!entity.V1()) {
        throw createMessageException("Bad EntityValue in batch (not created, updated or deleted).");
      }
      deleteEntity(entity, headers, captureOptions);
    }
    final BatchPart part = createBatchPart(exchange.getRequestHeaders(), true, contentId, exchange.getUrl(), exchange.getMethod());
    writer.writePart(part);
    String body = "";
    // Deletes have no body; media creates write raw bytes, others UTF-8 text.
    if (!entity.V1()) {
      if (mediaCreate) {
        writer.u0(ByteArrayChecks.checkNotNull(exchange.getRequestBytes()));
      } else {
        body = StringValues.requireNonNull(exchange.getRequestString());
        writer.u0(Utf8Codec.encode(body));
      }
    }
    logBatchPart(part, body, logId);
    // With update-after-create, a copy holding the caller's set values becomes a second change
    // addressed by "$<contentId>" with If-Match "*", written as part "<contentId>B".
    if (mediaCreate && getRequestSettings().isUpdateMediaAfterCreate()) {
      // follow the media creation with an update of the entity's properties
      EntityValue copy = entity.X0();
      if (mergeReturnedProperties(copy, diffEntity(copy))) {
        copy.w2(CharBufferBase.concat2("$", contentId));
        copy.F2(false);
        copy.Y2(true);
        addChangeSetEntity(batch, writer, copy, new Headers().add("If-Match", "*"), ld.v,
            CharBufferBase.concat2(contentId, "B"), CharBufferBase.concat2(logId, "B"));
        entity.Y2(true);
      }
    }
  }

  JsonValue fetchJson(final String url, final a6_2 type, final String text, final Headers headers, final ld options) {
    return fetchJsonWithHandler(url, type, text, headers, options, null);
  }

  void handleResponseHeaders(final HttpExchange exchange, final ld options, final HandleHolder handler) {
    // Only a header name equal to "x-csrf-token", in any case, is captured, and its response value
    // replaces the shared request header for later requests.
    final Headers requestHeaders = getRequestHeaders();
    final String csrfHeader = getRequestSettings().getCsrfHeader();
    if (csrfHeader != null
        && StringComparisons.isEqual(StringFunctions.lowerCase(csrfHeader), "x-csrf-token")) {
      String token = exchange.getResponseHeaders().get(csrfHeader);
      // A "Required" value is stored too; fetchCsrfToken treats it as asking for a new token.
      if (token != null) {
        requestHeaders.put(csrfHeader, token);
      }
    }
    mergeHeaders(exchange.getResponseHeaders(), options);
    // handler receives the response headers so callers can read the ETag afterwards.
    if (handler != null) {
      handler.setHandle(exchange.getResponseHeaders());
    }
  }

  /**
   * Copies response headers into the headers object the request options capture them in.
   */
  void mergeHeaders(final Headers responseHeaders, final ld options) {
    final Object capture = options.l();
    if (capture != null) {
      ((Headers) capture).addAll(responseHeaders);
    }
  }

  JsonValue fetchJsonWithHandler(String url, final a6_2 type, String text, final Headers headers,
      final ld options, final HandleHolder handler) {
    NoOpLog.logObject(type);
    // Relative URLs are prefixed with the service URL; a null url is allowed when text is given.
    if (url != null && Url.isRelativeUrl(StringValues.requireNonNull(url))) {
      url = CharBufferBase.concat2(getServiceUrl(), url);
    }
    if (text == null) {
      final long start = ElapsedTimer.elapsedMicros();
      final HttpExchange exchange = createBatchRequest("GET", StringValues.requireNonNull(url), options);
      try {
        exchange.addRequestHeader("Accept", getAcceptHeader());
        addHeaders(exchange);
        processResponse(exchange, headers, options, handler);
        int status = exchange.getStatusCode();
        if (status != HttpURLConnection.HTTP_OK) {
          // 204 yields null, other non-200 statuses throw.
          if (status != HttpURLConnection.HTTP_NO_CONTENT) {
            throw buildServiceError(exchange);
          }
          return null;
        }
        text = exchange.readBodyText();
      } finally {
        // Byte counters are added here so they are counted even when the request throws. Sent
        // bytes go to the online timestamp and received bytes to the offline one.
        setOnlineTimestamp(getOnlineTimestamp() + exchange.getSentByteCount());
        // Received bytes are added to the offline counter.
        setOfflineTimestamp(getOfflineTimestamp() + exchange.getReceivedByteCount());
        try {
          closeRequest(exchange);
        } finally {
          long end = ElapsedTimer.elapsedMicros();
          setFetchTimestamp(getFetchTimestamp() + (end - start));
        }
      }
    }
    final String json = StringValues.requireNonNull(text);
    // An empty body yields null instead of a parse error.
    if (json.length() == 0) {
      return null;
    }
    final long parseStart = ElapsedTimer.elapsedMicros();
    final JsonValue result = JsonValue.parse(json);
    final long parseEnd = ElapsedTimer.elapsedMicros();
    // Parse time goes to the shared text parse total.
    setParseTime(getParseTime() + (parseEnd - parseStart));
    return result;
  }

  public DataContext createQuery() { return this.createQueryWithPageSize(0); }

  public DataContext createQueryWithPageSize(final int requestedVersion) {
    // 0 means the service's version; another value is used as given.
    final int version = (requestedVersion == 0)? getODataVersion() : requestedVersion;
    final boolean compact = getRequestSettings().isCompact();
    DataContext context = new ServiceNameHolder(this).U(version);
    // compact JSON (flag 0x100000, as JsonValueConverter.compactObject reads it)
    context.N(0x100000, compact);
    // The settings flags are ORed into the context's flags.
    context.O(context.k() | getRequestSettings().getFlags());
    return context; }

  public void fetchCsrfToken() {
    final ServiceSettings settings = getRequestSettings();
    final String csrfHeader = settings.getCsrfHeader();
    // Only a header name equal to "x-csrf-token" triggers fetching; null or other names do
    // nothing.
    if (csrfHeader != null
        && StringComparisons.isEqual(StringFunctions.lowerCase(csrfHeader), "x-csrf-token")) {
      final Headers requestHeaders = getRequestHeaders();
      final String token = requestHeaders.get(csrfHeader);
      boolean required;
      // A stored "Required" value, captured from a 403 response, is removed and forces a fetch.
      if (StringComparisons.isEqual(StringFunctions.lowerCase(StringUtils.nullToEmpty(token)), "required")) {
        NoOpLog.logBoolean(requestHeaders.remove(csrfHeader));
        required = true;
      } else {
        required = false;
      }
      // A fetch sends "Fetch" with a ping; handleResponseHeaders replaces it with the returned
      // token.
      if (token == null || required) {
        requestHeaders.put(csrfHeader, "Fetch");
        try {
          pingServer(Headers.EMPTY, ld.v);
        } finally {
          // drop the fetch marker if the ping did not replace it with a token
          if (StringComparisons.isEqual(StringFunctions.lowerCase(StringUtils.nullToEmpty(requestHeaders.get(csrfHeader))), "fetch")) {
            // A leftover "Fetch" marker is dropped when the ping returned no token.
            NoOpLog.logBoolean(requestHeaders.remove(csrfHeader));
          }
        }
        // If a token was required but none came back, the call fails.
        if (required && !requestHeaders.containsName(csrfHeader)) {
          throw createMessageException(CharBufferBase.concat7("Service requires security token (", csrfHeader,
              ") but ping request (", settings.getPingMethod(), " ", settings.getPingResource(), ") did not return one."));
        }
      }
      // If no token is held, the header name is cleared from the settings, so later calls skip
      // fetching.
      if (!requestHeaders.containsName(csrfHeader)) {
        settings.setCsrfHeader(null);
      }
    }
  }

  String fetchXml(final String url) {
    final long start = ElapsedTimer.elapsedMicros();
    final ld options = ld.v;
    // Sends a GET for application/xml and returns the body text; only 200 is accepted.
    final HttpExchange exchange = createBatchRequest("GET", url, options);
    try {
      exchange.addRequestHeader("Accept", "application/xml");
      processResponse(exchange, Headers.EMPTY, options);
      if (exchange.getStatusCode() != HttpURLConnection.HTTP_OK) {
        throw buildServiceError(exchange);
      }
      return exchange.readBodyText();
    } finally {
      setOfflineTimestamp(getOfflineTimestamp() + exchange.getReceivedByteCount());
      setOnlineTimestamp(getOnlineTimestamp() + exchange.getSentByteCount());
      try {
        closeRequest(exchange);
      } finally {
        long end = ElapsedTimer.elapsedMicros();
        setFetchTimestamp(getFetchTimestamp() + (end - start));
      }
    }
  }

  void processBatchRequest(final HttpExchange exchange) {
    final Registry handler = getBatchState().getHandler();
    // Logging is skipped when a connector is set and reports empty.
    if (handler != null && handler.isEmpty()) {
      NoOpLog.logObject(exchange);
    } else {
      logRequest(exchange);
    }
  }

  /**
   * Logs the method and URL of a request while requests are traced.
   */
  private void logRequest(final HttpExchange exchange) {
    if (isTraceRequests()) {
      logMessage(CharBufferBase.concat4("Request: ", exchange.getMethod(), " ", exchange.getUrl()));
    }
  }

  void copyHeaders(final HttpExchange exchange, final Headers headers) {
    int i, size;
    // Headers are added in three groups: this thread's, the shared ones with the CSRF token, then
    // the caller's.
    xe.b_2 e = this.getHeaders().entries(); // service headers
    for (i=0, size=e.d0(); i<size; ++i) {
      xe.a_2 x = e.n0(i);
      exchange.addRequestHeader(x.a(), x.b());
    }
    e = getRequestHeaders().entries(); // headers set on request
    for (i=0, size=e.d0(); i<size; ++i) {
      xe.a_2 x = e.n0(i);
      exchange.addRequestHeader(x.a(), x.b());
    }
    e = headers.entries(); // headers passed by the caller
    for (i=0, size=e.d0(); i<size; ++i) {
      xe.a_2 x = e.n0(i);
      exchange.addRequestHeader(x.a(), x.b());
    }
  }

  void setVersionHeaders(final Headers headers) {
    // E.g. version 400 sets OData-Version and OData-MaxVersion to the same text; lower versions
    // use DataServiceVersion and MaxDataServiceVersion.
    final int version = getODataVersion();
    String v = MoneyConverter.toDecimalString(version); // DataServiceVersion, OR OData
    String mv = "MaxDataServiceVersion";
    if (version >= 400) { // use new OData v4 headers
      headers.put("OData-Version",v);
      mv = "OData-MaxVersion";
    } else {
      headers.put("DataServiceVersion", v);
    }
    headers.put(mv, v);
  }

  DataValue fetchRawValue(String url, final a6_2 type, String text, final Headers headers, final ld options) {
    // Relative URLs are prefixed with the service URL; a null url is allowed when text is given.
    if (url != null && Url.isRelativeUrl(StringValues.requireNonNull(url))) {
      url = CharBufferBase.concat2(getServiceUrl(), url);
    }
    LongValue result = null;
    if (text == null) {
      final long start = ElapsedTimer.elapsedMicros();
      final HttpExchange exchange = createBatchRequest("GET", StringValues.requireNonNull(url), options);
      try {
        // Types with f() 2 ask for binary content and are returned as bytes; others are read as
        // text.
        exchange.addRequestHeader("Accept", type.f() == 2 ? "application/binary" : "text/plain");
        addHeaders(exchange);
        processResponse(exchange, headers, options);
        int status = exchange.getStatusCode();
        if (status != HttpURLConnection.HTTP_OK) {
          if (status != HttpURLConnection.HTTP_NO_CONTENT) {
            throw buildServiceError(exchange);
          }
          return null;
        }
        if (type.f() == 2) {
          return BinaryValue.d0(exchange.readBodyBytes());
        }
        text = exchange.readBodyText();
      } finally {
        setOnlineTimestamp(getOnlineTimestamp() + exchange.getSentByteCount());
        setOfflineTimestamp(getOfflineTimestamp() + exchange.getReceivedByteCount());
        try {
          closeRequest(exchange);
        } finally {
          long end = ElapsedTimer.elapsedMicros();
          setFetchTimestamp(getFetchTimestamp() + (end - start));
        }
      }
    }
    String value = StringValues.requireNonNull(text);
    // An empty body yields null.
    if (value.length() == 0) {
      return null;
    }
    // skip a leading byte order mark
    if (value.charAt(0) == '\ufeff') {
      // A leading byte order mark is removed before parsing.
      value = StringFunctions.sliceFrom(value, 1);
    }
    // Only type code 8 is parsed, as a long; any other type code, or text that does not parse,
    // raises the error below.
    if (type.f() == 8) {
      result = LongValue.e0(XsdValues.tryParseLong(StringFunctions.trim(value)));
    }
    if (result == null) {
      throw createMessageException(CharBufferBase.concat5("Cannot parse raw value '", text, "' as type '", type.h(), "'."));
    }
    return result;
  }

  void ensureOpen() {
    // Batches check this before sending.
    if (getRequestSettings().isClosed()) {
      throw createMessageException("The data service has been closed.");
    }
  }

  Headers getRequestHeaders() {
    // Returns the shared headers that hold the CSRF token, not the per-thread ones from
    // getHeaders.
    return headers;
  }
}
