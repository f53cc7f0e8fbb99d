package com.sap.cloud.mobile.odata;

/**
 * Entity set: a name (its URL path) and the entity type of its entities.
 */
public class o7_2 {
    /**
     * The entity set of an entity that belongs to none.
     */
    public static final o7_2 z0 = new o7_2();

    private String name = "";
    private String qualifiedName;
    private String path;
    private boolean generated = false;
    private k_2 annotations = k_2.X;
    private s7_2 entityType = s7_2.R;
    private boolean singleton = false;
    private boolean removed = false;
    private final ge defaultSelect = new ge();
    private EntitySetMetrics metrics;
    private final q7_2 bindings = new q7_2();

    public o7_2() {}

    public o7_2(String name, s7_2 entityType) {
        this.name = name;
        this.entityType = entityType;
    }

    public final boolean Y() {
        return removed;
    }

    public final void a0(boolean value) {
        removed = value;
    }

    /**
     * Target entity sets of the navigation properties, by property name.
     */
    public final q7_2 D() {
        return bindings;
    }

    public final boolean Z() {
        return singleton;
    }

    public final void b0(boolean value) {
        singleton = value;
    }

    /**
     * Select items applied when a query selects nothing itself.
     */
    public final ge i() {
        return defaultSelect;
    }

    /**
     * The name qualified by the entity container.
     */
    public final String h() {
        return qualifiedName != null ? qualifiedName : name;
    }

    public final void c0(String value) {
        qualifiedName = value;
    }

    public final void x0(String value) {
        name = value;
    }

    public final void p0(s7_2 value) {
        entityType = value;
    }

    /**
     * The name qualified by the entity container (also set by c0).
     */
    public final void B0(String value) {
        qualifiedName = value;
    }

    public final String z() {
        return h();
    }

    public final void D0(String value) {
        name = value;
    }

    /**
     * The path "container/set", by which the set's container is found.
     */
    public final String N() {
        return path != null ? path : name;
    }

    public final void L0(String value) {
        path = value;
    }

    /**
     * A set added for a navigation target that the metadata gives no set for.
     */
    public final boolean V() {
        return generated;
    }

    public final void J0(boolean value) {
        generated = value;
    }

    /**
     * The name, as a changed link writes it.
     */
    public final String B() {
        return name;
    }

    public final String E() {
        return name;
    }

    public final k_2 c() {
        return annotations;
    }

    public final void e0(k_2 value) {
        annotations = value;
    }

    /**
     * The name in a context URL.
     */
    public final String F() {
        return name;
    }

    public final String p() {
        return name;
    }

    public final String getName() {
        return name;
    }

    public final s7_2 q() {
        return entityType;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * True for the placeholder set (z0) of a result that belongs to no entity set, such as a
     * function's: its JSON may be wrapped in an object named after the function.
     */
    public boolean isDefaultSet() {
        return this == z0;
    }

    /**
     * Times and sizes of the online requests on this set, made on first use.
     */
    public synchronized EntitySetMetrics getMetrics() {
        if (metrics == null) {
            metrics = new EntitySetMetrics(h());
        }
        return metrics;
    }

    /**
     * Hands the set the metrics of the set it replaces (a metadata refresh keeps the counts).
     */
    public synchronized void setMetrics(EntitySetMetrics value) {
        metrics = value;
    }

    private boolean added = false;
    private boolean removable = false;

    /**
     * An addition: the metadata it was compared with has no entity set of this name.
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
