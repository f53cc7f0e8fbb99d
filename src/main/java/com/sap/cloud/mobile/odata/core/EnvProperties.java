package com.sap.cloud.mobile.odata.core;

/**
 * Tries to get env or jvm properties values.
 */

public abstract class EnvProperties
{
    /**
     * Returns the value of environment variable or property. Returns emptyString if no value found.
     */
    public static String getEnv(String name) {
        return EnvProperties.getEnvOrDefault(name, "");
    }

    /**
     * Returns the value of environment variable or property. Returns defaultValue if no value found.
     */
    public static String getEnvOrDefault(String name, String defaultValue) {
        // An environment variable wins over a JVM system property of the same name. The property
        // is read only when the variable is unset, and an empty variable is returned as it is.
        String result = System.getenv(name);
        if (result == null) {
            result = System.getProperty(name);
        }
        return StringUtils.defaultIfNull(result, defaultValue);
    }
}
