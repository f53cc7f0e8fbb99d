/*
 * Narrows an Object to EntityValueList and returns the same reference; null fails the instanceof
 * test, so it throws rather than passing through.
 */
package app.json;

import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.core.CastException;

/** EntityValueList cast. */
abstract class EntityListCast {
    public static EntityValueList cast(Object value) {
        if (!(value instanceof EntityValueList)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.EntityValueList");
        }
        return (EntityValueList) value;
    }
}
