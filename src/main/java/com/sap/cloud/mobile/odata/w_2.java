/*
 * Casts an arbitrary object to batch.Headers, returning null unchanged for a null input.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class w_2
{
    public static batch.Headers a(Object self)
    {
        if (self == null) return null;
        // Any other non-null type raises CastException, reported against the HTTP headers type
        // name.
        if (!(self instanceof batch.Headers)) throw CastException.e(self, "com.sap.cloud.mobile.odata.http.HttpHeaders");
        return (batch.Headers)self;
    }
}
