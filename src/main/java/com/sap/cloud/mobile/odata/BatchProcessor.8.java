package com.sap.cloud.mobile.odata;

import batch.BatchPart;
import batch.Headers2;
import batch.HttpExchange;
import batch.MultipartWriter;
import batch.Registry;
import batch.Url;
import com.sap.cloud.mobile.odata.core.ByteArrayChecks;
import com.sap.cloud.mobile.odata.core.ElapsedTimer;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringConcat;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.Utf8Codec;
import com.sap.cloud.mobile.odata.core.XsdValues;
import json.JsonNode;
import app.json.JsonValue;

public class BatchProcessor implements MetadataProvider, Toggleable  {

  private RequestOptions batchState = new RequestOptions();
  /** Returns the batch state. */
  public final RequestOptions getBatchState() { return this.batchState; }

  private boolean cacheEnabled = false;

  /** Returns the enabled flag, read under the instance lock. */
  public final boolean isBatchEnabled() {
    synchronized(this) { return this.cacheEnabled; }
  }

  /**
   * Turns one changed entity into a change-set part by running the normal create, update or delete
   * call against a capturing exchange, so nothing is sent and the recorded method, URL, headers
   * and body become the part. Only new, updated or deleted entities are accepted.
   */
  void addChangeSetEntity(final RequestBatch batch, final MultipartWriter writer, final EntityValue entity,
      final Headers2 headers, final RequestOptions2 options, final String contentId, final String logId) {
    Ignore.variable(batch);
    final HttpExchange exchange = new HttpExchange();
    // capture the request into the exchange instead of sending it
    final RequestOptions2 captureOptions = options.copy().captureExchange(exchange).build();
    final EntityType entityType = entity.getEntityType();
    final boolean mediaCreate = entity.isNew() && entityType.isMedia();
    if (entity.isNew()) {
      if (mediaCreate) {
        StreamLink mediaLink = entity.getMediaLink();
        byte[] inlineData = mediaLink.getInlineData();
        // A media create inside a change set can only carry bytes already held inline on the
        // stream link, so a link without them is rejected.
        if (inlineData == null) {
          throw createMessageException(StringConcat.concat2("Stream link for createMedia call in change set is missing inline data for entity type: ",
              entity.getEntityType().getName()));
        }
        createMedia(entity, ByteStream.fromBinary(inlineData).withMediaType(mediaLink.getMediaType()), headers, captureOptions);
      } else {
        executeUpdate(entity, headers, captureOptions);
      }
    } else if (entity.isUpdated()) {
      updateEntity(entity, headers, captureOptions);
    } else {
      if (!entity.isDeleted()) {
        throw createMessageException("Bad EntityValue in batch (not created, updated or deleted).");
      }
      deleteEntity(entity, headers, captureOptions);
    }
    // The part must be built after the call above, because only then does the exchange hold the
    // method, URL and headers.
    final BatchPart part = createBatchPart(exchange.getRequestHeaders(), true, contentId, exchange.getMethod(), exchange.getUrl());
    writer.addPart(part);
    String body = "";
    // Deleted entities get a part with no body. A media create writes the raw bytes, so its logged
    // body stays the empty string.
    if (!entity.isDeleted()) {
      if (mediaCreate) {
        writer.setPartBody(ByteArrayChecks.requireNonNull(exchange.getRequestBytes()));
      } else {
        body = StringValues.requireNonNull(exchange.getRequestText());
        writer.setPartBody(Utf8Codec.encode(body));
      }
    }
    logBatchPart(part, body, logId);
    if (mediaCreate && getRequestSettings().isUpdateMediaAfterCreate()) {
      // follow the media creation with an update of the entity's properties
      EntityValue copy = entity.copyEntity();
      if (copyUpdatedProperties(copy, diffEntity(copy))) {
        // "$" plus the content ID points at the part just written, so the update targets the
        // entity this batch creates. For content ID "3", the edit link is "$3" and the follow-up
        // part gets ID "3B".
        copy.setEditLink(StringConcat.concat2("$", contentId));
        copy.setNew(false);
        copy.setUpdated(true);
        addChangeSetEntity(batch, writer, copy, new Headers2().with("If-Match", "*"), RequestOptions2.DEFAULT,
            StringConcat.concat2(contentId, "B"), StringConcat.concat2(logId, "B"));
        entity.setUpdated(true);
      }
    }
  }

  JsonValue fetchJson(final String url, final DataType type, final String text, final Headers2 headers, final RequestOptions2 options) {
    return fetchJsonWithHandler(url, type, text, headers, options, null);
  }

  void handleResponseHeaders(final HttpExchange exchange, final RequestOptions2 options, final HandleHolder handler) {
    final Headers2 requestHeaders = getRequestHeaders();
    final String csrfHeader = getRequestSettings().getCsrfHeader();
    // The token is captured only when the configured header name is x-csrf-token, compared
    // case-insensitively.
    if (csrfHeader != null
        && StringComparisons.isEqual(StringUtils2.lowerCase(csrfHeader), "x-csrf-token")) {
      String token = exchange.getResponseHeaders().get(csrfHeader);
      if (token != null) {
        requestHeaders.put(csrfHeader, token);
      }
    }
    mergeHeaders(exchange.getResponseHeaders(), options);
    if (handler != null) {
      handler.handle(exchange.getResponseHeaders());
    }
  }

  JsonValue fetchJsonWithHandler(String url, final DataType type, String text, final Headers2 headers,
      final RequestOptions2 options, final HandleHolder handler) {
    Ignore.variable(type);
    if (url != null && Url.isRelativeUrl(StringValues.requireNonNull(url))) {
      url = StringConcat.concat2(getServiceUrl(), url);
    }
    if (text == null) {
      final long start = ElapsedTimer.now();
      final HttpExchange exchange = createBatchRequest("GET", StringValues.requireNonNull(url), options);
      try {
        exchange.addRequestHeader("Accept", getAcceptHeader());
        addHeaders(exchange);
        processResponse(exchange, headers, options, handler);
        int status = exchange.getStatusCode();
        // 204 means no content and yields null. Any other status besides 200 is raised as a
        // service error.
        if (status != 200) {
          if (status != 204) {
            throw buildServiceError(exchange);
          }
          return null;
        }
        text = exchange.readBodyText();
      } finally {
        // Byte counters are added here so they are counted even when the request throws. Received
        // bytes go to the online timestamp and sent bytes to the offline one.
        setOnlineTimestamp(getOnlineTimestamp() + exchange.getBytesReceived());
        setOfflineTimestamp(getOfflineTimestamp() + exchange.getBytesSent());
        // The nested finally makes sure elapsed time is recorded even if closing the request
        // throws.
        try {
          closeRequest(exchange);
        } finally {
          long end = ElapsedTimer.now();
          setFetchTimestamp(getFetchTimestamp() + (end - start));
        }
      }
    }
    final String json = StringValues.requireNonNull(text);
    // Empty text yields null without parsing.
    if (json.length() == 0) {
      return null;
    }
    final long parseStart = ElapsedTimer.now();
    final JsonNode result = JsonValue.parse(json);
    final long parseEnd = ElapsedTimer.now();
    setFinishTime(getRequestTime() + (parseEnd - parseStart));
    return result;
  }

  public ParserContext createQuery() { return this.createQueryWithPageSize(0); }

  public ParserContext createQueryWithPageSize(final int requestedVersion) {
    // A requested value of 0 means the batch size limit is used instead.
    final int version = (requestedVersion == 0)? getBatchSizeLimit() : requestedVersion;
    final boolean compact = getRequestSettings().isReturnContent();
    ParserContext context = new ServiceNameHolder(this).withVersion(version).withCompact(compact);
    context.setFlags(getRequestSettings().getFlags());
    return context; }

  public void fetchCsrfToken() {
    final ServiceSettings settings = getRequestSettings();
    final String csrfHeader = settings.getCsrfHeader();
    if (csrfHeader != null
        && StringComparisons.isEqual(StringUtils2.lowerCase(csrfHeader), "x-csrf-token")) {
      final Headers2 requestHeaders = getRequestHeaders();
      final String token = requestHeaders.get(csrfHeader);
      boolean required;
      // A stored token of "required" (any case) is not a real token. It is removed and forces a
      // fetch that must succeed.
      if (StringComparisons.isEqual(StringUtils2.lowerCase(StringUtils.orEmpty(token)), "required")) {
        Ignore.result(requestHeaders.remove(csrfHeader));
        required = true;
      } else {
        required = false;
      }
      if (token == null || required) {
        requestHeaders.put(csrfHeader, "Fetch");
        try {
          pingServer(Headers2.EMPTY, RequestOptions2.DEFAULT);
        } finally {
          // drop the fetch marker if the ping did not replace it with a token
          if (StringComparisons.isEqual(StringUtils2.lowerCase(StringUtils.orEmpty(requestHeaders.get(csrfHeader))), "fetch")) {
            Ignore.result(requestHeaders.remove(csrfHeader));
          }
        }
        // When the service marked the token as required, a ping that returned none is an error.
        if (required && !requestHeaders.containsName(csrfHeader)) {
          throw createMessageException(StringConcat.concat7("Service requires security token (", csrfHeader,
              ") but ping request (", settings.getPingMethod(), " ", settings.getPingResource(), ") did not return one."));
        }
      }
      // With no token after this, the CSRF header setting is cleared, so later calls skip token
      // handling entirely.
      if (!requestHeaders.containsName(csrfHeader)) {
        settings.setCsrfHeader(null);
      }
    }
  }

  String fetchXml(final String url) {
    final long start = ElapsedTimer.now();
    final RequestOptions2 options = RequestOptions2.DEFAULT;
    final HttpExchange exchange = createBatchRequest("GET", url, options);
    try {
      exchange.addRequestHeader("Accept", "application/xml");
      sendRequest(exchange, Headers2.EMPTY, options);
      // Unlike the JSON and raw fetches, a 204 here is also raised as an error.
      if (exchange.getStatusCode() != 200) {
        throw buildServiceError(exchange);
      }
      return exchange.readBodyText();
    } finally {
      setOfflineTimestamp(getOfflineTimestamp() + exchange.getBytesSent());
      setOnlineTimestamp(getOnlineTimestamp() + exchange.getBytesReceived());
      try {
        closeRequest(exchange);
      } finally {
        long end = ElapsedTimer.now();
        setFetchTimestamp(getFetchTimestamp() + (end - start));
      }
    }
  }

  void processBatchRequest(final HttpExchange exchange) {
    final Registry handler = getBatchState().getHandler();
    // Logging is skipped when a handler is present but empty.
    if (handler != null && handler.isEmpty()) {
      Ignore.variable(exchange);
    } else {
      logRequest(exchange);
    }
  }

  /**
   * Headers are added in this order: service, then per-request, then caller. They are added rather
   * than replaced, so a name given at several levels is sent more than once.
   */
  void copyHeaders(final HttpExchange exchange, final Headers2 headers) {
    int i, size;
    StringMap.EntryList e = this.getHeaders().entries(); // service headers
    for (i=0, size=e.size2(); i<size; ++i) {
      StringMap.Entry x = e.getEntry(i);
      exchange.addRequestHeader(x.getName(), x.getValue());
    }
    e = getRequestHeaders().entries(); // headers set on request
    for (i=0, size=e.size2(); i<size; ++i) {
      StringMap.Entry x = e.getEntry(i);
      exchange.addRequestHeader(x.getName(), x.getValue());
    }
    e = headers.entries(); // headers passed by the caller
    for (i=0, size=e.size2(); i<size; ++i) {
      StringMap.Entry x = e.getEntry(i);
      exchange.addRequestHeader(x.getName(), x.getValue());
    }
  }

  void setVersionHeaders(final Headers2 headers) {
    final int version = getBatchSizeLimit();
    String v = MoneyConverter.toDecimalString(version); // DataServiceVersion, OR OData
    String mv = "MaxDataServiceVersion";
    // For example, 400 gives OData-Version: 400 and OData-MaxVersion: 400, while 200 gives
    // DataServiceVersion: 200 and MaxDataServiceVersion: 200.
    if (version >= 400) { // use new OData v4 headers
      headers.put("OData-Version",v);
      mv = "OData-MaxVersion";
    } else {
      headers.put("DataServiceVersion", v);
    }
    headers.put(mv, v);
  }

  DataValue fetchRawValue(String url, final DataType type, String text, final Headers2 headers, final RequestOptions2 options) {
    if (url != null && Url.isRelativeUrl(StringValues.requireNonNull(url))) {
      url = StringConcat.concat2(getServiceUrl(), url);
    }
    TextValue result = null;
    if (text == null) {
      final long start = ElapsedTimer.now();
      final HttpExchange exchange = createBatchRequest("GET", StringValues.requireNonNull(url), options);
      try {
        exchange.addRequestHeader("Accept", type.getCode() == 2 ? "application/binary" : "text/plain");
        addHeaders(exchange);
        sendRequest(exchange, headers, options);
        int status = exchange.getStatusCode();
        if (status != 200) {
          if (status != 204) {
            throw buildServiceError(exchange);
          }
          return null;
        }
        // Type code 2 returns the body bytes directly and never reaches the text parsing below.
        if (type.getCode() == 2) {
          return BinaryValue.of(exchange.readBodyBytes());
        }
        text = exchange.readBodyText();
      } finally {
        setOnlineTimestamp(getOnlineTimestamp() + exchange.getBytesReceived());
        setOfflineTimestamp(getOfflineTimestamp() + exchange.getBytesSent());
        try {
          closeRequest(exchange);
        } finally {
          long end = ElapsedTimer.now();
          setFetchTimestamp(getFetchTimestamp() + (end - start));
        }
      }
    }
    String value = StringValues.requireNonNull(text);
    if (value.length() == 0) {
      return null;
    }
    // skip a leading byte order mark
    if (value.charAt(0) == '\ufeff') {
      value = StringUtils2.substringFrom(value, 1);
    }
    // Only type code 8 is parsed. Every other type falls through to the exception, whose message
    // shows the text before the byte order mark was removed.
    if (type.getCode() == 8) {
      result = TextValue.parse(XsdValues.normalize(value));
    }
    if (result == null) {
      throw createMessageException(StringConcat.concat5("Cannot parse raw value '", text, "' as type '", type.getName(), "'."));
    }
    return result;
  }
}
