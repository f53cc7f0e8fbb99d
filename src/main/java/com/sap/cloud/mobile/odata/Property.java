package com.sap.cloud.mobile.odata;

/**
 * Property of a structural type. Its value in a structure sits at index F0(). As a value it stands
 * in a query for the property itself (qc writes its name).
 */
public class Property extends PathExpression {
    private String name = "";
    private a6_2 type = a6_2.e;
    private StructureType owner;
    private int index = -1;
    private boolean key = false;
    private boolean nullable = true;
    private boolean navigation = false;
    private boolean stream = false;
    private boolean removed = false;
    private boolean computed;
    private String alternateName;
    private String partnerName;
    private xe constraints = xe.X;
    private int maxLength = 0;
    private int flags = 0;

    public Property() {}

    public Property(String name, a6_2 type) {
        this.name = name;
        this.type = type;
    }

    final void A1(StructureType ownerType, int position) {
        owner = ownerType;
        index = position;
    }

    public final int F0() {
        return index;
    }

    /**
     * Target entity type of a navigation property.
     */
    public EntityType H0() {
        a6_2 target = type.x() ? type.g() : type;
        return (EntityType) target;
    }

    /**
     * The value of this property in the given structure.
     */
    public DataValue S0(StructureBase structure) {
        return structure.n0(this);
    }

    /**
     * Name for messages: the owner's name and this name.
     */
    public String W0() {
        return owner == null ? name : com.sap.cloud.mobile.odata.core.CharBuffer.j(owner.X(), "/", name);
    }

    @Override
    public int T() {
        return 64;
    }

    @Override
    public PropertyPath o0() {
        return PropertyPath.N0(this);
    }

    @Override
    public a6_2 c() {
        return type;
    }

    /**
     * The name used under flag 16777216 (compact names); the name unless one is given.
     */
    public final String I0() {
        return alternateName != null ? alternateName : name;
    }

    public final void J1(String value) {
        alternateName = value;
    }

    /**
     * Target entity type of a navigation property.
     */
    public final EntityType E0() {
        return H0();
    }

    public final EntityType Z0() {
        return H0();
    }

    /**
     * Name of the partner navigation property on the target type.
     */
    public String U0() {
        return partnerName;
    }

    public void h2(String value) {
        partnerName = value;
    }

    /**
     * Referential constraints: the target's property names by this type's property names.
     */
    public xe X0() {
        return constraints;
    }

    xe Y0() {
        return constraints;
    }

    public void k2(xe value) {
        constraints = value;
    }

    public int k1() {
        return maxLength;
    }

    public void K1(int value) {
        maxLength = value;
    }

    /**
     * Precision (or scale) of a decimal property.
     */
    public int R0() {
        return 0;
    }

    /**
     * Kind flags of the property (4: collection of a primitive type).
     */
    public final int f1() {
        return flags;
    }

    public final void g2(int value) {
        flags = value;
    }

    public final boolean r1() {
        return key;
    }

    /**
     * A collection-valued navigation property.
     */
    public final boolean m1() {
        return navigation && type.x();
    }

    /**
     * The entity list of this navigation property in the structure, created when absent.
     */
    public EntityValueList D0(StructureBase structure) {
        DataValue value = structure.n0(this);
        if (value instanceof EntityValueList) {
            return (EntityValueList) value;
        }
        EntityValueList list = new EntityValueList().a1(type);
        structure.L0(this, list);
        return list;
    }

    /**
     * The entity of this single-valued navigation property in the structure, or null.
     */
    public EntityValue O0(StructureBase structure) {
        DataValue value = structure.n0(this);
        return value instanceof EntityValue ? (EntityValue) value : null;
    }

    public void G1(StructureBase structure, EntityValue entity) {
        structure.L0(this, entity);
    }

    public void H1(StructureBase structure, EntityValueList list) {
        structure.L0(this, list);
    }

    /**
     * The name as written in a key predicate.
     */
    public final String B0() {
        return name;
    }

    public final a6_2 g1() {
        return type;
    }

    public final void r2(a6_2 value) {
        type = value;
    }

    public String getName() {
        return name;
    }

    public final void Y1(String value) {
        name = value;
    }

    public final boolean o1() {
        return !nullable && key;
    }

    public final boolean t1() {
        return navigation;
    }

    public final void W1(boolean value) {
        navigation = value;
    }

    public final boolean v1() {
        return removed;
    }

    public final void y1(boolean value) {
        removed = value;
    }

    /**
     * The name as written in a URL.
     */
    public String v2() {
        return name;
    }

    public final boolean w1() {
        return stream;
    }

    public final void B1(boolean value) {
        stream = value;
    }

    public final boolean x1() {
        return key;
    }

    public final void E1(boolean value) {
        key = value;
    }

    public final boolean u1() {
        return nullable;
    }

    public void C1(boolean value) {
        nullable = value;
    }

    /**
     * The value of a string property in the structure.
     */
    public String P0(StructureBase structure) {
        return ze.f0(structure.n0(this));
    }

    /**
     * Sets a boolean property's value in the given structure.
     */
    public void z1(StructureBase structure, boolean value) {
        structure.L0(this, BooleanValue.d0(value));
    }

    /**
     * Filter "this eq value" for a query.
     */
    public QueryFilter e0(String value) {
        return xc.e(this, ze.d0(value));
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The server computes the value (Core.Computed): it is not sent and not kept as an old value.
     */
    public boolean isComputed() {
        return computed;
    }

    public void setComputed(boolean value) {
        computed = value;
    }

    private boolean added = false;
    boolean removable = false;

    /**
     * An addition: the metadata it was compared with has no such property in the type.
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
}
