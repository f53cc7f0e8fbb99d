package com.sap.cloud.mobile.odata.core;

/** A map entry iterator under its short names: advance (c), key (a), value (b). */
public class MapEntryCursor {

    private final MapEntryIterator entries;

    public MapEntryCursor(MapEntryIterator entries) {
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
