package com.sap.cloud.mobile.odata;

/**
 * Data type: a type code (the numbers that qc.formatTypeName reads) and a qualified name.
 */
public class a6_2 {
    public static final a6_2 e = new a6_2(0, "undefined");

    private int code;
    private String name;
    private a6_2 element;
    private a6_2 underlying;

    public a6_2() {
        this(0, "");
    }

    a6_2(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int f() {
        return code;
    }

    /**
     * The collection type of the given element type.
     */
    public static a6_2 C(a6_2 elementType) {
        a6_2 type = new a6_2(46, com.sap.cloud.mobile.odata.core.CharBuffer.j("Collection(", elementType.h(), ")"));
        type.element = elementType;
        return type;
    }

    /**
     * The type a type definition stands for; the type itself otherwise.
     */
    public a6_2 e() {
        return underlying != null ? underlying : this;
    }

    public void F(a6_2 value) {
        underlying = value;
    }

    /**
     * Element type of a collection type.
     */
    public a6_2 g() {
        return element != null ? element : this;
    }

    public String h() {
        return name;
    }

    /**
     * Numeric types (SByte to Byte).
     */
    public boolean o() {
        return code >= 5 && code <= 13;
    }

    /**
     * Structured: an entity or complex type.
     */
    public boolean s() {
        return code == 43 || code == 44;
    }

    public boolean u() {
        return code == 43;
    }

    /**
     * A complex type, as OfflineTableBuilder reads it (it casts the type to ComplexType).
     */
    public boolean p() {
        return code == 43;
    }

    public boolean m() {
        return x();
    }

    /**
     * A collection of a complex type.
     */
    public boolean q() {
        return x() && element.f() == 43;
    }

    /**
     * A stream type.
     */
    public boolean B() {
        return code == 52;
    }

    /**
     * An entity type, or a collection of one.
     */
    public boolean t() {
        return g().f() == 44;
    }

    /**
     * Whether the type is defined on another one (e()).
     */
    public boolean r() {
        return false;
    }

    /**
     * The primitive or spatial type with the code.
     */
    public static a6_2 c(int typeCode) {
        for (java.lang.reflect.Field field : q3_2.class.getFields()) {
            try {
                a6_2 type = (a6_2) field.get(null);
                if (type.f() == typeCode) {
                    return type;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return e;
    }

    /**
     * A geometry type.
     */
    public boolean w() {
        return code >= 32 && code <= 39;
    }

    /**
     * A geography type.
     */
    public boolean v() {
        return code >= 24 && code <= 31;
    }

    public boolean x() {
        return element != null;
    }

    public boolean z() {
        return code == 3;
    }

    @Override
    public String toString() {
        return h();
    }
}
