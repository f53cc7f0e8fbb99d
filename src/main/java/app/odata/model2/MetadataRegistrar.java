package app.odata.model2;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.dcr.odata.ServiceRegistry;

/**
 * Passes the bound entity types and sets of ZDBM_DCR_DET_LCV_SRV to the runtime, after the factories are
 * registered.
 */
public abstract class MetadataRegistrar {

    public static void register() {
        q0_2.a(ServiceRegistry.EntityPaths.dcrDetPath);
        q0_2.a(ServiceRegistry.EntityPaths.leavePath);
        q0_2.a(ServiceRegistry.EntityPaths.orderStatusPath);
        q0_2.a(ServiceRegistry.EntitySets.dcrDetSet);
        q0_2.a(ServiceRegistry.EntitySets.leaveSet);
        q0_2.a(ServiceRegistry.EntitySets.orderStatusSet);
    }
}
