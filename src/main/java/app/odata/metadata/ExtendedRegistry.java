/*
 * Hands ten handles of ZDBM_DIGIPARTS_SRV from app.model.ServiceRegistry to one static call, one
 * handle per call: four entity types, then two complex types, then four entity sets.
 */
package app.odata.metadata;

import com.sap.cloud.mobile.odata.core.q0_2;

/**
 * Passes the bound entity types and sets of ZDBM_DIGIPARTS_SRV to the runtime, after the factories are
 * registered.
 */
public abstract class ExtendedRegistry {

    public static void registerTypes() {
        q0_2.a(app.model.ServiceRegistry.EntityTypes.tabOutputType);
        q0_2.a(app.model.ServiceRegistry.EntityTypes.outputDetailsType);
        q0_2.a(app.model.ServiceRegistry.EntityTypes.partSaleType);
        q0_2.a(app.model.ServiceRegistry.EntityTypes.urlType);
        q0_2.a(app.model.ServiceRegistry.ComplexTypes.iReturnType);
        q0_2.a(app.model.ServiceRegistry.ComplexTypes.returnType);
        // The sets come after every type and follow the same order as their entity types above.
        q0_2.a(app.model.ServiceRegistry.EntitySets.tabOutputSet);
        q0_2.a(app.model.ServiceRegistry.EntitySets.outputDetailsSet);
        q0_2.a(app.model.ServiceRegistry.EntitySets.partSaleSet);
        q0_2.a(app.model.ServiceRegistry.EntitySets.urlSet);
    }
}
