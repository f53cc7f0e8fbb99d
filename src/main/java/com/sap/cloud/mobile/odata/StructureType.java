package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Structural type: the properties of an entity or complex type, by name and in declaration order.
 * Each property's F0() is its position here, the index of its value in a structure.
 */
public class StructureType extends a6_2 {
    private String name = "";
    private String qualifiedName = "";
    private final fc properties = new fc();
    private final fc keys = new fc();
    private final fc streams = new fc();
    private final fc navigations = new fc();
    private final gc byName = new gc();
    private boolean open = false;
    private StructureType baseType;
    private boolean abstractType = false;
    private AnnotationMap annotations = AnnotationMap.X;
    private boolean removed = false;

    public StructureType() {
        super(0, "");
    }

    StructureType(int code) {
        super(code, "");
    }

    /**
     * Adds a property at the next index; key properties are also listed by R0().
     */
    public void m0(Property property) {
        property.A1(this, properties.d0());
        properties.m0(property);
        byName.W(property);
        if (property.x1()) {
            keys.m0(property);
        }
        if (property.w1()) {
            streams.m0(property);
        }
        if (property.t1()) {
            navigations.m0(property);
        }
    }

    public Property S0(String name) {
        return byName.Y(name);
    }

    public Property T(String name) {
        Property property = byName.Y(name);
        if (property == null) {
            throw UndefinedException.e(com.sap.cloud.mobile.odata.core.CharBuffer.l("Undefined property '", name,
                    "' in type '", X(), "'."));
        }
        return property;
    }

    /**
     * Annotations of the type.
     */
    public final AnnotationMap J() {
        return annotations;
    }

    public final void K(AnnotationMap value) {
        annotations = value;
    }

    /**
     * Key properties by name.
     */
    public final gc U() {
        gc result = new gc();
        for (int i = 0; i < keys.d0(); i++) {
            result.W(keys.q0(i));
        }
        return result;
    }

    /**
     * Navigation properties by name.
     */
    public final gc L() {
        gc result = new gc();
        for (int i = 0; i < navigations.d0(); i++) {
            result.W(navigations.q0(i));
        }
        return result;
    }

    /**
     * Stream properties by name.
     */
    public final gc M() {
        gc result = new gc();
        for (int i = 0; i < streams.d0(); i++) {
            result.W(streams.q0(i));
        }
        return result;
    }

    /**
     * Structural (not navigation) properties by name.
     */
    public final gc S() {
        gc result = new gc();
        fc structural = V();
        for (int i = 0; i < structural.d0(); i++) {
            result.W(structural.q0(i));
        }
        return result;
    }

    /**
     * Key properties in order.
     */
    public final fc N() {
        return keys;
    }

    public final gc W() {
        return byName;
    }

    public String X() {
        return qualifiedName;
    }

    public final fc Q() {
        return navigations;
    }

    /**
     * The properties that are not navigation properties.
     */
    public final fc V() {
        fc result = new fc();
        for (int i = 0; i < properties.d0(); i++) {
            if (!properties.q0(i).t1()) {
                result.m0(properties.q0(i));
            }
        }
        return result;
    }

    /**
     * Properties by their alternate names (dc.I0).
     */
    public final gc O() {
        gc result = new gc();
        for (int i = 0; i < properties.d0(); i++) {
            result.d0(properties.q0(i).I0(), properties.q0(i));
        }
        return result;
    }

    /**
     * An entity type.
     */
    public boolean s() {
        return false;
    }

    /**
     * Derived from a base type.
     */
    public final boolean d0() {
        return baseType != null;
    }

    public final void e0(StructureType value) {
        baseType = value;
        F(value);
    }

    @Override
    public boolean r() {
        return baseType != null;
    }

    public final boolean c0() {
        return abstractType;
    }

    public final void f0(boolean value) {
        abstractType = value;
    }

    public final fc R0() {
        return keys;
    }

    public final fc Y() {
        return streams;
    }

    public final fc Z() {
        return properties;
    }

    /**
     * Bound actions, walked after the properties (EntityGraphWalker): the CSDL read here binds
     * none to a type.
     */
    public final fc getActions() {
        return fc.X;
    }

    /**
     * Indexes of the properties, in order.
     */
    public final com.sap.cloud.mobile.odata.core.IntegerArray a0() {
        int count = properties.d0();
        com.sap.cloud.mobile.odata.core.IntegerArray indexes = new com.sap.cloud.mobile.odata.core.IntegerArray(count);
        for (int i = 0; i < count; i++) {
            indexes.c(i, i);
        }
        return indexes;
    }

    /**
     * The media stream property, if the type has streams.
     */
    public final StreamProperty T0() {
        return streams.d0() != 0 && streams.q0(0) instanceof StreamProperty ? (StreamProperty) streams.q0(0) : null;
    }

    public boolean X0() {
        return streams.d0() != 0;
    }

    public final boolean h0() {
        return open;
    }

    public final void j0(boolean value) {
        open = value;
    }

    public final boolean i0() {
        return removed;
    }

    public final void k0(boolean value) {
        removed = value;
    }

    public final String getName() {
        return name;
    }

    /**
     * Sets the simple name and the qualified name (namespace.name).
     */
    public final void l0(String namespace, String simpleName) {
        name = simpleName;
        qualifiedName = namespace == null || namespace.isEmpty() ? simpleName : namespace + "." + simpleName;
    }

    @Override
    public String h() {
        return X();
    }

    private boolean added = false;
    private boolean removable = false;
    private fc addedKeys = fc.X;

    /**
     * An addition: the metadata it was compared with has no type of this name.
     * Set by MetadataComparer; a matched element keeps the flag of the one it replaces.
     */
    public final boolean isAdded() {
        return added;
    }

    public final void setAdded(boolean value) {
        added = value;
    }

    /**
     * Its removal from the service metadata is approved beforehand (MetadataComparer reads it).
     */
    public final boolean isRemovable() {
        return removable;
    }

    /**
     * The key properties that are additions (dc.isAdded), when there are any.
     */
    public final void setAddedKeys(fc value) {
        addedKeys = value;
    }
}
