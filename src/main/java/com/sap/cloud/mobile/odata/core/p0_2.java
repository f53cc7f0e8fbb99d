package com.sap.cloud.mobile.odata.core;

import com.sap.cloud.mobile.odata.ca_2;
import com.sap.cloud.mobile.odata.we;

import java.util.AbstractList;

/** A java.util.List view of a data list, read through its store. */
public class p0_2<T> extends AbstractList<T> {

    private final ca_2 list;

    public p0_2(ca_2 list) {
        this.list = list;
    }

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
    public static class d_2 extends p0_2<String> {

        private final we strings;

        public d_2(we strings) {
            super(strings);
            this.strings = strings;
        }

        @Override
        public String get(int index) {
            return strings.s0(index);
        }
    }
}
