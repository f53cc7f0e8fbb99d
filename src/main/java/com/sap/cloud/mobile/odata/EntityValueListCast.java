/*
 * Casts an object to EntityList2, throwing a CastException for null or any other type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/**
 * {@link EntityList2} cast utility.
 */
abstract class EntityValueListCast {
    public static EntityList2 cast(Object object) {
        if (!(object instanceof EntityList2)) {
            throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.EntityValueList");
        }
        return (EntityList2) object;
    }
}
