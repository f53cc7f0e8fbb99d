package com.sap.cloud.mobile.odata;

/**
 * Base of structured values (entities): the value of each property of the type, by its index, with
 * a flag telling which are set, and the dynamic properties of an open type.
 */
public abstract class StructureBase extends DataValue {
    /**
     * Whether changes are tracked: set once the value is constructed, cleared while a reader fills
     * it (InternalAccess.v/x).
     */
    protected boolean X = false;

    private bf values = new bf(0);
    private com.sap.cloud.mobile.odata.core.FlagBits valueFlags = new com.sap.cloud.mobile.odata.core.FlagBits(0);
    private com.sap.cloud.mobile.odata.core.SparseMap sparseMap;
    private boolean sparse = false;
    private DataValueMap dynamic;
    private AnnotationMap annotations = AnnotationMap.X;

    /**
     * The type whose properties this value holds.
     */
    public abstract StructureType r0();

    /**
     * Runs before every change; EntityValue takes its snapshot here.
     */
    void P0() {}

    /**
     * Whether the value has dynamic properties.
     */
    public boolean x0() {
        return dynamic != null && dynamic.size() != 0;
    }

    /**
     * Instance annotations, by "property@term#qualifier"; AnnotationMap.X when there are none.
     */
    public final AnnotationMap k0() {
        return annotations;
    }

    public final void C0(AnnotationMap value) {
        annotations = value;
    }

    /**
     * Adds an entity to a collection-valued navigation property.
     */
    public void D0(Property navigation, DataValue list) {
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
        valueFlags = new com.sap.cloud.mobile.odata.core.FlagBits(count);
    }

    /**
     * Gives every property its type's default value (when defaults) or null.
     */
    public void F0(boolean defaults, boolean all) {
        fc properties = r0().Z();
        int count = properties.d0();
        for (int i = 0; i < count; i++) {
            Property property = properties.q0(i);
            if (all || !w0(property)) {
                L0(property, defaults ? StructureBase.defaultValue(property.g1()) : null);
            }
        }
    }

    static DataValue defaultValue(a6_2 type) {
        switch (type.f()) {
        case 1:
            return ze.d0("");
        case 3:
            return BooleanValue.d0(false);
        case 7:
            return Int32Value.d0(0);
        case 10:
            return DecimalValue.d0(java.math.BigDecimal.ZERO);
        default:
            return null;
        }
    }

    public void L0(Property property, DataValue value) {
        if (X) {
            P0();
        }
        values.b(property.F0(), value);
        valueFlags.c(property.F0(), true);
    }

    /**
     * Clears the property: no value, and not set.
     */
    public void unsetValue(Property property) {
        if (X) {
            P0();
        }
        if (w0(property)) {
            values.b(property.F0(), null);
            valueFlags.c(property.F0(), false);
        }
    }

    public DataValue l0(Property property) {
        return values.a(property.F0());
    }

    public DataValue n0(Property property) {
        return w0(property) ? values.a(property.F0()) : null;
    }

    public boolean w0(Property property) {
        int index = property.F0();
        return index >= 0 && index < valueFlags.length() && valueFlags.a(index);
    }

    /**
     * Takes the dynamic properties of the source (after its property values were copied).
     */
    public void e0(StructureBase source) {
        if (source.dynamic != null) {
            DataValueMap copy = m0();
            DataValueMap.b_2 entries = source.dynamic.Y();
            for (int i = 0; i < entries.d0(); i++) {
                copy.h0(entries.n0(i).a(), entries.n0(i).b());
            }
        }
    }

    public final void N0(com.sap.cloud.mobile.odata.core.SparseMap map) {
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

    public final com.sap.cloud.mobile.odata.core.FlagBits R0() {
        return valueFlags;
    }

    /**
     * Dynamic properties of an open type, by name.
     */
    public final DataValueMap m0() {
        if (dynamic == null) {
            dynamic = new DataValueMap();
        }
        return dynamic;
    }

    /**
     * Stream information of a stream property.
     */
    public StreamLink q0(Property property) {
        StreamLink info = new StreamLink();
        info.v0(r0());
        return info;
    }
}
