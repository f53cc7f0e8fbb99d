package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class v_2 {
    /**
     * Null maps to null. Any other value that is not a pc throws CastException.
     */
    public static pc a(Object input) {
        if (input == null) {
            return null;
        }
        if (!(input instanceof pc)) {
            throw CastException.e(input, "com.sap.cloud.mobile.odata.QueryFilter");
        }
        return (pc) input;
    }
}
