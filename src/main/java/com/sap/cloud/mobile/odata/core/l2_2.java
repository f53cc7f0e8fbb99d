package com.sap.cloud.mobile.odata.core;

/** The ascending order of the string lists, on the texts of the items. */
public abstract class l2_2 {

    public static final w_2 c = new w_2() {
        @Override
        public int a(Object value1, Object value2) {
            return StringComparisons.compare(value1.toString(), value2.toString());
        }
    };
}
