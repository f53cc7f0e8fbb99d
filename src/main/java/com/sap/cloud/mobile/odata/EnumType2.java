/*
 * Describes an enumeration type whose members are held both in a name-keyed map and in a member
 * list. Name lookups go through findMember, which also accepts comma-joined flag names and numeric
 * text. Numeric lookups either scan the member list or use a dense lookup table that
 * buildLookupTable fills when member values lie close together. For extensible enums an unknown
 * value yields a newly made member, where a non-extensible enum gives null or throws.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.LongMath;
import com.sap.cloud.mobile.odata.core.LongStrings;
import com.sap.cloud.mobile.odata.core.LongValues;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Enumeration data type
 */
public class EnumType2 extends DataType {
    private boolean sealed = false;

    /**
     * Used only to build UNDEFINED.
     */
    private static EnumType2 create(String namespace, ElementMap memberMap
            , SortedValueList memberList, boolean extensible, String name4, DataType baseType2) {
        EnumType2 result = new EnumType2();
        result.setNamespace(namespace);
        result.setMemberMap(memberMap);
        result.setMemberList(memberList);
        result.setExtensible(extensible);
        result.setName2(name4);
        result.setBaseType2(baseType2);
        return result;
    }

    public static final EnumType2 UNDEFINED;

    static {
        SortedValueList memberList = SortedValueList.EMPTY;
        ElementMap memberMap = ElementMap.EMPTY;
        // UNDEFINED has no members and is not extensible, so every name or number lookup on it
        // fails.
        UNDEFINED = create("undefined", memberMap, memberList, false, "undefined", DataType.UNKNOWN);
    }

    private PropertyMap5 memberCache;

    /**
     * Locks the same monitor as the synchronized getMemberCache; Java locks are reentrant, so
     * calling from there cannot deadlock.
     */
    private final PropertyMap5 peekMemberCache() {
        synchronized (this) {
            return memberCache;
        }
    }

    private final void setMemberCache(PropertyMap5 memberCache) {
        synchronized (this) {
            this.memberCache = memberCache;
        }
    }

    /**
     * Linear scan in list order, so if two members share a value the first one wins. For an
     * extensible enum an unknown value such as 12 becomes a new member named "12". That member is
     * not added to the list or map, so each call makes a new object. A non-extensible enum gives
     * null.
     */
    private TypedNamedValue findOrCreateMemberByValue(long value) {
        TypedNamedValue result;
        SortedValueList memberList = this.getMemberList();
        int i = 0;
        int n = memberList.size2();
        while (i < n) {
            TypedNamedValue item = memberList.get(i);
            if (item.getLongValue() == value) {
                return item;
            }
            i += 1;
        }
        if (this.isExtensible()) {
            String s = LongStrings.toDecimalString(value);
            result = new TypedNamedValue(value, s, this);
        } else result = null;
        return result;
    }

    /**
     * Same scan as findOrCreateMemberByValue, but for a non-extensible enum an unknown value
     * throws UndefinedException instead of returning null.
     */
    private TypedNamedValue getMemberByValue(long value) {
        SortedValueList memberList = this.getMemberList();
        int i = 0;
        int n = memberList.size2();
        while (i < n) {
            TypedNamedValue item = memberList.get(i);
            if (item.getLongValue() == value) {
                return item;
            }
            i += 1;
        }
        if (!this.isExtensible()) {
            String t = CharBufferBase.concat(CharBufferBase.concat("No member with value '", LongStrings.toDecimalString(value)), "' was found in enum type '", this.getName2(), "'.");
            throw UndefinedException.of(t);
        }
        String s1 = LongStrings.toDecimalString(value);
        return new TypedNamedValue(value, s1, this);
    }



    private boolean abstractType = false;

    private String namespace = "";

    private String name4 = "";

    private int bitWidth = 0;

    /**
     * Find a member by name
     *
     * @param name name of member to find
     * @return named member of those in collection, or <code>null</code> if not found
     */
    public TypedNamedValue findMember(String name) {
        TypedNamedValue result;
        // An exact name match in the member map wins; only on a miss is the name read as a flag
        // list or a number.
        result = this.getMemberMap().getAnnotation(name);
        if (result == null) {
            long value;

            // Flag lists are handled only for extensible enums. Each part is looked up recursively
            // and the values are ORed: with Read = 1 and Write = 2, "Read,Write" gives 3, which is
            // then matched or made into a new member. If any part is unknown, the whole lookup
            // returns null.
            if (this.isExtensible() && StringFunctions.indexOf(name, ",") != -1) {
                StringList parts = StringList.split(name, ",");
                int i = 0;
                long value1 = 0;
                int n = parts.size2();
                while (i < n) {
                    TypedNamedValue v = this.findMember(parts.get(i));

                    if (v == null) {
                        return null;
                    } else {
                        value1 = value1 | v.getLongValue();
                    }
                    i += 1;
                }
                result = this.findOrCreateMemberByValue(value1);

                return result;
            } else if (NumberParser.isInt(name)) {
                int intName = IntegerValues.unboxInt(NumberParser.parseInt(name));
                if (this.hasLookupTable && intName >= this.lowerBound && intName <= this.upperBound) {
                    AbstractValue lookup = this.lookupTable.get(intName - this.lowerBound);
                    if (lookup != null) {
                        return EnumValueCaster.cast(lookup);
                    }
                }
                value = intName;
            } else if (NumberParser.isLong(name)) {
                value = LongValues.unboxLong(NumberParser.parseLong(name));

            } else {
                // Unknown non-numeric names give null, even for extensible enums.
                return null;
            }
            // For a non-extensible enum this is null when no member has the value.
            result = this.findOrCreateMemberByValue(value);

            return result;
        }
        return result;
    }

    /**
     * Gets the member cache, creating it on first use
     *
     * @return the member cache
     */
    public synchronized PropertyMap5 getMemberCache() {
        PropertyMap5 cache = peekMemberCache();

        if (cache == null) {
            cache = new PropertyMap5();
            setMemberCache(cache);
        }

        return cache;
    }

    /**
     * Indicates whether or not the enum is sealed.
     *
     * @return the sealed
     */
    public final boolean isSealed() {
        return this.sealed;
    }

    public DataType getBaseType4() {
        return this.requireBaseType();
    }

    /**
     * Get the namespace for this type
     *
     * @return namespace
     */
    public final String getNamespace() {
        return this.namespace;
    }

    public TypedNamedValue getMember(String name) {
        TypedNamedValue result;
        result = this.findMember(name);
        if (result == null) {
            // findMember's null covers unknown names, unknown parts of a flag list, and numbers
            // with no member in a non-extensible enum.
            String t = CharBufferBase.concat("No member with name '", name, "' was found in enum type '", this.getName2(), "'.");
            throw UndefinedException.of(t);

        }
        return result;
    }

    private SortedValueList memberList;

    public final SortedValueList getMemberList() {
        return (SortedValueList) ValueRequire.requireValue(this, "memberList", this.memberList);
    }

    private ElementMap memberMap;

    private boolean signed = false;
    private boolean flagsEnum = false;
    private boolean extensible = false;
    private boolean open = false;

    public final ElementMap getMemberMap() {
        return (ElementMap) ValueRequire.requireValue(this, "memberMap", this.memberMap);
    }

    /**
     * Get name of this enum type
     *
     * @return name
     */
    public final String getName2() {
        return this.name4;
    }

    public final boolean isSigned() {
        return this.signed;
    }

    public final boolean isFlagsEnum() {
        return this.flagsEnum;
    }

    public final boolean isExtensible() {
        return this.extensible;
    }

    public final boolean isOpen() {
        return this.open;
    }


    /**
     * Set the signedness of the enum
     *
     * @param signed <code>true</code> if this is a signed enum
     */
    public final void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setBaseType2(DataType baseType) {
        this.setBaseType(baseType);
    }

    /**
     * Set the flags enum
     *
     * @param flagsEnum <code>true</code> if this is a flags enum
     */
    public final void setFlagsEnum(boolean flagsEnum) {
        this.flagsEnum = flagsEnum;
    }

    /**
     * Set whether the enum is extensible
     *
     * @param extensible <code>true</code> if this enum is extensible
     */
    public final void setExtensible(boolean extensible) {
        this.extensible = extensible;
    }

    /**
     * Set whether the enum is open
     *
     * @param open <code>true</code> if this enum is open
     */
    public final void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Set namespace of this type
     *
     * @param namespace namespace
     */
    public final void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public final void setMemberList(SortedValueList memberList) {
        this.memberList = memberList;
    }

    @Override
    public int getTypeCode() {
        return 45;
    }

    public final void setMemberMap(ElementMap memberMap) {
        this.memberMap = memberMap;
    }

    /**
     * Set name of this enum type
     *
     * @param name name
     */
    public final void setName2(String name) {
        this.name4 = name;
    }

    @Override
    public String getTypeName() {
        return this.getName2();
    }

    /**
     * Mark that this type is abstract
     *
     * @param abstractType <code>true</code> if this is an abstract type
     */
    public final void setAbstract(boolean abstractType) {
        this.abstractType = abstractType;
    }


    /**
     * Set the width in bits
     *
     * @param width bit width of this type
     */
    public final void setBitWidth(int width) {
        this.bitWidth = width;
    }

    /**
     * Slot k of lookupTable holds the member whose value is lowerBound + k, or null for a gap. The
     * table is consulted only while hasLookupTable is true.
     */
    private boolean hasLookupTable = false;
    private int lowerBound = 0;
    private int upperBound = 0;
    private com.sap.cloud.mobile.odata.ExpressionCollection lookupTable = ExpressionCollection.EMPTY;
    private boolean readOnly = false;

    /**
     * Optional speed-up: lookups fall back to scanning when no table exists. An empty member list
     * leaves hasLookupTable false.
     */
    void buildLookupTable() {
        SortedValueList memberList = this.getMemberList();
        if (memberList.size2() == 0) {
            return;
        }
        long min = Long.MAX_VALUE;
        long max = Long.MIN_VALUE;
        int i = 0;
        int n = memberList.size2();
        while (i < n) {
            TypedNamedValue cur = memberList.get(i);
            long n1 = cur.getLongValue();
            min = LongMath.min(n1, min);
            max = LongMath.max(n1, max);
            i += 1;
        }
        // 0x80000000 is an int literal equal to Integer.MIN_VALUE, so this rejects any member
        // value that does not fit in an int.
        if (min < 0x80000000 || max > 0x7fffffff) {
            // out of 32 bit range
            return;
        }
        // A table is built only when values are dense. Members 0, 5 and 12 span 12, which does not
        // exceed 3 * 4, so a 13-slot table is built. Members 0, 5 and 13 span 13 and get no table.
        if ((max - min) > (memberList.size2() * 4)) {
            return;
        }
        int n1 = (int) min;
        int n2 = (int) max;
        // One slot for each value from min to max inclusive: n2 - n1 + 1 slots.
        ExpressionCollection lookupTable = ExpressionCollection.ofSingle(null, n2 - n1 + 1);
        int i1 = 0;
        int n3 = memberList.size2();
        while (i1 < n3) {
            TypedNamedValue cur = memberList.get(i1);
            // getIntValue matches the long value here because the range check above ensures it
            // fits an int. If two members share a value, the later one overwrites the slot,
            // whereas the list scan returns the first.
            int index = cur.getIntValue() - n1;
            lookupTable.setAt(index, cur);
            i1 += 1;
        }
        // The bounds and table are published together after filling, so lookups only use a
        // complete table.
        this.hasLookupTable = true;
        this.lowerBound = n1;
        this.upperBound = n2;
        this.lookupTable = lookupTable;
    }

    public TypedNamedValue findMemberByByte(byte value) {
        // Widening to int lets byte lookups use the table.
        return this.findMemberByInt(value);
    }

    /**
     * A table hit returns at once. A value out of range, a gap, or no table falls back to
     * getMemberByValue, which throws for an unknown value in a non-extensible enum instead of
     * returning null.
     */
    public TypedNamedValue findMemberByInt(int value) {
        TypedNamedValue result;

        if (this.hasLookupTable) {
            if (value >= this.lowerBound && value <= this.upperBound) {
                AbstractValue lookup = this.lookupTable.get(value - this.lowerBound);
                if (lookup != null) {
                    return EnumValueCaster.cast(lookup);
                }

            }
        }
        result = this.getMemberByValue(value);

        return result;
    }

    public TypedNamedValue findMemberByLong(long value) {
        // Long lookups never use the table; they always scan the member list.
        return this.getMemberByValue(value);
    }

    public TypedNamedValue findMemberByShort(short value) {
        // Widening to int lets short lookups use the table.
        return this.findMemberByInt(value);
    }

    @Override
    public boolean hasBaseType() {
        return true;
    }

    @Override
    public String toString() {
        // Only @type and name are written; members are left out of the text.
        JsonObjectValue result = new JsonObjectValue();
        result.put("@type", StringValue2.of("EnumType"));
        result.put("name", StringValue2.of(this.getName2()));
        return result.toString();
    }
}
