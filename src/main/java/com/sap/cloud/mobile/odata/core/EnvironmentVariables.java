/*
 * Reads named environment settings through EnvProperties; a returns the plain lookup, and b passes
 * defaultValue along as the fallback.
 */
package com.sap.cloud.mobile.odata.core;

/** Environment variables or system properties (EnvProperties). */
public abstract class EnvironmentVariables {

    public static String a(String name) {
        return EnvProperties.getEnv(name);
    }

    public static String b(String name, String defaultValue) {
        return EnvProperties.getEnvOrDefault(name, defaultValue);
    }
}
