package com.sap.cloud.mobile.odata;

import atom.AtomFormatter;
import batch.BatchPart;
import batch.Cookies;
import batch.Headers2;
import batch.HttpExchange;
import batch.RequestHandler;
import batch.Url;
import com.sap.cloud.mobile.odata.core.CharBuffer2;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.Integers;
import com.sap.cloud.mobile.odata.core.Logger2;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.ValueRequire;
import app.odata.csdl.CsdlContext;
import csdl.CsdlItem;
import csdl.CsdlSchema;
import io.file.Utf8FileReader;
import app.json.JsonObject2;
import app.json.JsonValue;
import app.json.JsonValueConverter;
import app.xml.XmlDocument;
import xml.XmlName;

/**
 * Manages communication with an OData service: builds HTTP requests, sends them and checks their responses.
 */
public class BatchProcessor implements MetadataProvider, Toggleable {
  private Logger2 logger;
  private String redirectUrl;
  private Metric batchMetric;
  private CsdlContext metadata;
  private boolean started = false;
  /**
   * Synchronized views, because these cookies and headers are shared by every thread using this
   * processor.
   */
  private Cookies commonCookies = new Cookies().synchronizedView();
  private Headers2 commonHeaders = new Headers2().synchronizedView();
  private String serviceName = "";
  private String serviceUrl = "";
  private int defaultVersion = 0;
  private long requestStart = 0L;
  private long responseStart = 0L;
  private long startTime = 0L;
  private long finishTime = 0L;
  private RequestSettings serviceOptions = new RequestSettings();
  private boolean cacheEnabled = false;
  private boolean traceRequests = false;
  private boolean strictMode = false;

  private static ErrorInfo createErrorInfo(String code, String message, String target, String details, String language) {
    ErrorInfo info = new ErrorInfo();
    info.setCode(code);
    info.setMessage(message);
    info.setTarget(target);
    info.setDetails(details);
    info.setLanguage(language);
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
  private String getEntityLabel(AbstractValue entity) {
    if (entity instanceof EntityList2)
      return ((EntityList2) entity).getLabel();
    return null;
  }

  private static CsdlItem createCsdlItem(XmlName name, XmlName typeName, CsdlSchema schema, DataType type,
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

  private static HttpExchange createResponse(Headers2 headers, String body, int status) {
    HttpExchange exchange = new HttpExchange();
    exchange.setResponseHeaders(headers);
    exchange.setResponseBody(body);
    exchange.setStatus(status);
    return exchange;
  }

  private static BatchPart createBatchPart(Headers2 headers, boolean request, String contentType, String url, String body) {
    BatchPart part = new BatchPart();
    part.setHeaders(headers);
    part.setRequest(request);
    part.setContentType(contentType);
    part.setUrl(url);
    part.setBody(body);
    return part;
  }

  /**
   * Copies the ETag of a response to an entity that does not have one yet.
   */
  private void applyResponseETag(ResponseInfo response, AbstractValue value) {
    if (response != null && value instanceof EntityValue) {
      EntityValue entity = (EntityValue) value;
      Headers2 headers = response.getHeaders();
      // An ETag already on the entity is kept, and only entity values are touched.
      if (headers != null && entity.getEntityTag() == null) {
        entity.setEntityTag(headers.get("ETag"));
      }
    }
  }

  private final Logger2 getLogger() {
    return (Logger2) ValueRequire.checkInitialized(this, "logger", logger);
  }

  private CsdlContext parseMetadataFile(String path, String name) {
    return parseMetadata(Utf8FileReader.readText(path), path, name);
  }

  /**
   * Adds the common cookies and then the current cookies to a request.
   */
  private void addCookies(HttpExchange exchange) {
    StringMap.EntryList common = getCommonCookies().entries();
    int commonCount = common.size();
    int i = 0;
    // Common cookies are added before the session/thread cookies.
    for (int j = 0; j < commonCount; j++) {
      StringMap.Entry entry = common.get(j);
      exchange.addCookie(entry.getKey(), entry.getValue());
    }
    StringMap.EntryList cookies = getCookies().entries();
    int count = cookies.size();
    for (; i < count; i++) {
      StringMap.Entry entry = cookies.get(i);
      exchange.addCookie(entry.getKey(), entry.getValue());
    }
  }

  private void ensureLoaded() {
    // Metadata is loaded on first use with empty headers and default options.
    if (!isMetadataLoaded()) {
      loadMetadata(Headers2.EMPTY, RequestOptions2.DEFAULT);
    }
  }

  private String getValueTypeName(AbstractValue value) {
    if (value instanceof ComplexValue)
      return ((ComplexValue) value).getTypeName();
    if (value instanceof ComplexValueList)
      return ((ComplexValueList) value).getTypeName();
    if (value instanceof EntityList2)
      return ((EntityList2) value).getTypeName();
    return null;
  }

  private String buildEntityUrl(String prefix, EntityValue entity, ParserContext context) {
    return formatEntityUrl(prefix, entity, context, false);
  }

  private String formatEntityUrl(String prefix, EntityValue entity, ParserContext context, boolean relative) {
    String readUrl = entity.getReadUrl();
    // A stored read URL wins. An absolute one is returned unchanged, and a relative one gets the
    // prefix unless a relative URL is wanted.
    if (readUrl != null) {
      if (Url.isAbsolute(readUrl))
        return readUrl;
      if (relative)
        return readUrl;
      return CharBuffer2.concat2(prefix, readUrl);
    }
    // Format the entity path with a fresh parameter collection; parameters collected meanwhile are appended as @name=value.
    Parameters saved = context.getParameters();
    int flags = context.getFlags();
    // Parameters are cleared so that only the aliases collected while formatting this path are
    // appended. The saved parameters and flags are restored before the query is built.
    context.setParameters(null);
    context.setFlags(context.getFlags() | 0x100);
    String url;
    if (relative)
      url = UrlFormatter.entityPath(entity, context);
    else
      url = CharBuffer2.concat2(prefix, UrlFormatter.entityPath(entity, context));
    Parameters aliases = context.getParameters();
    context.setParameters(saved);
    context.setFlags(flags);
    if (aliases != null) {
      CharBuffer2 query = new CharBuffer2();
      Parameters.EntryList entries = aliases.entries();
      int count = entries.size();
      for (int i = 0; i < count; i++) {
        Parameters.Entry entry = entries.get(i);
        String name = entry.getName();
        AbstractValue value = entry.getValue();
        // The first alias starts the query with '?' and later ones use '&', for example
        // "?@p1=...&@p2=...".
        query.appendChar(query.length() == 0 ? '?' : '&');
        query.appendChar('@');
        query.appendString(name);
        query.appendChar('=');
        query.appendString(UrlFormatter.formatLiteral(value, context));
      }
      url = CharBuffer2.concat2(url, query.toString());
    }
    return url;
  }

  private EntitySet2 getEntitySetInfo(EntityValue entity) {
    getMetadata().resolveEntitySet(entity);
    return entity.getEntitySet();
  }

  /**
   * Asks for compact JSON if the request options want it.
   */
  void applyCompactJson(HttpExchange exchange, RequestOptions2 options) {
    if (options.isCompactJson())
      addPreference(exchange.getRequestHeaders(), "sap.compact-json");
  }

  EntityValue parseEntity(String text, EntitySet2 defaultSet) {
    ParserContext context = createContext(defaultSet);
    int version = getODataVersion();
    EdmEntityType type = defaultSet.getEntityType();
    EntityValue entity;
    if (isAtom()) {
      entity = AtomFormatter.readEntry(XmlDocument.parse(text).getRootElement(), type, context);
    } else {
      JsonObject2 object = JsonValue.parseObject(text);
      // Responses before OData 4.0 wrap the entity in a "d" object.
      if (version < 400)
        object = object.getObject("d");
      if (defaultSet.isDefaultSet()) {
        String alias = getRequestSettings().getNamespace();
        // For the default entity set, a single-member object keyed by the configured namespace is
        // unwrapped once.
        if (alias != null && object.size() == 1) {
          JsonValue inner = object.getElement(alias);
          if (inner instanceof JsonObject2)
            object = (JsonObject2) inner;
        }
      }
      entity = JsonValueConverter.readEntity(object, type, context);
    }

    return (EntityValue) ObjectValues.requireNonNull(entity);
  }

  /**
   * Returns the OData version from the service options, or the default version if none is set there.
   */
  int getODataVersion() {
    int version = getRequestSettings().getVersion();
    // A version of 0 in the service options means unset. For example, 0 with a default of 400
    // gives 400.
    return version == 0 ? defaultVersion : version;
  }

  void processResponse(HttpExchange exchange, Headers2 headers, RequestOptions2 options) {
    executeRequest(exchange, headers, options, null);
  }

  /**
   * Adds a preference to the "Prefer" header unless it is already present.
   */
  void addPreference(Headers2 headers, String preference) {
    StringList current = StringList.split(StringUtils2.nullToEmpty(headers.get("Prefer")), ",");
    // A preference is added only once. Existing entries keep their order and the new one goes
    // last, for example "odata.maxpagesize=50" becomes "odata.maxpagesize=50,sap.compact-json".
    if (!current.contains(preference)) {
      StringList updated = new StringList(current.size() + 1);
      updated.addAll(current);
      updated.add(preference);
      headers.set("Prefer", updated.join(","));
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
  void executeRequest(HttpExchange exchange, Headers2 headers, RequestOptions2 options, ResponseInfo response) {
    HttpExchange previous = getCurrentRequest();
    // A request left open from an earlier call is logged and closed first, because only one
    // current request is tracked per session/thread.
    if (previous != null) {
      String method = getCurrentMethod();
      getLogger().warn(CharBuffer2.concat5("The previous request for this session/thread was not closed. Closing it now. ",
              "This situation suggests improper use of requests and/or response streams by the application. ",
              "To avoid this warning in future, ensure that all requests and streams are closed",
              method != null
              ? CharBuffer2.concat3(" (e.g. the stream returned by DataService.", method, ")")
              : " (there might be a bug in the OData framework)", "."));
      closeRequest(previous);
    }
    setCurrentRequest(exchange);
    setCurrentMethod(null);
    RequestSettings settings = getRequestSettings();
    RequestHandler handler = getRequestOptions().getHandler();
    boolean tracing = isTraceRequests();
    try {
      int attempt = 1;
      int csrfRetries = 0;
      while (true) {
        prepareRequest(exchange);
        applyHeaders(exchange, headers);
        if (handler != null) {
          // In any mode other than 2 the handler sends the exchange itself, so the exchange is
          // marked active by hand. In mode 2 the exchange sends and the handler only listens.
          if (handler.getMode() != 2) {
            handler.send(exchange);
            exchange.setActive(true);
          } else {
            exchange.setListener(handler);
            exchange.send();
          }
        } else {
          exchange.send();
        }
        traceResponse(exchange);
        handleResponse(exchange, options, response);
        int status = exchange.getStatusCode();
        if (status == 200) {
          // A 200 with this header set to "login-request" (compared in lower case) is turned into
          // a 401 error, because the body is a login page rather than OData.
          String login = exchange.getResponseHeader("com.sap.cloud.security.login");
          if (login != null && StringUtils.equal(StringUtils.toLowerCase(login),
                  "login-request")) {
            throw createStatusError(401,
                    "The server responded with an SAP Cloud Security Login Request (status 200 with a custom login page). No handler/interceptor has been registered with the DataService to handle this case, so the response status has been changed to 401.");
          }
        }
        // Only 2xx responses have their version checked, and only when the request carried the
        // version header.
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
            // If the expected header is present, or neither header is present, the message names
            // the expected header. Otherwise found now holds the value of the other version
            // header, and the message names that one.
            if (found != null || (found = exchange.getResponseHeader(otherHeader)) == null) {
              otherHeader = versionHeader;
            }
            String foundVersion = StringUtils.trim(StringUtils.beforeFirst(StringUtils2.nullToEmpty(found),
                    ";"));
            if (StringComparisons.notEqual(foundVersion, expected)) {
              // found is null only when neither version header came back.
              if (found == null) {
                throw DataServiceException.withMessage(CharBuffer2.concat6("Expected response with ",
                        versionHeader, " ", expected, ", header not found!",
                        " This error can be disabled by setting serviceOptions.checkVersion = false. But first, the provider URL should be checked in case this client is accidentally communicating with the wrong service version."));
              }
              // A "1.0" response gets an extra hint. Services expected to answer 2.0 or 3.0 also
              // get a suggestion about the server.
              if (StringComparisons.equal(foundVersion, "1.0")) {
                hint = CharBuffer2.concat2(" This error can be disabled by setting serviceOptions.checkVersion = false. But first, the provider URL should be checked in case this client is accidentally communicating with the wrong service version.",
                        " Also please note: this OData client framework does not support parsing of OData 1.0 responses.");
                if (StringComparisons.equal(expected, "2.0")
                        || StringComparisons.equal(expected, "3.0")) {
                  hint = CharBuffer2.concat4(hint,
                          " It might be necessary to have the server fixed to correctly return OData ",
                          expected, " responses.");
                }
              }
              throw DataServiceException.withMessage(CharBuffer2.concat2(CharBuffer2.concat5("Expected response with ",
                      versionHeader, " ", expected, ", found "),
                      CharBuffer2.concat5(otherHeader, " ", foundVersion, ".", hint)));
            }
          }
        }
        // A 403 is retried only when the server asks for a token and a CSRF token is configured in
        // the service options. Otherwise the 403 falls through to the redirect check and returns.
        if (status == 403
                && StringUtils.equalsIgnoreCase(StringUtils2.nullToEmpty(exchange.getResponseHeader("X-CSRF-Token")),
                "required") && getRequestSettings().getCsrfToken() != null) {
          // Only one token refetch is allowed. A second "required" 403 after refetching fails
          // instead of looping.
          if (csrfRetries == 1) {
            throw createError("Failed to fetch a valid CSRF token.");
          }
          closeRequest(exchange);
          fetchCsrfToken();
          exchange.open(exchange.getMethod(), exchange.getUrl());
          csrfRetries++;
        } else {
          // Any status outside 301..307 ends the loop, and so do 304 and 305, which are not
          // redirects. The exchange stays open here so the caller can read the response.
          if (status < 301 || status > 307 || status == 304 || status == 305) {
            return;
          }
          String location = exchange.getResponseHeader("Location");
          if (location == null) {
            throw createError(CharBuffer2.concat2(CharBuffer2.concat2("Missing redirect location for response with status ",
                    Integers.toString(status)), "."));
          }
          if (tracing) {
            trace(CharBuffer2.concat2("Redirect: ", location));
          }
          // attempt starts at 1 and grows on every pass, including CSRF retries, so a redirect on
          // the fifth response is treated as a loop.
          if (attempt == 5) {
            throw createError(CharBuffer2.concat2("Possible redirect loop: ", location));
          }
          // Only redirects to service metadata are followed. Any other target is an error rather
          // than a silent change of service root.
          if (!StringUtils.endsWith(location, "/$metadata")) {
            throw createError(CharBuffer2.concat2("Cannot handle redirect as it is not for service metadata: ",
                    location));
          }
          // Drop the "$metadata" suffix to get the new service root.
          String root = StringUtils.substring(location, 0, location.length() - 9);
          // A path-only location takes the scheme and host of the service URL, with query and
          // fragment cleared. The new service root goes to redirectUrl and the request goes to the
          // full metadata location.
          if (Url.isPathOnly(location)) {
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
          closeRequest(exchange);
          exchange.open(exchange.getMethod(), location);
        }
        attempt++;
      }
    } catch (RuntimeException e) {
      closeRequest(exchange);
      throw e;
    }
  }

  /**
   * Provides access to the service options.
   *
   * @return The service options.
   */
  public final RequestSettings getRequestSettings() {
    return serviceOptions;
  }

  /**
   * Returns the URL of the service.
   *
   * @return As described above.
   */
  public String getServiceUrl() {
    synchronized (this) {
      return serviceUrl;
    }
  }

  public Cookies getCookies() {
    return getThreadCookies();
  }

  final void setRequestStart(long start) {
    requestStart = start;
  }

  public Headers2 getHeaders() {
    return getThreadHeaders();
  }

  final void setResponseStart(long start) {
    responseStart = start;
  }

  /**
   * Copies the custom headers of the request options, if any, into the given headers.
   */
  void addCustomHeaders(Headers2 headers, RequestOptions2 options) {
    Headers2 custom = HeaderUtils.toHeaders(options.getCustomHeaders());
    if (custom != null) {
      custom.copyTo(headers);
    }
  }

  public Cookies getCommonCookies() {
    return commonCookies;
  }

  public final void setFinishTime(long finish) {
    finishTime = finish;
  }

  public Headers2 getCommonHeaders() {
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

  void addHeaders(HttpExchange exchange) {
    addCommonHeaders(exchange.getRequestHeaders());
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
      if (request.isActive()) {
        RequestHandler handler = getRequestOptions().getHandler();
        if (handler != null) {
          if (handler.getMode() != 2) {
            handler.close(request);
            return;
          }
          request.setListener(handler);
        }
        request.close();
      }
    } catch (RuntimeException e) {
      getLogger().error("Error closing HTTP request", e);
    } finally {
      setCurrentRequest(null);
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
  public void createLink(EntityValue source, Property2 property, EntityValue target, Headers2 headers, RequestOptions2 options) {
    var settings = getRequestSettings();
    // Deferred links (by option or by service setting) are queued in a batch change set unless the
    // call is local-only.
    if (!options.isLocalOnly() && (options.isDeferred() || settings.isDeferredUpdate())) {
      var b = new BatchChangeSet();
      b.addLink(source, property, target, headers, options);

      addToBatch(b);
      return;
    }
    ensureLoaded();
    // A single-valued navigation property is handled by updateLink. Only collections POST a new
    // link.
    if (!property.getDataType().isCollection()) {
      updateLink(source, property, target, headers, options);
      return;
    }
    fetchCsrfToken();
    var set = getEntitySetInfo(source);

    var context = new ContextBuilder(this).forEntitySet(set).build();
    String url;
    String name = property.getEscapedName();
    String prefix = options.isLocalOnly() ? (options.isRelative() ? "" : getServicePath()) : getServiceRoot();
    // Before 4.0 the URL has the form "<entity>/$links/Orders". From 4.0 on it has the form
    // "<entity>/Orders/$ref".
    url = CharBuffer2.concat5(buildEntityUrl(prefix, source, context), context.getVersion() < 400 ? "/$links" : "", "/", name, context.getVersion() >= 400 ? "/$ref" : "");

    HttpExchange exchange = createRequest("POST", url, options);

    long start = ElapsedTimer.elapsedMicros();
    try {
      if (!options.isDataSkipped()) {
        exchange.addRequestHeader("Content-Type", getRequestContentType());
        addHeaders(exchange);
        String post_data;
        if (isAtom())
          post_data = AtomFormatter.writeEntry(target, context).toString();
        else
          post_data = JsonValueConverter.writeEntity(target, context).toString();
        exchange.setRequestString(post_data);
      }
      if (options.isHeadersOnly())
        exchange.getRequestHeaders().copyTo(headers);
      else {
        if (!options.isDataSkipped()) {
          processResponse(exchange, headers, options);
        }
        checkResponse(exchange);
      }
    } finally {
      // Timings are in microseconds and recorded only for online calls, even when the request
      // throws.
      if (!options.isLocalOnly()) {
        var elapsed = ElapsedTimer.elapsedMicros() - start;
        var met = set.getAnnotations().getMetric();
        met.recordElapsed(elapsed);

        met = Metric.createLinkTime(CharBuffer2.concat6("online:", getServiceName(), ".", set.getEntityName(), "/", property.getName()));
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
  public void createMedia(EntityValue e, StreamBase r, Headers2 h, RequestOptions2 o) {
    var pe = diffEntity(e);
    ensureLoaded();
    StreamInfo n = e.getStreamInfo();
    EntitySet2 ei = getEntitySetInfo(e);
    EntityGraphWalker.writeEntry(getMetadata(), getDefaultContext(), e);
    if (!ei.getEntityType().isMediaType())
      throw DataServiceException.withMessage("A non-media entity must be created by the createEntity function, not by the createMedia function.");
    // The CSRF token is fetched for every non-local call, including the deferred batch path below.
    if (!o.isLocalOnly())
      fetchCsrfToken();
    RequestSettings s = getRequestSettings();
    // Deferred creates are queued in a change set and return without any HTTP request, checks on
    // the response or state changes.
    if ((!o.isLocalOnly() && (o.isDeferred() || s.isDeferredCreate()))) {
      var b = new BatchChangeSet();
      b.addCreateMedia(e, r, h, o);

      addToBatch(b);
      return;
    }

    ParserContext context = createContext(ei);
    var version = getODataVersion();
    var parent = e.getLinkedEntity();
    var parentProperty = e.getNavigationProperty();
    var post_url = o.isLocalOnly() ? (o.isRelative() ? "" : getServicePath()) : getServiceRoot();
    if (parent != null && parentProperty != null) {
      if (parent.needsParentLink()) {
        // A parent path needs either all key values or a stored read URL.
        if (!parent.hasAllKeys() && (parent.getReadUrl() == null))
          throw DataServiceException.withMessage(CharBuffer2.concat5("Cannot create a new ", e.getEntityType().getQualifiedName(), " related to a parent ", parent.getEntityType().getQualifiedName(), " because the parent's primary key is unavailable."));
        parent.setParentLinked(false);
      }

      var url = buildEntityUrl(post_url, parent, context);
      post_url = CharBuffer2.concat3(url, "/", StringUtils.urlEncode(parentProperty.getName()));
    } else
      post_url = CharBuffer2.concat2(post_url, ei.getPath());

    var w = createRequest("POST", post_url, o);
    var ei_metric = Metric.create(CharBuffer2.concat4("online:", getServiceName(), "/", ei.getDisplayName()));
    long start = ElapsedTimer.elapsedMicros();

    try {
      String t = "";
      if (!o.isDataSkipped()) {
        if (r instanceof ByteStream) {
          var s2 = (ByteStream) r;
          // The content type comes from the stream, then from the entity's stream info, then a
          // default: "application/binary" for bytes, "text/plain;charset=utf-8" for characters.
          t = StringUtils2.ifNull(s2.getContentType(), StringUtils2.ifNull(e.getStreamInfo().getMediaType(), "application/binary"));
          // When only headers are wanted, the whole stream is read into bytes rather than
          // streamed.
          if (o.isHeadersOnly())
            w.setRequestBytes(s2.readAll());
          else
            w.setRequestContent(s2);
        } else if (!(r instanceof CharStream))
          throw createError("The content stream passed to DataService.createMedia must be a ByteStream or a CharStream.");
        else {
          var s2 = (CharStream) r;
          t = StringUtils2.ifNull(s2.getContentType(), StringUtils2.ifNull(e.getStreamInfo().getMediaType(), "text/plain;charset=utf-8"));
          if (o.isHeadersOnly())
            w.setRequestBytes(ByteStream.fromCharStream(s2).readAll());
          else
            w.setRequestReader(s2);
        }

        w.addRequestHeader("Content-Type", t);
        w.addRequestHeader("Accept", getAcceptHeader());

        boolean pref = o.isReturnMinimal();
        // OData 4.0 and later use "return=minimal" or "return=representation"; earlier versions
        // use "return-no-content" or "return-content".
        String p = version >= 400 ? pref ? "return=minimal" : "return=representation" : pref ? "return-no-content" : "return-content";
        w.addRequestHeader("Prefer", p);
        addHeaders(w);
      }

      if (o.isHeadersOnly())
        w.getRequestHeaders().copyTo(h);
      else {
        if (!o.isDataSkipped()) {
          w.setLogBody(getRequestOptions().isLogBody());
          processResponse(w, h, o);
        }
        r.close();
        var sc = w.getStatusCode();
        // Anything outside 2xx fails after the stream is closed, before any entity state changes.
        if (sc < 200 || sc > 299) {
          throw createHttpError(w);
        }

        n.setMediaType(t);
        r.setDescription(t);
        setEntityState(e, 1);
        setEntityId(e, w.getResponseHeader("OData-EntityId"));
        resolveLocation(e, context, w.getResponseHeader("Location"));
        String etag = w.getResponseHeader("ETag");
        if (etag != null)
          e.setEntityTag(etag);
        String b = w.readBodyText();
        if (b.length() != 0) {
          var entity = parseEntity(b, ei);
          applyResponseData(e, entity, true);
        } else {
          // With an empty body, the request is closed before the refresh so the refresh does not
          // hit the "previous request not closed" warning. The entity is then reloaded.
          closeRequest(w);
          var client = new ServiceClient(this);
          client.refreshEntity(e);
        }
        r.setSource(n.getEntityTag());
        e.setParentLinked(false);
        e.setCreated(true);
        e.setNeedsRefresh(false);
        e.setUpdated(false);
        e.commitChanges();
        EntityGraphWalker.writeEntry(getMetadata(), getDefaultContext(), e);
      }
    } finally {
      closeRequest(w);
      var elapsed = ElapsedTimer.elapsedMicros() - start;
      ei_metric.recordElapsed(elapsed);
    }
    // If updated properties are copied back after the create, a follow-up update sends them and
    // the entity is marked as needing a refresh.
    if (s.isRefreshOnCreate() && copyUpdatedProperties(e, pe)) {
      updateEntity(e, Headers2.EMPTY, RequestOptions2.DEFAULT);
      e.setNeedsRefresh(true);
    }
  }

}
