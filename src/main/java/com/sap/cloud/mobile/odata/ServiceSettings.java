package com.sap.cloud.mobile.odata;

import app.odata.csdl.NamespaceResolver;
import app.xml.XmlElementList;

/**
 * Service-level configuration. Every field is volatile, so one thread's write is seen by the next
 * read on another, but no two fields change together atomically.
 */
public class ServiceSettings {
  public final boolean isClosed() { return closed; }

  public final int getSuccessStatusCode() { return successStatusCode; }

  public final int getNoContentStatusCode() { return noContentStatusCode; }

  public final boolean isUseHeaders() { return useHeaders; }

  public final boolean isUseBatchMode() { return useBatchMode; }

  final String getMetadataCacheKey() { return metadataCacheKey; }

  public final String getBaseUrl() { return baseUrl; }

  public final String getMetadataUrl() { return metadataUrl; }

  public final String getBatchUrl() { return batchUrl; }

  public final boolean isAutoRetry() { return autoRetry; }

  public final String getContentType() { return contentType; }

  public final String getAcceptHeader() { return acceptHeader; }

  public final String getHttpMethod() { return httpMethod; }

  public final String getRootPath() { return rootPath; }

  public final String getLanguageTag() { return languageTag; }

  public final GuidValue getServiceGuid() { return serviceGuid; }

  public final String getCsrfHeader() { return csrfHeader; }

  public final boolean isTrackChanges() { return trackChanges; }

  public final boolean isUseCaching() { return useCaching; }

  public final boolean isUseProxy() { return useProxy; }

  public final boolean isUseCache() { return useCache; }

  public final boolean isAllowRetry() { return allowRetry; }

  public final boolean isUseSsl() { return useSsl; }

  public final boolean isUseNtlm() { return useNtlm; }

  public final boolean isUseCookies() { return useCookies; }

  public final boolean isUseKeepAlive() { return useKeepAlive; }

  public final String getServiceName() { return serviceName; }

  public final boolean isUseTimeouts() { return useTimeouts; }

  public final boolean isForceJson() { return forceJson; }

  public final boolean isUseRetries() { return useRetries; }

  public final boolean isDryRun() { return dryRun; }

  public final boolean isValidateXml() { return validateXml; }

  public final boolean isDebugMode() { return debugMode; }

  public final boolean isAllowEmpty() { return allowEmpty; }

  public final boolean isSkipValidation() { return skipValidation; }

  public final void setServiceId(String value) { serviceId = value; }

  public final boolean isFailFast() { return failFast; }

  public final void setFollowRedirects(boolean value) { followRedirects = value; }

  public final boolean isUseCompression() { return useCompression; }

  public final void setNamespaceResolver(NamespaceResolver value) { namespaceResolver = value; }

  public final boolean isAcceptJson() { return acceptJson; }

  public final void setPageLimit(int value) { pageLimit = value; }

  public final boolean isAcceptXml() { return acceptXml; }

  /**
   * Replaces the whole list, and anyone holding the list from an earlier getRequestHeaders call
   * keeps the old instance.
   */
  public final void setRequestHeaders(XmlElementList value) { requestHeaders = value; }

  public final boolean isAcceptAtom() { return acceptAtom; }

  public final void setUseHeaders(boolean value) { useHeaders = value; }

  public final String getServiceId() { return serviceId; }

  public final void setUseBatchMode(boolean value) { useBatchMode = value; }

  public final boolean isFollowRedirects() { return followRedirects; }

  public final void setMetadataUrl(String value) { metadataUrl = value; }

  public final NamespaceResolver getNamespaceResolver() { return namespaceResolver; }

  public final void setHttpMethod(String value) { httpMethod = value; }

  public final int getPageLimit() { return pageLimit; }

  public final void setCsrfHeader(String value) { csrfHeader = value; }

  public final int getProtocolVersion() { return protocolVersion; }

  public final void setUseCaching(boolean value) { useCaching = value; }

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
   * These getters return the held lists themselves, so changes made by a caller alter these
   * settings.
   */
  public final XmlElementList getRequestHeaders() { return requestHeaders; }

  public final XmlElementList getResponseHeaders() { return responseHeaders; }

  public final SchemaList getSchemas() { return schemas; }

  /**
   * These fields start as null. serviceGuid, baseUrl, batchUrl, cacheKey, metadataCacheKey and
   * serviceLabel have no setter in this class, so their getters return null.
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
  /**
   * protocolVersion defaults to 2, and pageLimit and retryCount start at 0. Only pageLimit has a
   * setter.
   */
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
  /**
   * Each instance gets its own header and schema lists, so two settings objects never share them
   * by default.
   */
  private volatile XmlElementList requestHeaders = new XmlElementList();
  private volatile XmlElementList responseHeaders = new XmlElementList();
  private volatile SchemaList schemas = new SchemaList();
  /**
   * serviceName, contentType and languageTag start as null, so callers must handle a missing
   * value.
   */
  private volatile String serviceName = null;
  private volatile boolean useCompression = false;
  private volatile String contentType = null;
  /**
   * httpMethod defaults to GET and rootPath to a single slash. setHttpMethod stores any string
   * unchecked.
   */
  private volatile String httpMethod = "GET";
  private volatile String rootPath = "/";
  /**
   * The default Accept value lists Atom service documents, then XML, then JSON.
   */
  private volatile String acceptHeader = "application/atomsvc+xml,application/xml,application/json";
  private volatile String languageTag = null;
  /**
   * Name of the header carrying the CSRF token, which setCsrfHeader can replace.
   */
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
  /**
   * Both status codes are 204 and neither has a setter, so the two getters always return the same
   * value.
   */
  private volatile int successStatusCode = 204;
  private volatile int noContentStatusCode = 204;
  private volatile boolean closed = false;
}
