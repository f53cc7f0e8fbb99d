package com.sap.cloud.mobile.foundation.common;

/**
 * This singleton class provides access to the SettingsParameters object via its getter.
 *
 */
public class SettingsProvider {

    private static rb.b_2 LOGGER = rb.c_2.i(SettingsProvider.class);

    private static SettingsParameters parameters = null;

    /**
     * Get <code>SettingsParameters</code> that has been previously set.
     *
     * @return the SettingsParameters object
     * @throws IllegalStateException if <code>SettingsParameters</code> is null
     */
    synchronized public static SettingsParameters getSettings() {
        if (parameters == null) {
            LOGGER.e("SettingsParameters reference is null. Use SettingsProvider.set() method to provide an initialized SettingsParameters reference.");
            throw new java.lang.IllegalStateException("SettingsParameters reference is null. Use SettingsProvider.set() method to provide an initialized SettingsParameters reference.");
        }
        return parameters;
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private SettingsProvider() {

    }

}
