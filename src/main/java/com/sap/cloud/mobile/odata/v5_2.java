package com.sap.cloud.mobile.odata;

/**
 * Schema (also the entity container's schema): its namespace and its items by name.
 */
public class v5_2 {
    private String namespace = "";
    private final b5_2 complexTypes = new b5_2();
    private final u7_2 entityTypes = new u7_2();
    private final a8_2 enumTypes = new a8_2();
    private final p5_2 dataMethods = new p5_2();
    private final oe typeDefinitions = new oe();
    private final q7_2 entitySets = new q7_2();
    private final q7_2 setsByType = new q7_2();
    private final c6_2 terms = new c6_2();
    private final tb_2 functionImports = new tb_2();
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

    public final p5_2 d() {
        return dataMethods;
    }

    public final b5_2 e() {
        return complexTypes;
    }

    public final tb_2 f() {
        return functionImports;
    }

    /**
     * Entity sets by name.
     */
    public final q7_2 g() {
        return entitySets;
    }

    public final oe h() {
        return typeDefinitions;
    }

    public final a8_2 i() {
        return enumTypes;
    }

    /**
     * Entity sets by qualified name and by entity type name.
     */
    public final q7_2 k() {
        return setsByType;
    }

    public final u7_2 n() {
        return entityTypes;
    }

    public final c6_2 o() {
        return terms;
    }
}
