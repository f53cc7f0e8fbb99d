package com.sap.cloud.mobile.odata;

/**
 * Function call: a query function and its arguments.
 */
public class sc extends e6_2 {
    private final rc function;
    private final f6_2 arguments;

    sc(rc function, f6_2 arguments) {
        this.function = function;
        this.arguments = arguments;
    }

    public final rc Y() {
        return function;
    }

    public final f6_2 U() {
        return arguments;
    }

    @Override
    public a6_2 c() {
        return q3_2.m;
    }
}
