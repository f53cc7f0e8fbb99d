package com.sap.cloud.mobile.foundation.common;

/**
 * This singleton class provides access to the SettingsParameters object via its getter.
 *
 */
public class SettingsProvider {

    private static org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(SettingsProvider.class);

    private static SettingsParameters parameters = null;

    /**
     * Get <code>SettingsParameters</code> that has been previously set.
     *
     * @return the SettingsParameters object
     * @throws IllegalStateException if <code>SettingsParameters</code> is null
     */
    synchronized public static SettingsParameters getSettings() {
        if (parameters == null) {
            LOGGER.error("SettingsParameters reference is null. Use SettingsProvider.set() method to provide an initialized SettingsParameters reference.");
            throw new java.lang.IllegalStateException("SettingsParameters reference is null. Use SettingsProvider.set() method to provide an initialized SettingsParameters reference.");
        }
        return parameters;
    }

    /**
     * Same as {@link #getSettings()}.
     */
    public static SettingsParameters get() {
        return getSettings();
    }

    /**
     * Set the <code>SettingsParameters</code> the SDK reads.
     *
     * @param settingsParameters the settings
     */
    synchronized public static void set(SettingsParameters settingsParameters) {
        parameters = settingsParameters;
    }

    /**
     * @return whether <code>SettingsParameters</code> have been set
     */
    synchronized public static boolean isSet() {
        return parameters != null;
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private SettingsProvider() {

    }

}
