package com.sap.cloud.mobile.odata;

/**
 * Query value: what an order-by or an $apply transformation is built from.
 */
public abstract class QueryValue extends DataValue {
    /**
     * The value this stands for, when it wraps one; null otherwise.
     */
    public DataValue m0() {
        return null;
    }

    @Override
    public a6_2 c() {
        return a6_2.e;
    }
}
