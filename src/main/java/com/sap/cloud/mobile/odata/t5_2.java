package com.sap.cloud.mobile.odata;

/**
 * Property path: an entity set (with key), a property under a parent path, an explicit name, or
 * plain segments.
 */
public class t5_2 extends hc {
    private t5_2 parent;
    private dc property;
    private o7_2 entitySet;
    private n7_2 key;
    private Integer index;
    private String name;
    private String simpleName;
    private we segments;

    public static t5_2 N0(dc property) {
        t5_2 path = new t5_2();
        path.property = property;
        return path;
    }

    /**
     * Path from text with "/" between segments.
     */
    public static t5_2 O0(String text) {
        t5_2 path = new t5_2();
        path.segments = we.G0(text, "/");
        return path;
    }

    public static t5_2 Q0(o7_2 set, n7_2 entityKey) {
        t5_2 path = new t5_2();
        path.entitySet = set;
        path.key = entityKey;
        return path;
    }

    /**
     * This path followed by the property.
     */
    public t5_2 P0(dc next) {
        t5_2 path = N0(next);
        path.parent = this;
        return path;
    }

    public final n7_2 A0() {
        return key;
    }

    public final o7_2 B0() {
        return entitySet;
    }

    public final Integer C0() {
        return index;
    }

    public final String E0() {
        return name;
    }

    public final t5_2 F0() {
        return parent;
    }

    public final we G0() {
        return segments;
    }

    public final dc I0() {
        return property;
    }

    public final boolean K0() {
        return segments != null;
    }

    /**
     * Whether this path is just the given property.
     */
    public final boolean L0(dc value) {
        return parent == null && property != null && property == value;
    }

    public final dc y0() {
        return property;
    }

    public final String z0() {
        return simpleName;
    }

    @Override
    public t5_2 o0() {
        return this;
    }

    @Override
    public String toString() {
        return qc.h(this, j5_2.g());
    }
}
