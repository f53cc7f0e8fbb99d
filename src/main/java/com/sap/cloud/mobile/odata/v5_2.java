/*
 * Holds one schema's namespace and one map for each kind of schema item. Every map is created once
 * in a final field and handed out by its getter, so callers fill and read the schema through those
 * same map objects. Only the namespace is ever replaced, through c.
 */
package com.sap.cloud.mobile.odata;

/**
 * Schema (also the entity container's schema): its namespace and its items by name.
 */
public class v5_2 {
    /**
     * The namespace starts as an empty string rather than null, so w5_2.r0 can compare the
     * namespaces of schemas whose namespace was never set.
     */
    private String namespace = "";
    private final ComplexTypeMap complexTypes = new ComplexTypeMap();
    private final EntityTypeMap entityTypes = new EntityTypeMap();
    private final EnumTypeMap enumTypes = new EnumTypeMap();
    private final DataMethodMap dataMethods = new DataMethodMap();
    private final SimpleTypeMap typeDefinitions = new SimpleTypeMap();
    private final EntitySetMap entitySets = new EntitySetMap();
    /**
     * This is a second EntitySetMap, separate from entitySets, so an entry added to one is not
     * seen through the other.
     */
    private final EntitySetMap setsByType = new EntitySetMap();
    private final AnnotationTermMap terms = new AnnotationTermMap();
    private final FunctionImportMap functionImports = new FunctionImportMap();
    /**
     * The aliases are an xe, a string-to-string map, which gets its own store of default capacity
     * 16.
     */
    private final xe aliases = new xe();

    public final String a() {
        return namespace;
    }

    public final void c(String value) {
        namespace = value;
    }

    public final xe b() {
        return aliases;
    }

    public final DataMethodMap d() {
        return dataMethods;
    }

    public final ComplexTypeMap e() {
        return complexTypes;
    }

    public final FunctionImportMap f() {
        return functionImports;
    }

    /**
     * Entity sets by name.
     */
    public final EntitySetMap g() {
        return entitySets;
    }

    public final SimpleTypeMap h() {
        return typeDefinitions;
    }

    public final EnumTypeMap i() {
        return enumTypes;
    }

    /**
     * Entity sets by qualified name and by entity type name.
     */
    public final EntitySetMap k() {
        return setsByType;
    }

    public final EntityTypeMap n() {
        return entityTypes;
    }

    public final AnnotationTermMap o() {
        return terms;
    }
}
