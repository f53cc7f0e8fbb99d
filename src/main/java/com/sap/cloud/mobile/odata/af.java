package com.sap.cloud.mobile.odata;

/**
 * Base of structured values (entities): the value of each property of the type, by its index, with
 * a flag telling which are set, and the dynamic properties of an open type.
 */
public abstract class af extends e6_2 {
    /**
     * Whether changes are tracked: set once the value is constructed, cleared while a reader fills
     * it (l5_2.v/x).
     */
    protected boolean X = false;

    private bf values = new bf(0);
    private com.sap.cloud.mobile.odata.core.o_2 valueFlags = new com.sap.cloud.mobile.odata.core.o_2(0);
    private com.sap.cloud.mobile.odata.core.j2_2 sparseMap;
    private boolean sparse = false;
    private h6_2 dynamic;
    private k_2 annotations = k_2.X;

    /**
     * The type whose properties this value holds.
     */
    public abstract cf r0();

    /**
     * Runs before every change; v7_2 takes its snapshot here.
     */
    void P0() {}

    /**
     * Whether the value has dynamic properties.
     */
    public boolean x0() {
        return dynamic != null && dynamic.size() != 0;
    }

    /**
     * Instance annotations, by "property@term#qualifier"; k_2.X when there are none.
     */
    public final k_2 k0() {
        return annotations;
    }

    public final void C0(k_2 value) {
        annotations = value;
    }

    /**
     * Adds an entity to a collection-valued navigation property.
     */
    public void D0(dc navigation, e6_2 list) {
        L0(navigation, list);
    }

    /**
     * True for the generated entity classes of a service.
     */
    public boolean z0() {
        return false;
    }

    /**
     * Sizes the value store for the type's properties.
     */
    public void f0() {
        int count = r0().Z().d0();
        values = new bf(count);
        valueFlags = new com.sap.cloud.mobile.odata.core.o_2(count);
    }

    /**
     * Gives every property its type's default value (when defaults) or null.
     */
    public void F0(boolean defaults, boolean all) {
        fc properties = r0().Z();
        int count = properties.d0();
        for (int i = 0; i < count; i++) {
            dc property = properties.q0(i);
            if (all || !w0(property)) {
                L0(property, defaults ? af.defaultValue(property.g1()) : null);
            }
        }
    }

    static e6_2 defaultValue(a6_2 type) {
        switch (type.f()) {
        case 1:
            return ze.d0("");
        case 3:
            return s3_2.d0(false);
        case 7:
            return v9_2.d0(0);
        case 10:
            return o6_2.d0(java.math.BigDecimal.ZERO);
        default:
            return null;
        }
    }

    public void L0(dc property, e6_2 value) {
        if (X) {
            P0();
        }
        values.b(property.F0(), value);
        valueFlags.c(property.F0(), true);
    }

    /**
     * Clears the property: no value, and not set.
     */
    public void unsetValue(dc property) {
        if (X) {
            P0();
        }
        if (w0(property)) {
            values.b(property.F0(), null);
            valueFlags.c(property.F0(), false);
        }
    }

    public e6_2 l0(dc property) {
        return values.a(property.F0());
    }

    public e6_2 n0(dc property) {
        return w0(property) ? values.a(property.F0()) : null;
    }

    public boolean w0(dc property) {
        int index = property.F0();
        return index >= 0 && index < valueFlags.length() && valueFlags.a(index);
    }

    /**
     * Takes the dynamic properties of the source (after its property values were copied).
     */
    public void e0(af source) {
        if (source.dynamic != null) {
            h6_2 copy = m0();
            h6_2.b_2 entries = source.dynamic.Y();
            for (int i = 0; i < entries.d0(); i++) {
                copy.h0(entries.n0(i).a(), entries.n0(i).b());
            }
        }
    }

    public final void N0(com.sap.cloud.mobile.odata.core.j2_2 map) {
        sparseMap = map;
    }

    public final void O0(boolean value) {
        sparse = value;
    }

    public final boolean u0() {
        return sparse;
    }

    public final bf Q0() {
        return values;
    }

    public final com.sap.cloud.mobile.odata.core.o_2 R0() {
        return valueFlags;
    }

    /**
     * Dynamic properties of an open type, by name.
     */
    public final h6_2 m0() {
        if (dynamic == null) {
            dynamic = new h6_2();
        }
        return dynamic;
    }

    /**
     * Stream information of a stream property.
     */
    public ue q0(dc property) {
        ue info = new ue();
        info.v0(r0());
        return info;
    }
}
