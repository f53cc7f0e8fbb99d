/*
 * Holds the shared metadata session, a shared model object, and the entity types and sets that the
 * part classes and PartsService bind to. session is built once, when this class loads. EntityPaths
 * and EntitySets look up their values by name in PartsMetadata.metadata when each nested class
 * loads.
 */
package parts;

import app.metadata.EntityTypeRegistrar;
import app.metadata.PartsMetadata;
import app.odata.csdl.CsdlContext;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

public abstract class PartsConstants {

    public static volatile CsdlContext session = PartsConstants.createSession();

    /**
     * Entity types are registered before the metadata is configured. The draft and batch settings
     * are made on the shared PartsMetadata.metadata object, so every other reader of that object
     * sees them. session then holds whatever validate returns.
     */
    private static CsdlContext createSession() {
        EntityTypeRegistrar.register();
        final CsdlContext session = PartsMetadata.metadata;
        session.setDraftEnabled(true);
        session.setBatchMode(true);
        return session.validate();
    }

    /**
     * A single instance, shared by every PartsService through its o override.
     */
    public static final xa_2 model = new xa_2();

    public abstract static class EntityPaths {

        /**
         * Looked up by qualified type name. Each part class passes its type to EntityValue and
         * resolves its Property handles on it, so these must load before any part class.
         */
        public static volatile EntityType alternatePath = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartalternate");
        public static volatile EntityType digibs6Path = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartdigibs6");
        public static volatile EntityType fgPath = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartfg");
        public static volatile EntityType kitPath = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartkit");
        public static volatile EntityType loyaltyPath = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartloyalty");
    }

    public abstract static class EntitySets {

        /**
         * Looked up by set name. The part creators apply these sets to restored queries, and the
         * PartsService query methods pass them into every query.
         */
        public static volatile EntitySet alternateSet = PartsMetadata.metadata.getEntitySet("ZPartalternateSet");
        public static volatile EntitySet digibs6Set = PartsMetadata.metadata.getEntitySet("ZPartdigibs6Set");
        public static volatile EntitySet fgSet = PartsMetadata.metadata.getEntitySet("ZPartfgSet");
        public static volatile EntitySet kitSet = PartsMetadata.metadata.getEntitySet("ZPartkitSet");
        public static volatile EntitySet loyaltySet = PartsMetadata.metadata.getEntitySet("ZPartloyaltySet");
    }
}
