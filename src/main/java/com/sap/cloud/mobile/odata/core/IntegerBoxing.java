package com.sap.cloud.mobile.odata.core;

/** Integer boxing: unbox (a), text (b), box (c). */
public abstract class IntegerBoxing {

    public static int a(Integer value) {
        return IntegerValues.unboxInt(value);
    }

    public static String b(Integer value) {
        return IntegerValues.integerToString(value);
    }

    public static Integer c(int value) {
        return IntegerValues.boxInt(value);
    }
}
