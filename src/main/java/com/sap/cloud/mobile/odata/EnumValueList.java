package com.sap.cloud.mobile.odata;

/**
 * Enum members in declaration order. X is the shared empty list.
 */
public class EnumValueList extends ListBase {
    public static final EnumValueList X = new EnumValueList(Integer.MIN_VALUE);

    public EnumValueList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void m0(EnumValue member) {
        Y().a(member);
    }

    public final EnumValue n0(int index) {
        return (EnumValue) Y().h(index);
    }
}
