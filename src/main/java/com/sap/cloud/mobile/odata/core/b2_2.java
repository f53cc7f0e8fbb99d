package com.sap.cloud.mobile.odata.core;

/** Marks a value as checked; nothing is done with it (NoOpLog). */
public abstract class b2_2 {

    public static void a(Object value) {
        NoOpLog.logObject(value);
    }
}
