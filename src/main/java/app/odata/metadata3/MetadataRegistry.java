package app.odata.metadata3;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.model3.ServiceRegistry;

/**
 * Passes the bound entity types and sets of ZDBM_PART_STK_LCV_SRV to the runtime, after the factories are
 * registered.
 */
public abstract class MetadataRegistry {

    public static void register() {
        q0_2.a(ServiceRegistry.PartStockTableHolder.partStockTable);
        q0_2.a(ServiceRegistry.PartStockSetHolder.partStockSet);
    }
}
