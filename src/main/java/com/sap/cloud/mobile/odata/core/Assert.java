package com.sap.cloud.mobile.odata.core;

/** Assertions under their short names: fail (a), failIf (c), failUnless (d). */
public abstract class Assert {

    public static void a(String message) {
        Assertions.fail(message);
    }

    public static void c(boolean condition, String message) {
        Assertions.failIf(condition, message);
    }

    public static void d(boolean condition, String message) {
        Assertions.failUnless(condition, message);
    }
}
