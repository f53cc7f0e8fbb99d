package com.sap.cloud.mobile.odata;

/**
 * Complex value: the property values of a complex type.
 */
public class c5_2 extends af {
    private z4_2 type;
    private c5_2 original;

    public static c5_2 Y0(z4_2 complexType) {
        c5_2 value = new c5_2();
        value.type = complexType;
        value.f0();
        value.X = true;
        return value;
    }

    @Override
    public cf r0() {
        return type;
    }

    @Override
    public a6_2 c() {
        return type;
    }

    public final z4_2 W0() {
        return type;
    }

    /**
     * The old values, for writing only what changed.
     */
    public final c5_2 X0() {
        return original;
    }

    public final void Z0(c5_2 value) {
        original = value;
    }
}
