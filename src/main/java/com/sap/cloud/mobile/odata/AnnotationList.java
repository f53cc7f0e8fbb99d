/*
 * Typed list of annotations with default capacity 16; unlike the sibling lists, n0 appends through
 * the ListBase store Y() and m0 reads and casts by index.
 */
package com.sap.cloud.mobile.odata;

/**
 * Annotations, in order.
 */
public class AnnotationList extends ListBase {
    public static final AnnotationList X = new AnnotationList(Integer.MIN_VALUE);

    public AnnotationList() {
        this(16);
    }

    public AnnotationList(int initialCapacity) {
        super(initialCapacity);
    }

    public final void n0(Annotation item) {
        Y().a(item);
    }

    public final Annotation m0(int index) {
        return (Annotation) Y().h(index);
    }
}
