package com.sap.cloud.mobile.odata;

/**
 * Entity container: its namespace, its name, and its entity sets by qualified name.
 */
public class EntityContainer {
    private String namespace = "";
    private String name = "";
    private final EntitySetMap entitySets = new EntitySetMap();
    private AnnotationMap annotations = AnnotationMap.X;

    public final EntitySetMap c() {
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
    public final AnnotationMap getAnnotations() {
        return annotations;
    }

    public final void setAnnotations(AnnotationMap value) {
        annotations = value;
    }
}
