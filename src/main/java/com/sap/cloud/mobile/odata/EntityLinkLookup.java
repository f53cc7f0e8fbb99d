package com.sap.cloud.mobile.odata;

/**
 * Entity lookup by link. Entities are not kept by link in this client, so a link always gives a
 * new entity to the reader.
 */
public abstract class EntityLinkLookup {
    public static EntityValue E(String link, DataContext context) {
        com.sap.cloud.mobile.odata.core.q0_2.a(context);
        com.sap.cloud.mobile.odata.core.q0_2.j(link);
        return null;
    }
}
