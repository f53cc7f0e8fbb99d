package com.sap.cloud.mobile.odata.core;

/** The bit set under its short names: BooleanBits with getBit (a) and setBit (c). */
public class FlagBits extends BooleanBits {

    public FlagBits(int bitSize) {
        super(bitSize);
    }

    public final boolean a(int index) {
        return getBit(index);
    }

    public final void c(int index, boolean bit) {
        setBit(index, bit);
    }
}
