/*
 * Narrows an Object to DataMethodList for the lookups in OverloadedMethodsMap, throwing via
 * CastException.e on a mismatch; null also throws because instanceof rejects it.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.DataMethodList;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class DataMethodListCast {

    public static DataMethodList cast(Object value) {
        if (value instanceof DataMethodList) {
            return (DataMethodList) value;
        } else {
            throw CastException.e(value, "com.sap.cloud.mobile.odata.DataMethodList");
        }
    }
}
