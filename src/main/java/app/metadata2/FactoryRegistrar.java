package app.metadata2;

import com.sap.cloud.mobile.odata.core.q0_2;

import recommendation.ServiceConfig;

/**
 * Passes the bound entity types and sets of ZDBM_PART_RECOM_SRV to the runtime, after the factories are
 * registered.
 */
public abstract class FactoryRegistrar {

    public static void register() {
        q0_2.a(ServiceConfig.EntityTypes.marketType);
        q0_2.a(ServiceConfig.EntityTypes.seasonType);
        q0_2.a(ServiceConfig.EntityTypes.workshopType);
        q0_2.a(ServiceConfig.EntitySets.marketSet);
        q0_2.a(ServiceConfig.EntitySets.seasonSet);
        q0_2.a(ServiceConfig.EntitySets.workshopSet);
    }
}
