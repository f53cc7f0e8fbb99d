package com.sap.cloud.mobile.odata;

/**
 * Annotations by key. X is the shared empty map.
 */
public class AnnotationMap {
    public static final AnnotationMap X = new AnnotationMap();

    private final java.util.LinkedHashMap<String, Annotation> items = new java.util.LinkedHashMap<>();

    public final void g0(String key, Annotation annotation) {
        items.put(key, annotation);
    }

    public final Annotation Y(String key) {
        return items.get(key);
    }

    /**
     * The annotations, in the order added.
     */
    public final AnnotationList h0() {
        AnnotationList result = new AnnotationList(items.size());
        for (Annotation item : items.values()) {
            result.n0(item);
        }
        return result;
    }

    public final int d0() {
        return items.size();
    }
}
