package com.sap.cloud.mobile.odata.core;

/** The ascending order of the string lists, on the texts of the items. */
public abstract class StringOrder {

    public static final Comparer c = new Comparer() {
        @Override
        public int a(Object value1, Object value2) {
            return StringComparisons.compare(value1.toString(), value2.toString());
        }
    };
}
