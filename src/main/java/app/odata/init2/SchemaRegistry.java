package app.odata.init2;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.customer.ServiceProvider;

/**
 * Passes the bound entity types and sets of ZDBM_CUST_DET_SRV to the runtime, after the factories are
 * registered.
 */
public abstract class SchemaRegistry {

    public static void register() {
        q0_2.a(ServiceProvider.EntityTypes.customerDetailType);
        q0_2.a(ServiceProvider.EntityTypes.customerSearchType);
        q0_2.a(ServiceProvider.EntitySets.customerDetailSet);
        q0_2.a(ServiceProvider.EntitySets.customerSearchSet);
    }
}
