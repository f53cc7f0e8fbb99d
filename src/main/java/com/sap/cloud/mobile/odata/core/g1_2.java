package com.sap.cloud.mobile.odata.core;

/** A map entry iterator under its short names: advance (c), key (a), value (b). */
public class g1_2 {

    private final MapEntryIterator entries;

    public g1_2(MapEntryIterator entries) {
        this.entries = entries;
    }

    public final String a() {
        return entries.getKey();
    }

    public final Object b() {
        return entries.getValue();
    }

    public final boolean c() {
        return entries.advance();
    }
}
