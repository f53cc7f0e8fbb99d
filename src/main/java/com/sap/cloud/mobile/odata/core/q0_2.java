/*
 * Routes a value of each kind (object, boolean, char, exception, text) to its own NoOpLog method;
 * j and k both take a String but reach different NoOpLog methods.
 */
package com.sap.cloud.mobile.odata.core;

/** Marks a value as used; nothing is done with it (NoOpLog). */
public abstract class q0_2 {

    public static void a(Object value) {
        NoOpLog.logObject(value);
    }

    public static void c(boolean value) {
        NoOpLog.logBoolean(value);
    }

    public static void e(char value) {
        NoOpLog.logChar(value);
    }

    public static void f(RuntimeException value) {
        NoOpLog.logException(value);
    }

    public static void j(String value) {
        NoOpLog.logText(value);
    }

    public static void k(String value) {
        NoOpLog.logMessage(value);
    }
}
