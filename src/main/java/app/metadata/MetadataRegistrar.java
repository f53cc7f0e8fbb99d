package app.metadata;

import com.sap.cloud.mobile.odata.core.q0_2;

import parts.PartsConstants;

/**
 * Passes the bound entity types and sets of ZDP_PARTS_DET_SRV to the runtime, after the factories are
 * registered.
 */
public abstract class MetadataRegistrar {

    public static void registerAll() {
        q0_2.a(PartsConstants.EntityPaths.alternatePath);
        q0_2.a(PartsConstants.EntityPaths.digibs6Path);
        q0_2.a(PartsConstants.EntityPaths.fgPath);
        q0_2.a(PartsConstants.EntityPaths.kitPath);
        q0_2.a(PartsConstants.EntityPaths.loyaltyPath);
        q0_2.a(PartsConstants.EntitySets.alternateSet);
        q0_2.a(PartsConstants.EntitySets.digibs6Set);
        q0_2.a(PartsConstants.EntitySets.fgSet);
        q0_2.a(PartsConstants.EntitySets.kitSet);
        q0_2.a(PartsConstants.EntitySets.loyaltySet);
    }
}
