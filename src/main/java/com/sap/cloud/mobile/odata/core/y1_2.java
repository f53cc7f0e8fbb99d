package com.sap.cloud.mobile.odata.core;

/** Creates the objects of a type: a new one (a), one with the given selected properties (b). */
public abstract class y1_2 {
    public abstract Object a();

    public Object b(j2_2 source) {
        return a();
    }
}
