/*
 * Stores PropertyPathFilter segments in the inherited CollectionBase store: addSegment appends,
 * and getSegment reads by index with a cast. Each call to iterator wraps the list in a new
 * ValueList and iterates that view. ROOT is a shared instance built with Integer.MIN_VALUE as its
 * capacity argument.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * The collection of collection path segments.
 */
public class PathSegmentList extends CollectionBase implements Iterable<PropertyPathFilter> {

    public PathSegmentList() {
        this(4);
    }

    public PathSegmentList(int capacity) {
        super(capacity);
    }

    public final void addSegment(PropertyPathFilter segment) {
        getStore().add(segment);
    }

    public final PropertyPathFilter getSegment(int index) {
        return (PropertyPathFilter) getStore().get(index);
    }

    public List<PropertyPathFilter> asList() {
        return new ValueList<PropertyPathFilter>(this);
    }

    @Override
    public Iterator<PropertyPathFilter> iterator() {
        return asList().iterator();
    }

    public static final PathSegmentList ROOT = new PathSegmentList(Integer.MIN_VALUE);
}
