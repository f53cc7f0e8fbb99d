/*
 * Refuses every comparison: compare passes both arguments to NoOpLog.logObject, then throws
 * UndefinedException.
 */
package com.sap.cloud.mobile.odata.core;

class UndefinedComparator extends ObjectComparator
{
    @Override
    public int compare(Object value1, Object value2) {
        NoOpLog.logObject(value1);
        NoOpLog.logObject(value2);
        throw new UndefinedException();
    }
}
