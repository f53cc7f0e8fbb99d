package com.sap.cloud.mobile.foundation.common;

import android.content.Context;
import android.provider.Settings;
import android.webkit.URLUtil;

import com.sap.cloud.mobile.foundation.model.AppConfig;

import java.util.Objects;

/**
 * Contains properties used to initialize application backend and services.
 *
 */
public class SettingsParameters {

    private String deviceId;
    private String appVersion;
    private final String backendUrl;
    private final String appId;
    private String apiKey;

    /**
     * Creates a SettingsParameters object.
     * 
     * @param context The activity context
     * @param appCfg Application configuration
     */
    public SettingsParameters(Context context, AppConfig appCfg) {
        this(appCfg.getServiceUrl(), appCfg.getAppID());
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        appVersion = appCfg.getApplicationVersion();
        try {
            String vCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (vCode != null)
                appVersion = vCode;
        } catch (Exception e) {
            org.slf4j.Logger l = org.slf4j.LoggerFactory.getLogger(SettingsParameters.class);
            l.warn("failed to get mobile app version: " + e.getMessage());
        }
    }

    /**
     * Creates a SettingsParameters for use by the application. The following are optional:
     * <ul>
     * <li>API key</li>
     * <li>Device ID</li>
     * <li>Mobile application version</li>
     * </ul>
     *
     * @param backendUrl the discoveryEndpoint of backend services. This url <b>must</b> be valid.
     * @param applicationId The application ID
     */
    public SettingsParameters(String backendUrl, String applicationId) {
        this(backendUrl, applicationId, null, null, null);
    }

    /**
     * Creates a SettingsParameters for use by the application.
     *
     * @param backendUrl the discoveryEndpoint of backend services. This url <b>must</b> be valid.
     * @param applicationId The application ID
     * @param deviceId The device ID. Required if an API key is present. Optional if API key is not present.
     * @param appVersion The mobile application version. Optional.
     * @param apiKey The API key. Optional; requires a device ID when present.
     */
    public SettingsParameters(String backendUrl, String applicationId, String deviceId, String appVersion, String apiKey) {
        if (!URLUtil.isValidUrl(backendUrl))
            throw new IllegalArgumentException("Backend URL is invalid.");
        if (apiKey != null && deviceId == null)
            throw new IllegalArgumentException("Device ID can not be null if API key is present.");

        this.backendUrl = backendUrl.replaceAll("/$", ""); // ensure no trailing slash
        this.appId = applicationId;
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.apiKey = apiKey;
    }

    /**
     * Get the API key passed at the construction of the object. Can be empty for the lifetime of the object if an API key was not set.
     *
     * @return the API key, can be null.
     */
    public String getApiKey() {
        return this.apiKey;
    }

    /**
     * Get the application ID passed at the construction of the object.
     *
     * @return the application ID.
     */
    public String getAppId() {
        return this.appId;
    }

    /**
         * Get the application version passed at the construction of the object. Can be empty for the lifetime of the object if an application version was not set.
     *
     * @return the application version, can be null.
     */
    public String getAppVersion() {
        return this.appVersion;
    }

    /**
     * Get the backend URL passed at the construction of the object. Always present for the lifetime of the object.
     *
     * @return the backend URL.
     */
    public String getBackendUrl() {
        return backendUrl;
    }

    /**
     * Get the device ID passed at the construction of the object. Can be empty for the lifetime of the object if an device ID was not set.
     *
     * @return the device ID.
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SettingsParameters other = (SettingsParameters) obj;

        return Objects.equals(this.getBackendUrl(), other.getBackendUrl()) && Objects.equals(this.getAppId(), other.getAppId()) && Objects.equals(this.getDeviceId(), other.getDeviceId())
                && Objects.equals(this.getAppVersion(), other.getAppVersion()) && Objects.equals(this.getApiKey(), other.getApiKey());
    }

    /**
     * Get the SDK version.
     * 
     * @return The SDK version
     */
    public String getSdkVersion() {
        return "EXAMPLESDKFORAND-7.0.0";
    }

    /**
     * Set the API key if one was not passed at the construction of the object.
     *
     * @param apiKey The API key.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Load the services key as the API key, unless an API key is set already.
     *
     * @param servicesKey The services key, can be null.
     */
    public void load(String servicesKey) {
        if (this.apiKey == null && servicesKey != null)
            setApiKey(servicesKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getBackendUrl(), this.getAppId(), this.getDeviceId(), this.getAppVersion(), this.getApiKey());
    }

}
