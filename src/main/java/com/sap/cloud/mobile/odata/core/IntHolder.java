package com.sap.cloud.mobile.odata.core;

/** The mutable int under its short names: MutableInt with getValue (b) and setValue (c). */
public class IntHolder extends MutableInt {

    public final int b() {
        return getValue();
    }

    public final void c(int value) {
        setValue(value);
    }
}
