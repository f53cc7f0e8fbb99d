package com.sap.cloud.mobile.odata;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity list: the entities of a query result, with the links and count the server gives for it.
 */
public class w7_2 extends ca_2 {
    /**
     * Shared empty list.
     */
    public static final w7_2 B3 = new w7_2(Integer.MIN_VALUE);

    private a6_2 itemType = a6_2.e;
    private String countLink;
    private String nextLink;
    private String deltaLink;
    private Long count;
    private boolean deferred = false;
    private g4_2 links = g4_2.X;

    public w7_2() {
        this(16);
    }

    public w7_2(int initialCapacity) {
        super(initialCapacity);
    }

    public final w7_2 a1(a6_2 type) {
        itemType = a6_2.C(type.x() ? type.g() : type);
        return this;
    }

    /**
     * The entity type of the items.
     */
    public final void Z0(s7_2 type) {
        itemType = a6_2.C(type);
    }

    @Override
    public a6_2 c() {
        return itemType;
    }

    public final void m0(v7_2 entity) {
        Y().a(entity);
    }

    public final void n0(v7_2 entity) {
        m0(entity);
    }

    /**
     * Adds an item, which may be null.
     */
    public final void p0(v7_2 entity) {
        m0(entity);
    }

    public final v7_2 C0(int index) {
        return (v7_2) Y().h(index);
    }

    public final v7_2 x0(int index) {
        return C0(index);
    }

    /**
     * An entity list holding the given entities.
     */
    public static w7_2 w0(List<Object> entities) {
        w7_2 list = new w7_2(entities.size());
        for (Object entity : entities) {
            list.m0((v7_2) entity);
        }
        return list;
    }

    public final List<v7_2> Y0() {
        int count = d0();
        List<v7_2> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(C0(i));
        }
        return list;
    }

    public final String z0() {
        return countLink;
    }

    public final void N0(String value) {
        countLink = value;
    }

    public final String B0() {
        return nextLink;
    }

    public final void O0(String value) {
        nextLink = value;
    }

    public final String E0() {
        return deltaLink;
    }

    public final void P0(String value) {
        deltaLink = value;
    }

    public final Long F0() {
        return count;
    }

    public final void R0(long value) {
        count = value;
    }

    /**
     * A deferred navigation list: only its link (P0) is known.
     */
    public final boolean J0() {
        return deferred;
    }

    public final void Q0(boolean value) {
        deferred = value;
    }

    /**
     * Links read with the entities; g4_2.X when there are none.
     */
    public final g4_2 y0() {
        return links;
    }

    public final void L0(g4_2 value) {
        links = value;
    }
}
