package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class StructureBaseCaster {
    /**
     * Null is not a StructuredValue, so it also throws CastException.
     */
    public static StructureBase cast(final Object value) {
        if (!(value instanceof StructureBase))
            throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.StructureBase");
        return (StructureBase) value;
    }
}
