package com.sap.cloud.mobile.odata;

/**
 * Base of every data value: a type code and a data type.
 */
public abstract class DataValue {
    /**
     * Copy of a value for another entity. Values are immutable, so the value itself is returned.
     */
    public static DataValue a(DataValue value) {
        return value;
    }

    /**
     * Type code of the value: that of its data type, unless a value class says otherwise.
     */
    public int T() {
        return c().f();
    }

    public abstract a6_2 c();
}
