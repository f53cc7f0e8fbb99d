/*
 * Picks fallback strings through StringUtils: a calls nullToEmpty, b calls nullOrEmptyToDefault
 * with orElse, and c calls defaultIfNull with defaultValue.
 */
package com.sap.cloud.mobile.odata.core;

/** Defaults for null strings (StringUtils). */
public abstract class StringDefaults {

    public static String a(String value) {
        return StringUtils.nullToEmpty(value);
    }

    public static String b(String value, String orElse) {
        return StringUtils.nullOrEmptyToDefault(value, orElse);
    }

    public static String c(String value, String defaultValue) {
        return StringUtils.defaultIfNull(value, defaultValue);
    }
}
