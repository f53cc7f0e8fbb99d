/*
 * Narrows an Object to DataValueList; any other value, null included, throws the exception that
 * CastException.e builds.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataValueListCast {

    public static DataValueList cast(Object value) {
        if (value instanceof DataValueList) {
            return (DataValueList) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataValueList");
        }
    }
}
