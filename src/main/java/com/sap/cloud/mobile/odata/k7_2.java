package com.sap.cloud.mobile.odata;

/**
 * Entity container: its namespace, its name, and its entity sets by qualified name.
 */
public class k7_2 {
    private String namespace = "";
    private String name = "";
    private final q7_2 entitySets = new q7_2();
    private k_2 annotations = k_2.X;

    public final q7_2 c() {
        return entitySets;
    }

    public final String d() {
        return namespace;
    }

    public final String f() {
        return name;
    }

    public final void g(String value) {
        namespace = value;
    }

    public final void h(String value) {
        name = value;
    }

    /**
     * Annotations of the container (such as the service's capabilities), by term.
     */
    public final k_2 getAnnotations() {
        return annotations;
    }

    public final void setAnnotations(k_2 value) {
        annotations = value;
    }
}
