package com.sap.cloud.mobile.odata.core;

/** Creates the objects of a type: a new one (a), one with the given selected properties (b). */
public abstract class ObjectFactory {
    public abstract Object a();

    public Object b(SparseMap source) {
        return a();
    }
}
