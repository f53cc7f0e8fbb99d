package com.sap.cloud.mobile.odata;

/**
 * Complex value: the property values of a complex type.
 */
public class c5_2 extends StructureBase {
    private ComplexType type;
    private c5_2 original;

    public c5_2(boolean defaults, ComplexType complexType, com.sap.cloud.mobile.odata.core.SparseMap sparseMap) {
        type = complexType;
        if (sparseMap != null) {
            O0(true);
            N0(sparseMap);
        }
        f0();
        if (defaults) {
            F0(true, true);
        }
        X = true;
    }

    /**
     * A new value of the type, from the type's object factory when it has one.
     */
    public static c5_2 Y0(ComplexType complexType) {
        com.sap.cloud.mobile.odata.core.ObjectFactory factory = complexType.R();
        return factory != null ? (c5_2) factory.a() : new c5_2(false, complexType, null);
    }

    @Override
    public StructureType r0() {
        return type;
    }

    @Override
    public a6_2 c() {
        return type;
    }

    public final ComplexType W0() {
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
