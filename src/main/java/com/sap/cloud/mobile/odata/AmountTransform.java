/*
 * Immutable named transformation: the constructor fixes the name, count and value, and the three
 * getters return them unchanged.
 */
package com.sap.cloud.mobile.odata;

/**
 * Named transformation with a count and a value (topcount, toppercent, topsum ...).
 */
public class AmountTransform extends TransformValue {
    private final String name;
    private final DataValue count;
    private final DataValue value;

    /**
     * Protected, so instances come from subclasses or this package; the arguments are stored as
     * given, with no null checks here.
     */
    protected AmountTransform(String name, DataValue count, DataValue value) {
        this.name = name;
        this.count = count;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final DataValue p0() {
        return count;
    }

    public final DataValue q0() {
        return value;
    }
}
