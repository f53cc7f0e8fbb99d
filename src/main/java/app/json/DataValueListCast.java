/*
 * Confirms that a value is a DataValueList and returns it as one; any other value raises the
 * exception from CastException.e.
 */
package app.json;

import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.core.CastException;

/** DataValueList cast. */
abstract class DataValueListCast {
    public static DataValueList cast(Object value) {
        if (!(value instanceof DataValueList)) {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataValueList");
        }
        return (DataValueList) value;
    }
}
