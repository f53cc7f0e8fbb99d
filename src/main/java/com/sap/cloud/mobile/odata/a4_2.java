
package com.sap.cloud.mobile.odata;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue that runs a request's callbacks (the handler of its options).
 */
public class a4_2 {
    private final List<Marker> pending = new ArrayList<>();

    /**
     * Adds the given item unless it is already present (check and add under one lock).
     */
    public synchronized void a(Marker item) {
        if (!pending.contains(item)) {
            pending.add(item);
        }
    }
}
