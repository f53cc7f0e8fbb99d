package com.sap.cloud.mobile.odata;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity list: the entities of a query result, with the links and count the server gives for it.
 */
public class EntityValueList extends ListBase {
    /**
     * Shared empty list.
     */
    public static final EntityValueList B3 = new EntityValueList(Integer.MIN_VALUE);

    private a6_2 itemType = a6_2.e;
    private String countLink;
    private String nextLink;
    private String deltaLink;
    private Long count;
    private boolean deferred = false;
    private ChangedLinkList links = ChangedLinkList.X;

    public EntityValueList() {
        this(16);
    }

    public EntityValueList(int initialCapacity) {
        super(initialCapacity);
    }

    public final EntityValueList a1(a6_2 type) {
        itemType = a6_2.C(type.x() ? type.g() : type);
        return this;
    }

    /**
     * The entity type of the items.
     */
    public final void Z0(EntityType type) {
        itemType = a6_2.C(type);
    }

    @Override
    public a6_2 c() {
        return itemType;
    }

    public final void m0(EntityValue entity) {
        Y().a(entity);
    }

    public final void n0(EntityValue entity) {
        m0(entity);
    }

    /**
     * Adds an item, which may be null.
     */
    public final void p0(EntityValue entity) {
        m0(entity);
    }

    public final EntityValue C0(int index) {
        return (EntityValue) Y().h(index);
    }

    public final EntityValue x0(int index) {
        return C0(index);
    }

    /**
     * An entity list holding the given entities.
     */
    public static EntityValueList w0(List<Object> entities) {
        EntityValueList list = new EntityValueList(entities.size());
        for (Object entity : entities) {
            list.m0((EntityValue) entity);
        }
        return list;
    }

    public final List<EntityValue> Y0() {
        int count = d0();
        List<EntityValue> list = new ArrayList<>(count);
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
     * Links read with the entities; ChangedLinkList.X when there are none.
     */
    public final ChangedLinkList y0() {
        return links;
    }

    public final void L0(ChangedLinkList value) {
        links = value;
    }
}
