/*
 * Pairs an alias name with the DataValue it stands for; QueryFormatter.formatValue writes an
 * instance as "@" and the encoded name, never the value.
 */
package com.sap.cloud.mobile.odata;

/**
 * Parameter alias ("@name") standing for a value.
 */
public class ParameterAlias extends QueryValue {
    private final String name;
    private final DataValue value;

    public ParameterAlias(String name, DataValue value) {
        this.name = name;
        this.value = value;
    }

    public final String U() {
        return name;
    }

    public final DataValue b0() {
        return value;
    }

    @Override
    public a6_2 c() {
        return q3_2.n;
    }
}
