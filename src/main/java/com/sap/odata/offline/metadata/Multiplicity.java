/*
 * Association end multiplicities, each with the symbol that toString returns, such as 0..1, and a
 * numeric value from getValue.
 */
package com.sap.odata.offline.metadata;

public enum Multiplicity {
    MANY("*", 0),
    ONE("1", 1),
    ZERO_TO_ONE("0..1", 2);

    private String symbol;
    private int value;

    Multiplicity(final String text, final int value) {
        this.symbol = text;
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return symbol;
    }
}
