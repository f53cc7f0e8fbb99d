package com.sap.cloud.mobile.foundation.usage;

import com.sap.cloud.mobile.foundation.common.SettingsParameters;

/**
 * This is the application level singleton instance.
 */
public final class AppUsage {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(AppUsage.class);
    private static AppUsage instance = null;
    private SettingsParameters config;

    /**
     * Every accessor below checks this first and throws IllegalStateException while no instance is
     * set.
     */
    private static synchronized void ensureInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("AppUsage is not initialized, access is not allowed.");
        }
    }

    static synchronized String getApplicationId() {
        ensureInitialized();
        return instance.config.getAppId();
    }

    static synchronized String getServerUrl() {
        ensureInitialized();
        return instance.config.getBackendUrl();
    }

    /**
     * Returns the constant "default", but only once AppUsage is initialized.
     */
    static String getDefaultSource() {
        ensureInitialized();
        return "default";
    }

    static synchronized String getDeviceId() {
        ensureInitialized();
        return instance.config.getDeviceId();
    }

    static synchronized UsageStore getUsageStore() {
        // No usage store is held by this instance, so access always fails.
        throw new NullPointerException();
    }

    /**
     * @return true if AppUsage has been initialised.
     */
    public static synchronized boolean isInitialized() {
        return instance != null;
    }

}
