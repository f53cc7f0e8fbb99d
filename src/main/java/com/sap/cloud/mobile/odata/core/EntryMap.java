package com.sap.cloud.mobile.odata.core;

/** The entry map under its short names: AbstractEntryMap with clear (a), addKeysTo (b), addValuesTo (c), isEmpty (d),
 * size (g). */
public abstract class EntryMap extends AbstractEntryMap {

    public final void a() {
        clear();
    }

    public final void b(UntypedList keys) {
        addKeysTo(keys);
    }

    public final void c(UntypedList values) {
        addValuesTo(values);
    }

    public final boolean d() {
        return isEmpty();
    }

    public final int g() {
        return size();
    }
}
