package com.sap.cloud.mobile.odata;

/**
 * Annotations by key. X is the shared empty map.
 */
public class k_2 {
    public static final k_2 X = new k_2();

    private final java.util.LinkedHashMap<String, i_2> items = new java.util.LinkedHashMap<>();

    public final void g0(String key, i_2 annotation) {
        items.put(key, annotation);
    }

    public final i_2 Y(String key) {
        return items.get(key);
    }

    public final int d0() {
        return items.size();
    }
}
