package com.sap.cloud.mobile.odata;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity list: the entities of a query result.
 */
public class w7_2 extends ca_2 {
    private a6_2 itemType = a6_2.e;

    public w7_2() {
        this(16);
    }

    public w7_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final w7_2 a1(a6_2 type) {
        itemType = type;
        return this;
    }

    public final a6_2 b1() {
        return itemType;
    }

    public final void m0(v7_2 entity) {
        Y().a(entity);
    }

    public final v7_2 n0(int index) {
        return (v7_2) Y().h(index);
    }

    public final v7_2 p0() {
        return n0(0);
    }

    public final List<v7_2> Y0() {
        int count = d0();
        List<v7_2> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(n0(i));
        }
        return list;
    }
}
