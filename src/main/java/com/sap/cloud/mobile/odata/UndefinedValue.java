/*
 * Represents an untyped value reporting type code 0 and DataType.UNKNOWN, and printing as
 * "undefined".
 */
package com.sap.cloud.mobile.odata;

/**
 * Untyped undefined value.
 */
class UndefinedValue extends AbstractValue
{
    @Override
    public int getTypeCode() {
        return 0;
    }

    @Override
    public DataType getType() {
        return DataType.UNKNOWN;
    }

    @Override
    public String toString() {
        return "undefined";
    }
}
