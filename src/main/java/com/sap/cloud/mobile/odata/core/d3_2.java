package com.sap.cloud.mobile.odata.core;

/** The object map under its short names: ObjectMap with clear (a), isEmpty (d), size (g). */
public class d3_2 extends ObjectMap {

    public d3_2(int minCapacity) {
        super(minCapacity);
    }

    public final void a() {
        clear();
    }

    public final boolean d() {
        return isEmpty();
    }

    public final int g() {
        return size();
    }
}
