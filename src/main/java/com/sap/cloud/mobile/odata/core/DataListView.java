/*
 * Adapts a ListBase to java.util.List by extending AbstractList and forwarding get and size to the
 * wrapped list. The string subclass reads its elements through its StringList instead.
 */
package com.sap.cloud.mobile.odata.core;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.StringList;

import java.util.AbstractList;

/** A java.util.List view of a data list, read through its store. */
public class DataListView<T> extends AbstractList<T> {

    private final ListBase list;

    public DataListView(ListBase list) {
        this.list = list;
    }

    /**
     * The cast is unchecked, so a wrong element type surfaces only where the caller uses the
     * element.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get(int index) {
        return (T) list.Y().h(index);
    }

    @Override
    public int size() {
        return list.d0();
    }

    /** The view of a string list. */
    public static class d_2 extends DataListView<String> {

        private final StringList strings;

        public d_2(StringList strings) {
            // Passing strings to the base as well means size still comes from the same list.
            super(strings);
            this.strings = strings;
        }

        @Override
        public String get(int index) {
            return strings.s0(index);
        }
    }
}
