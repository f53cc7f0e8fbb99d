package com.sap.cloud.mobile.odata.core;

/** The int array under its short names: IntArray with get (a), length (b), set (c), EMPTY (b). */
public class IntegerArray extends IntArray {

    public static final IntegerArray b = new IntegerArray(0);

    public IntegerArray(int length) {
        super(length);
    }

    public final int a(int i) {
        return get(i);
    }

    public final int b() {
        return length();
    }

    public final void c(int i, int value) {
        set(i, value);
    }
}
