package com.sap.cloud.mobile.odata;

/**
 * Parameter of a data method call: a name and a value.
 */
public class ParameterValue {
    private final String name;
    private final DataValue value;

    public ParameterValue(String name, DataValue value) {
        this.name = name;
        this.value = value;
    }

    public final String e() {
        return name;
    }

    public final DataValue i() {
        return value;
    }
}
