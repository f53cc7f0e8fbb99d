package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.offline.internal.ErrorCode;
import com.sap.cloud.mobile.odata.offline.internal.MessageCode;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;
import app.odata.convert.ClientLogger;
import app.odata.convert.ODataConverter;

import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class OfflineStoreOptions {

    // *** START OF UNSET (i.e. negative) VALUES ***
    private static final Integer UNSET_VALUE = -1;
    /**
     * Unset markers are negative so they can never collide with accepted values. validateAndCopy
     * rejects every user value of zero or less.
     */
    private static final Integer UNSET_TIMEOUT = UNSET_VALUE;
    // *** END OF UNSET VALUES ***

    // *** START OF PRIVATE FIELDS ***

    private String currentUser = null;
    private Map<String, String> customCookies;
    private Map<String, String> customHeaders;
    private String encryptionKey;
    private String extraDatabaseConnectionParameters;
    private String extraStreamParameters;
    private String storeName;
    private boolean enableIndividualErrorArchiveDeletion = false;
    private boolean enableRepeatableRequests = true;
    private boolean enableRequestQueueOptimization = false;
    private boolean enableTransactionBuilder = false;
    private boolean enableUndoLocalCreation = false;
    private boolean autoRegisterClient = false;
    private boolean enableClientOnlyMetadata = false;
    private boolean forcePurgeClientOnlyDataOnMetadataChange = false;
    private boolean forcePurgeClientOnlyDataOnUserSwitch = true;
    private boolean forceUploadOnUserSwitch = false;
    private boolean refreshInOrderOfAddition = false;
    private Integer pageSize = null;
    private Integer timeout = null;
    private String urlSuffix;
    private URL storePath;


    // following fields are derived
    private String serviceUrl;
    /**
     * Derived fields are written only by applyServiceRoot and stay at their defaults (null, false,
     * 0) until it runs.
     */
    private boolean https;
    private String host;
    private int port;
    private String serviceRootUrl;

    // *** END OF PRIVATE FIELDS ***

    /**
     * Returns whether repeatable requests are enabled.
     *
     * @return true if repeatable requests are enabled
     */
    public boolean isEnableRepeatableRequests() {
        return enableRepeatableRequests;
    }

    /**
     * Returns true if request queue optimization is set.
     *
     * @return true if request queue optimization is set.
     */
    public boolean isEnableRequestQueueOptimization() {
        return enableRequestQueueOptimization;
    }

    /**
     * Returns whether transaction builder is enabled.
     *
     * @return true if transaction builder are enabled
     */
    public boolean isEnableTransactionBuilder() {
        return enableTransactionBuilder;
    }

    /**
     * Returns if individual error archive entries can be  deleted.
     *
     * @return true if individual error archive entries can be  deleted.
     */
    public boolean isEnableIndividualErrorArchiveDeletion() {
        return enableIndividualErrorArchiveDeletion;
    }

    /**
     * Returns true if undoing local user creation is set.
     *
     * @return true if undoing local user creation is set.
     */
    public boolean isEnableUndoLocalCreation() {
        return enableUndoLocalCreation;
    }

    /**
     * Returns true if client only metadata is set.
     *
     * @return true if client only metadata is set.
     */
    public boolean isEnableClientOnlyMetadata() {
        return enableClientOnlyMetadata;
    }

    /**
     * Returns if the client is registered automatically.
     *
     * @return true if the client is registered automatically.
     */
    public boolean isAutoRegisterClient() {
        return autoRegisterClient;
    }

    /**
     * Returns true if client-only data should be purged when the metadata changes.
     *
     * @return true if client-only data should be purged when the metadata changes.
     */
    public boolean isForcePurgeClientOnlyDataOnMetadataChange() {
        return forcePurgeClientOnlyDataOnMetadataChange;
    }

    /**
     * Returns true if the old user data should be purged when switching user.
     *
     * @return true if the old user data should be purged when switching user.
     */
    public boolean isForcePurgeClientOnlyDataOnUserSwitch() {
        return forcePurgeClientOnlyDataOnUserSwitch;
    }

    /**
     * Returns whether requests must be uploaded when the user switches.
     *
     * @return true if requests must be uploaded when the user switches.
     */
    public boolean isForceUploadOnUserSwitch() {
        return forceUploadOnUserSwitch;
    }

    /**
     * Returns true if refreshes happen in the order of addition.
     *
     * @return true if refreshes happen in the order of addition.
     */
    public boolean isRefreshInOrderOfAddition() {
        return refreshInOrderOfAddition;
    }

    /***
     * The timeout of sending and receiving messages to and from the OData server.
     *
     * @param timeout
     */
    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    /**
     * True to enable client only metadata.
     *
     * @param enable
     */
    public void setEnableClientOnlyMetadata(boolean enable) {
        this.enableClientOnlyMetadata = enable;
    }

    /**
     * True to enable the individual deletion of error archive entries or false to disable individual deletion of error archive entries.
     * By default, there is no individual deletion of error archive entries.
     *
     * @param enable
     */
    public void setEnableIndividualErrorArchiveDeletion(boolean enable) {
        this.enableIndividualErrorArchiveDeletion = enable;
    }

    /**
     * True (default) to enable repeatable requests; false otherwise.
     *
     * @param enable true to enable repeatable requests or false to disable repeatable requests
     */
    public void setEnableRepeatableRequests(boolean enable) {
        this.enableRepeatableRequests = enable;
    }

    /**
     * True to enables request queue optimization.
     *
     * @param enable true to enable request queue optimization
     */
    public void setEnableRequestQueueOptimization(boolean enable) {
        this.enableRequestQueueOptimization = enable;
    }

    /**
     * True to enables transaction builder.
     *
     * @param enable true to enable transaction builder
     */
    public void setEnableTransactionBuilder(boolean enable) {
        this.enableTransactionBuilder = enable;
    }

    /***
     * True to enable undoing local creation.
     *
     * @param enable
     */
    public void setEnableUndoLocalCreation(boolean enable) {
        this.enableUndoLocalCreation = enable;
    }

    /***
     * A string with extra connection parameters to use in the streaming connection.
     *
     * @param extraStreamParameters
     */
    public void setExtraStreamParameters(String extraStreamParameters) {
        this.extraStreamParameters = extraStreamParameters;
    }

    /***
     * Additional database connection parameters.
     *
     * @param extraDatabaseConnectionParameters
     */
    public void setExtraDatabaseConnectionParameters(String extraDatabaseConnectionParameters) {
        this.extraDatabaseConnectionParameters = extraDatabaseConnectionParameters;
    }

    /**
     * Sets the key used to encrypt the offline store.
     *
     * @param encryptionKey
     */
    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setCurrentUser(String currentUser) {
        this.currentUser = currentUser;
    }

    public void setCustomHeaders(Map<String, String> customHeaders) {
        this.customHeaders = customHeaders;
    }

    public void setCustomCookies(Map<String, String> customCookies) {
        this.customCookies = customCookies;
    }

    public void setRefreshInOrderOfAddition(boolean refreshInOrderOfAddition) {
        this.refreshInOrderOfAddition = refreshInOrderOfAddition;
    }

    public void setForceUploadOnUserSwitch(boolean forceUploadOnUserSwitch) {
        this.forceUploadOnUserSwitch = forceUploadOnUserSwitch;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setForcePurgeClientOnlyDataOnUserSwitch(boolean forcePurgeClientOnlyDataOnUserSwitch) {
        this.forcePurgeClientOnlyDataOnUserSwitch = forcePurgeClientOnlyDataOnUserSwitch;
    }

    public void setForcePurgeClientOnlyDataOnMetadataChange(boolean forcePurgeClientOnlyDataOnMetadataChange) {
        this.forcePurgeClientOnlyDataOnMetadataChange = forcePurgeClientOnlyDataOnMetadataChange;
    }

    /**
     * The name of the database file defining the offline store.
     * @param storeName
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }


    /**
     * The directory where the offline store database file is defined in file storage.
     * @param storePath
     */
    public void setStorePath(URL storePath) {
        this.storePath = storePath;
    }


    /**
     * The service root URL suffix.
     * @param urlSuffix
     */
    public void setUrlSuffix(String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }


    public void setAutoRegisterClient(boolean autoRegisterClient) {
        this.autoRegisterClient = autoRegisterClient;
    }


    /***
     * Internal initialization of service root URL.
     * Derives protocol, host, port and the service URL from the given URL.
     *
     * @param url input service root URL
     * @param options options receiving the derived values
     * @throws OfflineODataException thrown if invalid URL
     */
    static void applyServiceRoot(URL url, OfflineStoreOptions options) throws OfflineODataException {
        // The full service root is logged as given, before any check.
        logOption("serviceRoot", url.toString());
        String protocol = url.getProtocol();
        // Only http and https are accepted, in any letter case. Other schemes fail with the same
        // error as a missing host.
        if (!(protocol.equalsIgnoreCase("http")
                || protocol.equalsIgnoreCase("https"))) {
            throw ODataConverter.newOfflineException(ErrorCode.SERVICE_ROOT_NOT_ABSOLUTE);
        }
        options.https = protocol.equalsIgnoreCase("https");
        if (url.getHost() == null || url.getHost().isEmpty()) {
            throw ODataConverter.newOfflineException(ErrorCode.SERVICE_ROOT_NOT_ABSOLUTE);
        }
        options.host = url.getHost();
        // -1 means the URL names no port, so the scheme default is used. For http that is 80, for
        // https 443.
        options.port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        options.serviceRootUrl = url.toExternalForm();


        options.serviceUrl = String.format((Locale) null, "%s://%s:%s%s%s",
                (options.isHttps() ? "https" : "http"),
                options.getHost(), options.getPort(),
                options.getUrlSuffix(), "/MobiLink/ServletAsync");
    }

    public OfflineStoreOptions() {
    }

    ////////////////////////////////
    // Getters
    ////////////////////////////////

    /**
     * @return the current user
     */
    public String getCurrentUser() {
        return this.currentUser;
    }

    /***
     * @return a map containing the custom cookies
     */
    public Map<String, String> getCustomCookies() {
        // When no map was set, a new empty map is returned each time, so writes to it are not
        // kept.
        return (customCookies == null) ? new HashMap<>(0) : customCookies;
    }

    /**
     * @return a map containing the custom headers
     */
    public Map<String, String> getCustomHeaders() {
        return (customHeaders == null) ? new HashMap<>(0) : customHeaders;
    }

    /**
     * @return the extra connection parameters to use in the streaming connection
     */
    public String getExtraStreamParameters() {
        return extraStreamParameters;
    }

    /**
     * @return the extra database connection parameters
     */
    public String getExtraDatabaseConnectionParameters() {
        return extraDatabaseConnectionParameters;
    }

    /**
     * This is the key used to encrypt the Offline store.
     *
     * @return the key used to encrypt the Offline store
     */
    public String getEncryptionKey() {
        return encryptionKey;
    }

    /**
     *  @return the name of the database file defining the offline store
     */
    public String getStoreName() {
        return this.storeName;
    }

    /**
     * @return the directory where the offline store database file is defined in file storage
     */
    public URL getStorePath() {
        return this.storePath;
    }

    /**
     * @return the page size
     */
    public Integer getPageSize() {
        return this.pageSize;
    }

    /***
     * @return the timeout of sending and receiving messages to and from the OData server
     */
    public Integer getTimeout() {
        return this.timeout;
    }

    /**
     * @return the service root URL suffix
     */
    public String getUrlSuffix() {
        return this.urlSuffix;
    }

    ////////////////////////////////
    // internal package routines
    ////////////////////////////////

    // log individual store option
    private static void logOption(String optName, String value) {
        if (value != null) {
            // A null value is logged with a separate message rather than as text.
            ClientLogger.log(ClientLogLevel.INFO, MessageCode.LOG_STORE_OPTION, optName, value);
        } else {
            ClientLogger.log(ClientLogLevel.INFO, MessageCode.LOG_STORE_OPTION_NULL, optName);
        }
    }

    // log a store option whose value is replaced by a mask
    private static void logSecretOption(String optName, String value, String secret) {
        if (value != null) {
            // The mask is logged in place of the value, so the key itself never reaches the log.
            // Only whether it is null is revealed.
            ClientLogger.log(ClientLogLevel.INFO, MessageCode.LOG_STORE_OPTION, optName, secret);
        } else {
            ClientLogger.log(ClientLogLevel.INFO, MessageCode.LOG_STORE_OPTION_NULL, optName);
        }
    }

    static void validateStorePath(URL storePath) throws OfflineODataException {
        // A null path is accepted. Otherwise the URL scheme must be "file", in any letter case.
        if (storePath != null && !storePath.getProtocol().equalsIgnoreCase("file")) {
            throw ODataConverter.newOfflineException(ErrorCode.INVALID_STORE_PATH_SCP);
        }
    }

    // Validate and normalize input options
    OfflineStoreOptions validateAndCopy() throws OfflineODataException {
        // The copy is built from scratch, so fields not set here keep their defaults in it. That
        // includes the derived service fields.
        OfflineStoreOptions copy = new OfflineStoreOptions();
        int value;

        // storeName
        logOption("storeName", this.storeName);
        // A null or empty name falls back to "localstore".
        copy.setStoreName( (storeName == null || storeName.isEmpty()) ? "localstore" : storeName );

        // storePath
        logOption("storePath", storePath == null ? null : storePath.toString());
        validateStorePath(storePath);
        copy.setStorePath(storePath);

        // encryption key
        logSecretOption("storeEncryptionKey", encryptionKey, "***");
        copy.setEncryptionKey(encryptionKey);

        // service root URL suffix. Enforce suffix starts with '/' and does NOT end with '/'.
        logOption("urlSuffix", this.urlSuffix);
        String ofl2srSuffix;
        // "", null and "/" all mean no suffix. Otherwise one leading '/' is added if missing and
        // one trailing '/' removed. Example: "svc/" becomes "/svc".
        if (this.urlSuffix == null || this.urlSuffix.isEmpty() || "/".equals(this.urlSuffix)) {
            ofl2srSuffix = "";
        } else {
            if (!this.urlSuffix.startsWith("/")) {
                // This writes the normalized suffix back to this object as well as to the copy.
                this.urlSuffix = '/' + this.urlSuffix;
            }
            if (this.urlSuffix.endsWith("/")) {
                this.urlSuffix = this.urlSuffix.substring(0, this.urlSuffix.length() - 1);
            }
            ofl2srSuffix = this.urlSuffix;
        }
        copy.setUrlSuffix(ofl2srSuffix);

        // extra streaming parameters
        logOption("extraStreamParameters", extraStreamParameters);
        copy.setExtraStreamParameters(extraStreamParameters);

        // extra database connection parameters
        logOption("extraDatabaseConnectionParameters", extraDatabaseConnectionParameters);
        copy.setExtraDatabaseConnectionParameters(extraDatabaseConnectionParameters);

        // current user
        logOption("currentUser", currentUser);
        copy.setCurrentUser(currentUser);

        // repeatable requests
        logOption("enableRepeatableRequests", Boolean.toString( enableRepeatableRequests ));
        copy.setEnableRepeatableRequests( enableRepeatableRequests );

        // allow individual deletion from error archive
        logOption("enableIndividualErrorArchiveDeletion", Boolean.toString( enableIndividualErrorArchiveDeletion ));
        copy.setEnableIndividualErrorArchiveDeletion( enableIndividualErrorArchiveDeletion );

        // upload requests before switching user
        logOption("forceUploadOnUserSwitch", Boolean.toString( forceUploadOnUserSwitch ));
        copy.setForceUploadOnUserSwitch(forceUploadOnUserSwitch);

        logOption("refreshInOrderOfAddition", Boolean.toString( refreshInOrderOfAddition ));
        copy.setRefreshInOrderOfAddition(refreshInOrderOfAddition);

        logOption("autoRegisterClient", Boolean.toString( autoRegisterClient ));
        copy.setAutoRegisterClient(autoRegisterClient);

        logOption("enableClientOnlyMetadata", Boolean.toString( enableClientOnlyMetadata ));
        copy.setEnableClientOnlyMetadata(enableClientOnlyMetadata);

        logOption("forcePurgeClientOnlyDataOnMetadataChange", Boolean.toString( forcePurgeClientOnlyDataOnMetadataChange ));
        copy.setForcePurgeClientOnlyDataOnMetadataChange(forcePurgeClientOnlyDataOnMetadataChange);

        logOption("forcePurgeClientOnlyDataOnUserSwitch", Boolean.toString( forcePurgeClientOnlyDataOnUserSwitch ));
        copy.setForcePurgeClientOnlyDataOnUserSwitch(forcePurgeClientOnlyDataOnUserSwitch);

        // page size
        logOption("pageSize", pageSize == null ? null : pageSize.toString());
        // Zero and negative sizes are rejected; null is allowed.
        if (this.pageSize != null && this.pageSize <= 0) {
            throw ODataConverter.newOfflineException(ErrorCode.INVALID_PAGE_SIZE_SCP);
        }
        // Null becomes -1 in the copy. Because non-positive input is rejected above, validating
        // the copy again would throw.
        value = (this.pageSize == null) ? UNSET_VALUE : this.pageSize;
        copy.setPageSize(value);

        // reqTimeout
        logOption("timeout", timeout != null ? timeout.toString() : null);
        // Same rule as page size: null is allowed, zero or less is rejected.
        if (this.timeout != null && this.timeout <= 0) {
            throw ODataConverter.newOfflineException(ErrorCode.INVALID_TIMEOUT_VALUE);
        }
        // Null becomes the -1 unset timeout in the copy.
        value = (this.timeout == null) ? UNSET_TIMEOUT : this.timeout;
        copy.setTimeout(value);

        // optimization of request queue
        logOption("enableRequestQueueOptimization", Boolean.toString(enableRequestQueueOptimization));
        copy.setEnableRequestQueueOptimization(enableRequestQueueOptimization);

        // transaction builder
        logOption("enableTransactionBuilder", Boolean.toString(enableTransactionBuilder));
        copy.setEnableTransactionBuilder(enableTransactionBuilder);

        // undo local creation
        logOption("enableUndoLocalCreation", Boolean.toString(enableUndoLocalCreation));
        copy.setEnableUndoLocalCreation(enableUndoLocalCreation);

        Map<String, String> customHeaders = null;

        // A null or empty map leaves the copy's headers null, and its getter then returns an empty
        // map.
        if (this.customHeaders != null && !this.customHeaders.isEmpty()) {
            // The copy gets its own map, so later changes to the caller's map do not reach it.
            customHeaders = new HashMap<>();
            for (Map.Entry<String, String> entry : this.customHeaders.entrySet()) {
                final String key = entry.getKey();
                final String val = entry.getValue();
                // Each header needs a non-empty name and a non-empty value. The first bad entry
                // aborts the whole copy.
                if (key.isEmpty() || (val == null || val.isEmpty())) {
                    throw ODataConverter.newOfflineException(ErrorCode.INVALID_CUSTOM_HEADER, key, val);
                } else if (autoRegisterClient && key.equalsIgnoreCase("Client-Instance-ID")) {
                    throw ODataConverter.newOfflineException(ErrorCode.CONFLICT_MBT_CLIENT_INSTANCE_ID);
                }else {
                    customHeaders.put(key, val);
                }
            }

            copy.setCustomHeaders(customHeaders);
        }
        Map<String, String> customCookies = null;

        if (this.customCookies != null && !this.customCookies.isEmpty()) {
            // Cookies follow the header rules: a fresh map, a non-empty name and a non-empty
            // value, with the first bad entry aborting the copy.
            customCookies = new HashMap<>();
            for (Map.Entry<String, String> entry : this.customCookies.entrySet()) {
                if (entry.getKey().isEmpty() || entry.getValue() == null || entry.getValue().isEmpty()) {
                    throw ODataConverter.newOfflineException(ErrorCode.INVALID_CUSTOM_COOKIE, entry.getKey(), entry.getValue());
                } else {
                    customCookies.put(entry.getKey(), entry.getValue());
                }
            }

            copy.setCustomCookies(customCookies);
        }

        return copy;
    }

    String getServiceUrl() {
        return this.serviceUrl;
    }

    boolean isHttps() {
        return this.https;
    }

    String getHost() {
        return this.host;
    }

    int getPort() {
        return this.port;
    }

    String getServiceRootUrl() {
        return this.serviceRootUrl;
    }
}
