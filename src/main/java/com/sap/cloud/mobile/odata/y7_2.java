package com.sap.cloud.mobile.odata;

/**
 * Enum type: its members by name and in order, whether it is a flags type, and its underlying type.
 */
public class y7_2 extends a6_2 {
    private String namespace = "";
    private String name = "";
    private d8_2 memberMap = d8_2.X;
    private c8_2 memberList = c8_2.X;
    private boolean flags = false;
    private a6_2 underlyingType = a6_2.e;
    private k_2 annotations = k_2.X;

    public y7_2() {
        super(45, "");
    }

    public final k_2 L() {
        return annotations;
    }

    public final void M(k_2 value) {
        annotations = value;
    }

    public final b8_2 K(String memberName) {
        return memberMap.W(memberName);
    }

    public final d8_2 Q() {
        return memberMap;
    }

    public final c8_2 R() {
        return memberList;
    }

    public final void Z(a6_2 value) {
        underlyingType = value;
    }

    public final void b0(boolean value) {
        flags = value;
    }

    public final void d0(String value) {
        namespace = value;
    }

    public final void e0(c8_2 value) {
        memberList = value;
    }

    public final void f0(d8_2 value) {
        memberMap = value;
    }

    public final void g0(String value) {
        name = value;
    }

    @Override
    public String h() {
        return namespace.length() == 0 ? name : com.sap.cloud.mobile.odata.core.s_2.j(namespace, ".", name);
    }

    private boolean added = false;
    private boolean removable = false;
    private boolean removed = false;

    /**
     * An addition: the metadata it was compared with has no enum type of this name.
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

    public final boolean isFlags() {
        return flags;
    }

    /**
     * The integer type of the members' values.
     */
    public final a6_2 getUnderlyingType() {
        return underlyingType;
    }
}
