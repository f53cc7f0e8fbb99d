package com.sap.cloud.mobile.odata;

/**
 * Annotation terms by qualified name. Integer.MIN_VALUE keeps the shared empty store (X).
 */
public class AnnotationTermMap extends MapBase {
    public static final AnnotationTermMap X = new AnnotationTermMap(Integer.MIN_VALUE);

    private com.sap.cloud.mobile.odata.core.StringKeyMap s = com.sap.cloud.mobile.odata.core.StringKeyMap.c;

    public AnnotationTermMap() {
        this(16);
    }

    public AnnotationTermMap(int initialCapacity) {
        if (initialCapacity != Integer.MIN_VALUE) {
            s = new com.sap.cloud.mobile.odata.core.StringKeyMap(initialCapacity);
        }
    }

    @Override
    public com.sap.cloud.mobile.odata.core.EntryMap U() {
        return s;
    }

    /**
     * The item with the name, or null.
     */
    public final l_2 W(String name) {
        return (l_2) s.l(name);
    }

    public final boolean Y(String name) {
        return s.n(name);
    }

    public final void b0(String name, l_2 item) {
        s.r(name, item);
    }
}
