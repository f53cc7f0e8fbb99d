/*
 * Holds the connection, metadata, batching and request options of an OData service as plain
 * per-instance values, read and written through getters and setters that do no checking or
 * conversion. Every field is volatile, so a value written by one thread is seen by the next read
 * in any other thread. Nothing locks across fields, however, so a reader can see a change to
 * several related settings, such as version and updateMethod, only half done. Several int and
 * String settings give 0 or null a meaning of their own, noted at their getters, and the boolean
 * switches start at the values set on the fields.
 */
package com.sap.cloud.mobile.odata;

import app.odata.csdl.NamespaceResolver;
import app.xml.XmlElementList;
import com.sap.cloud.mobile.odata.core.ObjectList;

public class ServiceSettings {
  public final boolean isClosed() { return closed; }

  /**
   * Both status codes default to 204, so with the defaults a response matched against either
   * getter gives the same result.
   */
  public final int getSuccessStatusCode() { return successStatusCode; }

  public final int getNoContentStatusCode() { return noContentStatusCode; }

  public final boolean isUseHeaders() { return useHeaders; }

  public final boolean isUseBatchMode() { return useBatchMode; }

  /**
   * Package-private, unlike the other getters, so only classes in this package read the metadata
   * cache key; it starts null.
   */
  final String getMetadataCacheKey() { return metadataCacheKey; }

  /**
   * baseUrl, metadataUrl and batchUrl all start null.
   */
  public final String getBaseUrl() { return baseUrl; }

  public final String getMetadataUrl() { return metadataUrl; }

  public final String getBatchUrl() { return batchUrl; }

  public final boolean isAutoRetry() { return autoRetry; }

  public final String getContentType() { return contentType; }

  /**
   * The default value lists the Atom service, XML and JSON media types in one comma-separated
   * header value.
   */
  public final String getAcceptHeader() { return acceptHeader; }

  /**
   * Defaults to GET; setHttpMethod stores any string without checking that it is a known HTTP
   * method.
   */
  public final String getHttpMethod() { return httpMethod; }

  public final String getRootPath() { return rootPath; }

  public final String getLanguageTag() { return languageTag; }

  public final GuidValue getServiceGuid() { return serviceGuid; }

  /**
   * The header name defaults to X-CSRF-Token, and setCsrfHeader replaces it rather than appending
   * to it.
   */
  public final String getCsrfHeader() { return csrfHeader; }

  public final boolean isTrackChanges() { return trackChanges; }

  public final boolean isUseCaching() { return useCaching; }

  public final boolean isUseProxy() { return useProxy; }

  public final boolean isUseCache() { return useCache; }

  public final boolean isAllowRetry() { return allowRetry; }

  /**
   * useSsl and strictSsl both start true; setUseSsl changes only useSsl.
   */
  public final boolean isUseSsl() { return useSsl; }

  public final boolean isUseNtlm() { return useNtlm; }

  public final boolean isUseCookies() { return useCookies; }

  public final boolean isUseKeepAlive() { return useKeepAlive; }

  public final String getServiceName() { return serviceName; }

  public final boolean isUseTimeouts() { return useTimeouts; }

  /**
   * forceJson starts false, while acceptJson, acceptXml and acceptAtom all start true.
   */
  public final boolean isForceJson() { return forceJson; }

  public final boolean isUseRetries() { return useRetries; }

  /**
   * dryRun, debugMode, verbose and traceEnabled all start false.
   */
  public final boolean isDryRun() { return dryRun; }

  public final boolean isValidateXml() { return validateXml; }

  public final boolean isDebugMode() { return debugMode; }

  public final boolean isAllowEmpty() { return allowEmpty; }

  public final boolean isSkipValidation() { return skipValidation; }

  /**
   * serviceId starts null and is stored exactly as given, including null or empty.
   */
  public final void setServiceId(String value) { serviceId = value; }

  public final boolean isFailFast() { return failFast; }

  public final void setFollowRedirects(boolean value) { followRedirects = value; }

  /**
   * useCompression starts false.
   */
  public final boolean isUseCompression() { return useCompression; }

  /**
   * The resolver is null until set; getNamespaceResolver returns whatever was last set, with no
   * fallback.
   */
  public final void setNamespaceResolver(NamespaceResolver value) { namespaceResolver = value; }

  public final boolean isAcceptJson() { return acceptJson; }

  /**
   * pageLimit starts at 0 and accepts any int, negatives included, with no range check.
   */
  public final void setPageLimit(int value) { pageLimit = value; }

  public final boolean isAcceptXml() { return acceptXml; }

  /**
   * Replaces the whole list object; passing null makes getRequestHeaders return null instead of
   * the empty list created with the instance.
   */
  public final void setRequestHeaders(XmlElementList value) { requestHeaders = value; }

  public final boolean isAcceptAtom() { return acceptAtom; }

  public final void setUseHeaders(boolean value) { useHeaders = value; }

  public final String getServiceId() { return serviceId; }

  /**
   * useBatchMode and useHeaders both start true.
   */
  public final void setUseBatchMode(boolean value) { useBatchMode = value; }

  public final boolean isFollowRedirects() { return followRedirects; }

  /**
   * Overwrites metadataUrl only; baseUrl and batchUrl keep their values.
   */
  public final void setMetadataUrl(String value) { metadataUrl = value; }

  public final NamespaceResolver getNamespaceResolver() { return namespaceResolver; }

  public final void setHttpMethod(String value) { httpMethod = value; }

  public final int getPageLimit() { return pageLimit; }

  public final void setCsrfHeader(String value) { csrfHeader = value; }

  /**
   * protocolVersion starts at 2 and is a separate field from version, which starts at 0; setting
   * one leaves the other unchanged.
   */
  public final int getProtocolVersion() { return protocolVersion; }

  /**
   * useCaching starts true and is a separate field from useCache and cacheEnabled; setUseCaching
   * changes only useCaching.
   */
  public final void setUseCaching(boolean value) { useCaching = value; }

  /**
   * retryCount starts at 0, independently of the boolean switches allowRetry, useRetries and
   * autoRetry, which all start true.
   */
  public final int getRetryCount() { return retryCount; }

  public final void setUseProxy(boolean value) { useProxy = value; }

  public final boolean isUseLegacy() { return useLegacy; }

  public final void setUseSsl(boolean value) { useSsl = value; }

  public final boolean isStrictSsl() { return strictSsl; }

  public final void setUseNtlm(boolean value) { useNtlm = value; }

  public final String getCacheKey() { return cacheKey; }

  public final void setValidateXml(boolean value) { validateXml = value; }

  public final String getServiceLabel() { return serviceLabel; }

  public final boolean isCacheEnabled() { return cacheEnabled; }

  public final boolean isTraceEnabled() { return traceEnabled; }

  public final boolean isVerbose() { return verbose; }

  /**
   * Returns the list held by this instance, not a copy, so adding to it changes these settings.
   * volatile publishes only the reference, not later changes inside the list.
   */
  public final XmlElementList getRequestHeaders() { return requestHeaders; }

  public final XmlElementList getResponseHeaders() { return responseHeaders; }

  /**
   * Each instance starts with its own ObjectList of initial capacity 4, returned directly.
   */
  public final ObjectList getSchemas() { return schemas; }

  /**
   * OData version of the service, such as 400; 0 means the provider default.
   */
  public final int getVersion() { return version; }

  /**
   * Stored unchanged; until this is called, version is 0, the provider-default case.
   */
  public final void setVersion(int value) { version = value; }

  /**
   * OData version sent with the metadata request; 0 means the service version.
   */
  public final int getMetadataVersion() { return metadataVersion; }

  /**
   * metadataVersion also starts at 0, so on a fresh instance both version fields are in their
   * fallback case.
   */
  public final void setMetadataVersion(int value) { metadataVersion = value; }

  /**
   * Payload format of the service: 1 is Atom/XML, anything else JSON.
   */
  public final int getServerKind() { return serverKind; }

  /**
   * Only exactly 1 selects Atom/XML; the default 0, like 2 or -1, counts as JSON.
   */
  public final void setServerKind(int value) { serverKind = value; }

  /**
   * Parser flags for the metadata and the payloads.
   */
  public final int getFlags() { return flags; }

  /**
   * Replaces the whole flag word. To change one bit, a caller reads getFlags, combines and writes
   * back, and that read-modify-write is not atomic, so two threads doing it at once can lose one
   * change.
   */
  public final void setFlags(int value) { flags = value; }

  public final int getDepthLimit() { return depthLimit; }

  /**
   * depthLimit starts at 0 and is stored without a range check.
   */
  public final void setDepthLimit(int value) { depthLimit = value; }

  /**
   * Status from which a change response counts as carrying the entity; 0 turns the check off.
   */
  public final int getStatusThreshold() { return statusThreshold; }

  /**
   * The default 0 keeps the check off; with 200, for example, a 201 response counts and a 199 does
   * not.
   */
  public final void setStatusThreshold(int value) { statusThreshold = value; }

  /**
   * Name of the wrapper object that a default entity set's response may put around the entity.
   */
  public final String getNamespace() { return namespace; }

  /**
   * namespace starts null, so no wrapper name is set by default.
   */
  public final void setNamespace(String value) { namespace = value; }

  /**
   * Method of a partial update; null means PATCH from version 4.0 on, else MERGE.
   */
  public final String getUpdateMethod() { return updateMethod; }

  /**
   * Starts null, so the version-based choice in the getter's comment applies until a method name
   * is set here.
   */
  public final void setUpdateMethod(String value) { updateMethod = value; }

  /**
   * Client-Instance-ID of this client's registration, sent with each request.
   */
  public final String getClientInstanceId() { return clientInstanceId; }

  /**
   * clientInstanceId and registrationName both start null.
   */
  public final void setClientInstanceId(String value) { clientInstanceId = value; }

  public final String getRegistrationName() { return registrationName; }

  public final void setRegistrationName(String value) { registrationName = value; }

  /**
   * File that keeps the client registration; null means one under ~/ClientRegistration.
   */
  public final String getRegistrationPath() { return registrationPath; }

  /**
   * Starts null, the default-location case described at the getter.
   */
  public final void setRegistrationPath(String value) { registrationPath = value; }

  /**
   * CSDL text of the service; when set it is used instead of fetching $metadata.
   */
  public final String getMetadataText() { return metadataText; }

  /**
   * Starts null, so by the getter's rule $metadata is fetched until text is supplied here.
   */
  public final void setMetadataText(String value) { metadataText = value; }

  /**
   * Local copy of the metadata.
   */
  public final String getMetadataFile() { return metadataFile; }

  /**
   * metadataFile and metadataFilePath both start null and are set independently.
   */
  public final void setMetadataFile(String value) { metadataFile = value; }

  /**
   * File that collects the metadata changes.
   */
  public final String getMetadataFilePath() { return metadataFilePath; }

  public final void setMetadataFilePath(String value) { metadataFilePath = value; }

  public final String getPingMethod() { return pingMethod; }

  public final void setPingMethod(String value) { pingMethod = value; }

  public final String getPingResource() { return pingResource; }

  public final void setPingResource(String value) { pingResource = value; }

  public final String getPingAccept() { return pingAccept; }

  public final void setPingAccept(String value) { pingAccept = value; }

  /**
   * Repeatability-Client-ID of this client.
   */
  public final GuidValue getRequestGuid() { return requestGuid; }

  /**
   * requestGuid starts null and is separate from serviceGuid, which also starts null.
   */
  public final void setRequestGuid(GuidValue value) { requestGuid = value; }

  /**
   * Elements of the metadata that are kept (null keeps all).
   */
  public final XmlElementList getFilterElements() { return filterElements; }

  /**
   * Starts null, the keep-all case; projectionElements also starts null.
   */
  public final void setFilterElements(XmlElementList value) { filterElements = value; }

  public final XmlElementList getProjectionElements() { return projectionElements; }

  public final void setProjectionElements(XmlElementList value) { projectionElements = value; }

  public final boolean isRegistrationEnabled() { return registrationEnabled; }

  /**
   * registrationEnabled and cacheMetadata both start false.
   */
  public final void setRegistrationEnabled(boolean value) { registrationEnabled = value; }

  public final boolean isCacheMetadata() { return cacheMetadata; }

  public final void setCacheMetadata(boolean value) { cacheMetadata = value; }

  /**
   * Changes (creates, updates, deletes, links, uploads) are queued in a change set instead of sent at once.
   */
  public final boolean isAutoBatchUpdates() { return autoBatchUpdates; }

  /**
   * Off by default, as are autoBatchQueries and autoBatchFunctions; each is a separate switch that
   * must be turned on by itself.
   */
  public final void setAutoBatchUpdates(boolean value) { autoBatchUpdates = value; }

  public final boolean isAutoBatchQueries() { return autoBatchQueries; }

  public final void setAutoBatchQueries(boolean value) { autoBatchQueries = value; }

  public final boolean isAutoBatchFunctions() { return autoBatchFunctions; }

  public final void setAutoBatchFunctions(boolean value) { autoBatchFunctions = value; }

  /**
   * A change that needs a method override header (POST for PUT, DELETE) goes in a batch instead.
   */
  public final boolean isBatchTunnelled() { return batchTunnelled; }

  /**
   * Starts false, so by default no change is moved into a batch for this reason.
   */
  public final void setBatchTunnelled(boolean value) { batchTunnelled = value; }

  public final boolean isCheckQueries() { return checkQueries; }

  /**
   * checkQueries starts false, while checkVersion starts true.
   */
  public final void setCheckQueries(boolean value) { checkQueries = value; }

  public final boolean isCheckVersion() { return checkVersion; }

  public final void setCheckVersion(boolean value) { checkVersion = value; }

  /**
   * Warn (once) when a change response that should carry the entity is empty.
   */
  public final boolean isCheckEmptyResponse() { return checkEmptyResponse; }

  /**
   * Starts true, together with logWarnings and logErrors; shouldLogErrors reads logErrors.
   */
  public final void setCheckEmptyResponse(boolean value) { checkEmptyResponse = value; }

  public final boolean isLogWarnings() { return logWarnings; }

  public final void setLogWarnings(boolean value) { logWarnings = value; }

  public final boolean shouldLogErrors() { return logErrors; }

  public final void setLogErrors(boolean value) { logErrors = value; }

  /**
   * Send the repeatability headers with changes.
   */
  public final boolean isRepeatable() { return repeatable; }

  /**
   * repeatable and the request-id, first-sent and delete-with switches below all start false.
   */
  public final void setRepeatable(boolean value) { repeatable = value; }

  public final boolean isRequestIdEnabled() { return requestIdEnabled; }

  public final void setRequestIdEnabled(boolean value) { requestIdEnabled = value; }

  public final boolean isFirstSentEnabled() { return firstSentEnabled; }

  public final void setFirstSentEnabled(boolean value) { firstSentEnabled = value; }

  public final boolean isDeleteWithClientId() { return deleteWithClientId; }

  public final void setDeleteWithClientId(boolean value) { deleteWithClientId = value; }

  public final boolean isDeleteWithRequestId() { return deleteWithRequestId; }

  public final void setDeleteWithRequestId(boolean value) { deleteWithRequestId = value; }

  public final boolean isCountEnabled() { return countEnabled; }

  public final void setCountEnabled(boolean value) { countEnabled = value; }

  public final boolean isCompact() { return compact; }

  public final void setCompact(boolean value) { compact = value; }

  /**
   * Ask for IEEE754Compatible numbers (Int64 and Decimal as strings).
   */
  public final boolean isIeee754() { return ieee754; }

  /**
   * Starts false, so IEEE754Compatible numbers are not requested unless this is set.
   */
  public final void setIeee754(boolean value) { ieee754 = value; }

  public final boolean isResultMarking() { return resultMarking; }

  public final void setResultMarking(boolean value) { resultMarking = value; }

  public final boolean isSubsetResult() { return subsetResult; }

  public final void setSubsetResult(boolean value) { subsetResult = value; }

  public final boolean isSummaryResult() { return summaryResult; }

  public final void setSummaryResult(boolean value) { summaryResult = value; }

  public final boolean isPatchUpdates() { return patchUpdates; }

  /**
   * patchUpdates starts true, while upsertUpdates starts false.
   */
  public final void setPatchUpdates(boolean value) { patchUpdates = value; }

  public final boolean isUpsertUpdates() { return upsertUpdates; }

  public final void setUpsertUpdates(boolean value) { upsertUpdates = value; }

  public final boolean isRetainLocal() { return retainLocal; }

  public final void setRetainLocal(boolean value) { retainLocal = value; }

  /**
   * Send the entity's ETag as If-Match with updates and deletes.
   */
  public final boolean isSendEtag() { return sendEtag; }

  /**
   * Starts true, so the ETag is sent unless this is switched off.
   */
  public final void setSendEtag(boolean value) { sendEtag = value; }

  public final boolean isRefreshOnCreate() { return refreshOnCreate; }

  public final void setRefreshOnCreate(boolean value) { refreshOnCreate = value; }

  /**
   * After a media entity is created from its stream, its properties are sent by an update.
   */
  public final boolean isUpdateMediaAfterCreate() { return updateMediaAfterCreate; }

  /**
   * Starts true, so the follow-up update after a stream create is on by default.
   */
  public final void setUpdateMediaAfterCreate(boolean value) { updateMediaAfterCreate = value; }

  /**
   * Reads the useLogging field, which starts true.
   */
  public final boolean isLogging() { return useLogging; }

  /**
   * trackChanges starts false; isTrackChanges reads it back.
   */
  public final void setTrackChanges(boolean value) { trackChanges = value; }

  /**
   * Fields without an initializer start at the Java defaults of null, 0 or false, and several
   * getters above give those defaults a meaning of their own.
   */
  private volatile GuidValue serviceGuid;
  private volatile String baseUrl;
  private volatile String metadataUrl;
  private volatile String batchUrl;
  private volatile String serviceId;
  private volatile NamespaceResolver namespaceResolver;
  private volatile String cacheKey;
  private volatile String metadataCacheKey;
  private volatile String serviceLabel;
  private volatile int protocolVersion = 2;
  private volatile int pageLimit = 0;
  private volatile int retryCount = 0;
  private volatile boolean acceptJson = true;
  private volatile boolean acceptXml = true;
  private volatile boolean acceptAtom = true;
  private volatile boolean strictMode = false;
  private volatile boolean useHeaders = true;
  private volatile boolean useBatchMode = true;
  private volatile boolean verbose = false;
  private volatile XmlElementList requestHeaders = new XmlElementList();
  private volatile XmlElementList responseHeaders = new XmlElementList();
  private volatile ObjectList schemas = new ObjectList(4);
  private volatile String serviceName = null;
  private volatile boolean useCompression = false;
  private volatile String contentType = null;
  private volatile String httpMethod = "GET";
  private volatile String rootPath = "/";
  private volatile String acceptHeader = "application/atomsvc+xml,application/xml,application/json";
  private volatile String languageTag = null;
  private volatile String csrfHeader = "X-CSRF-Token";
  private volatile boolean trackChanges = false;
  private volatile boolean useCache = true;
  private volatile boolean allowRetry = true;
  private volatile boolean useLogging = true;
  private volatile boolean useCookies = true;
  private volatile boolean useGzip = true;
  private volatile boolean useKeepAlive = true;
  private volatile boolean useTimeouts = true;
  private volatile boolean useRetries = true;
  private volatile boolean useCaching = true;
  private volatile boolean useProxy = true;
  private volatile boolean useSsl = true;
  private volatile boolean useNtlm = true;
  private volatile boolean useDigest = true;
  private volatile boolean useBasicAuth = true;
  private volatile boolean debugMode = false;
  private volatile boolean dryRun = false;
  private volatile boolean forceJson = false;
  private volatile boolean skipValidation = false;
  private volatile boolean failFast = false;
  private volatile boolean useLegacy = false;
  private volatile boolean traceEnabled = false;
  private volatile boolean cacheEnabled = false;
  private volatile boolean followRedirects = true;
  private volatile boolean validateXml = true;
  private volatile boolean allowEmpty = true;
  private volatile boolean strictSsl = true;
  private volatile boolean autoRetry = true;
  private volatile int successStatusCode = 204;
  private volatile int noContentStatusCode = 204;
  private volatile boolean closed = false;
  private volatile int version;
  private volatile int metadataVersion;
  private volatile int serverKind;
  private volatile int flags;
  private volatile int depthLimit;
  private volatile int statusThreshold;
  private volatile String namespace;
  private volatile String updateMethod;
  private volatile String clientInstanceId;
  private volatile String registrationName;
  private volatile String registrationPath;
  private volatile String metadataText;
  private volatile String metadataFile;
  private volatile String metadataFilePath;
  private volatile String pingMethod = "HEAD";
  private volatile String pingResource = "/";
  private volatile String pingAccept = "*/*";
  private volatile GuidValue requestGuid;
  private volatile XmlElementList filterElements;
  private volatile XmlElementList projectionElements;
  private volatile boolean registrationEnabled;
  private volatile boolean cacheMetadata;
  private volatile boolean autoBatchUpdates;
  private volatile boolean autoBatchQueries;
  private volatile boolean autoBatchFunctions;
  private volatile boolean batchTunnelled;
  private volatile boolean checkQueries;
  private volatile boolean checkVersion = true;
  private volatile boolean checkEmptyResponse = true;
  private volatile boolean logWarnings = true;
  private volatile boolean logErrors = true;
  private volatile boolean repeatable;
  private volatile boolean requestIdEnabled;
  private volatile boolean firstSentEnabled;
  private volatile boolean deleteWithClientId;
  private volatile boolean deleteWithRequestId;
  private volatile boolean countEnabled;
  private volatile boolean compact;
  private volatile boolean ieee754;
  private volatile boolean resultMarking;
  private volatile boolean subsetResult;
  private volatile boolean summaryResult;
  private volatile boolean patchUpdates = true;
  private volatile boolean upsertUpdates;
  private volatile boolean retainLocal;
  private volatile boolean sendEtag = true;
  private volatile boolean refreshOnCreate;
  private volatile boolean updateMediaAfterCreate = true;
}
