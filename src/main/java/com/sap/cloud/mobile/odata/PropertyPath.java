/*
 * Describes one path for URL formatting, and each static factory fills only its own form: N0 a
 * property, O0 text segments, Q0 an entity set with a key, and P0 a property under a parent path.
 * QueryFormatter.h reads the fields back in a fixed order (entity set, segments, parent and
 * property), so the form a factory sets decides what is rendered.
 */
package com.sap.cloud.mobile.odata;

/**
 * Property path: an entity set (with key), a property under a parent path, an explicit name, or
 * plain segments.
 */
public class PropertyPath extends PathExpression {
    private PropertyPath parent;
    private Property property;
    private EntitySet entitySet;
    private EntityKey key;
    private Integer index;
    private String name;
    private String simpleName;
    private StringList segments;

    public static PropertyPath N0(Property property) {
        PropertyPath path = new PropertyPath();
        path.property = property;
        return path;
    }

    /**
     * Path from text with "/" between segments.
     */
    public static PropertyPath O0(String text) {
        PropertyPath path = new PropertyPath();
        // The text is split on "/", so K0 reports true and h writes the segments encoded and
        // joined by "/", for example "A/B".
        path.segments = StringList.G0(text, "/");
        return path;
    }

    public static PropertyPath Q0(EntitySet set, EntityKey entityKey) {
        PropertyPath path = new PropertyPath();
        path.entitySet = set;
        path.key = entityKey;
        return path;
    }

    /**
     * This path followed by the property.
     */
    public PropertyPath P0(Property next) {
        // The new path has no entity set or segments, so h renders the parent, then "/", then the
        // property name, for example "Orders/Items".
        PropertyPath path = N0(next);
        path.parent = this;
        return path;
    }

    public final EntityKey A0() {
        return key;
    }

    public final EntitySet B0() {
        return entitySet;
    }

    public final Integer C0() {
        return index;
    }

    public final String E0() {
        return name;
    }

    public final PropertyPath F0() {
        return parent;
    }

    public final StringList G0() {
        return segments;
    }

    public final Property I0() {
        return property;
    }

    public final boolean K0() {
        return segments != null;
    }

    /**
     * Whether this path is just the given property.
     */
    public final boolean L0(Property value) {
        // Compares by identity, and any path with a parent never matches; QueryFormatter.b uses
        // this to choose the "/$value" segment.
        return parent == null && property != null && property == value;
    }

    public final Property y0() {
        return property;
    }

    public final String z0() {
        return simpleName;
    }

    @Override
    public PropertyPath o0() {
        return this;
    }

    @Override
    public String toString() {
        // Formats with the context from DataContext.g(), not a caller's context.
        return QueryFormatter.h(this, DataContext.g());
    }
}
