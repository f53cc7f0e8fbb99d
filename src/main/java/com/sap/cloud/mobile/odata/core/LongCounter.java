package com.sap.cloud.mobile.odata.core;

/** The mutable long under its short names: MutableLong with add (a), getValue (b), setValue (c). */
public class LongCounter extends MutableLong {

    public final void a(long delta) {
        add(delta);
    }

    public final long b() {
        return getValue();
    }

    public final void c(long value) {
        setValue(value);
    }
}
