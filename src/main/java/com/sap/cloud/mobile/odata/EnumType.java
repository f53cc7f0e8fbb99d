package com.sap.cloud.mobile.odata;

/**
 * Enum type: its members by name and in order, whether it is a flags type, and its underlying type.
 */
public class EnumType extends a6_2 {
    private String namespace = "";
    private String name = "";
    private EnumValueMap memberMap = EnumValueMap.X;
    private EnumValueList memberList = EnumValueList.X;
    private boolean flags = false;
    private a6_2 underlyingType = a6_2.e;
    private AnnotationMap annotations = AnnotationMap.X;

    public EnumType() {
        super(45, "");
    }

    public final AnnotationMap L() {
        return annotations;
    }

    public final void M(AnnotationMap value) {
        annotations = value;
    }

    public final EnumValue K(String memberName) {
        return memberMap.W(memberName);
    }

    public final EnumValueMap Q() {
        return memberMap;
    }

    public final EnumValueList R() {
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

    public final void e0(EnumValueList value) {
        memberList = value;
    }

    public final void f0(EnumValueMap value) {
        memberMap = value;
    }

    public final void g0(String value) {
        name = value;
    }

    @Override
    public String h() {
        return namespace.length() == 0 ? name : com.sap.cloud.mobile.odata.core.CharBuffer.j(namespace, ".", name);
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
