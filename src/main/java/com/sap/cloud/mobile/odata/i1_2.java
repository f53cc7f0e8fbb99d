package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * Checked cast to EntityType; null and any other value throw CastException.
 */
abstract class i1_2 {
    public static EntityType a(Object value) {
        if (!(value instanceof EntityType)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityType");
        }
        return (EntityType) value;
    }
}
