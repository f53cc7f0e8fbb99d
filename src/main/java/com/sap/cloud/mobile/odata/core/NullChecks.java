/*
 * checkNonNull passes its argument to NoOpLog and returns true for every argument, null included.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class NullChecks {
    public static boolean checkNonNull(Object similarObject) {
        NoOpLog.logObject(similarObject);
        return true;
    }
}
