/*
 * Holds a query function rc and its argument list as a DataValue whose type, from c, is the
 * function-call constant q3_2.m, code 66.
 */
package com.sap.cloud.mobile.odata;

/**
 * Function call: a query function and its arguments.
 */
public class sc extends DataValue {
    private final rc function;
    private final DataValueList arguments;

    sc(rc function, DataValueList arguments) {
        this.function = function;
        this.arguments = arguments;
    }

    public final rc Y() {
        return function;
    }

    public final DataValueList U() {
        return arguments;
    }

    @Override
    public a6_2 c() {
        return q3_2.m;
    }
}
