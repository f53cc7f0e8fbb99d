package com.sap.cloud.mobile.odata.core;

/** Elapsed time in milliseconds (ElapsedTimer). */
public abstract class ElapsedTime {

    public static long b() {
        return ElapsedTimer.elapsedMillis();
    }
}
