package com.sap.cloud.mobile.odata.core;

/** Orders two objects (the ObjectComparator of the short-named lists). */
public abstract class Comparer {
    public abstract int a(Object value1, Object value2);
}
