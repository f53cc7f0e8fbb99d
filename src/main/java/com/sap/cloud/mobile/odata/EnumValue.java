package com.sap.cloud.mobile.odata;

/**
 * Member of an enum type: a name and a value. As a value it belongs to its enum type.
 */
public class EnumValue extends DataValue {
    private String name = "";
    private long value;
    private EnumType type;

    @Override
    public a6_2 c() {
        return type != null ? type : a6_2.e;
    }

    public final void f(EnumType enumType) {
        type = enumType;
    }

    @Override
    public String toString() {
        return name;
    }

    public final String b() {
        return name;
    }

    public final long g() {
        return value;
    }

    public final void d(String item) {
        name = item;
    }

    public final void e(long item) {
        value = item;
    }

    private boolean added = false;
    private boolean removable = false;
    private boolean removed = false;

    /**
     * An addition: the metadata it was compared with has no such member in the enum type.
     * Set by MetadataComparer; a matched element keeps the flag of the one it replaces.
     */
    public final boolean isAdded() {
        return added;
    }

    public final void setAdded(boolean value) {
        added = value;
    }

    /**
     * Its removal from the service metadata is approved beforehand (MetadataComparer reads it).
     */
    public final boolean isRemovable() {
        return removable;
    }

    public final void setRemoved(boolean value) {
        removed = value;
    }
}
