/*
 * Narrows an untyped object to SortItem, throwing a CastException that names SortItem as the
 * expected type for any other object, including null.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class SortItemCast {
    public static SortItem cast(Object object) {
        SortItem result;
        {
            if( !(object instanceof SortItem)) throw CastException.ofValue(object,"com.sap.cloud.mobile.odata.SortItem");
            result = (com.sap.cloud.mobile.odata.SortItem) object;

        }
        return result;
    }
}
