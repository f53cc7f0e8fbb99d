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

    /**
     * The annotations, in the order added.
     */
    public final j_2 h0() {
        j_2 result = new j_2(items.size());
        for (i_2 item : items.values()) {
            result.n0(item);
        }
        return result;
    }

    public final int d0() {
        return items.size();
    }
}
