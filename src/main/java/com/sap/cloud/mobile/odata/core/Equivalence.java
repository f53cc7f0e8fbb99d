package com.sap.cloud.mobile.odata.core;

/** Equality of two objects (the EqualityComparer of the short-named lists). */
public abstract class Equivalence {
    public abstract boolean a(Object left, Object right);
}
