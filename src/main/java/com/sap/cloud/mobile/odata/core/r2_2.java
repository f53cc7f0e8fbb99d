package com.sap.cloud.mobile.odata.core;

/** Elapsed time in milliseconds (ElapsedTimer). */
public abstract class r2_2 {

    public static long b() {
        return ElapsedTimer.elapsedMillis();
    }
}
