package parts;

import app.metadata.EntityTypeRegistrar;
import app.metadata.PartsMetadata;
import app.odata.csdl.CsdlContext;

import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.xa_2;

/**
 * Holds only static members and is abstract, so it is never instantiated.
 */
public abstract class PartsConstants {

    /**
     * Built when the class loads, so PartsMetadata.metadata must already be available at that
     * point.
     */
    public static volatile CsdlContext session = PartsConstants.createSession();

    private static CsdlContext createSession() {
        // Registration runs before the metadata is configured and validated.
        EntityTypeRegistrar.register();
        final CsdlContext session = PartsMetadata.metadata;
        // The settings go onto the shared PartsMetadata.metadata object, so every holder of that
        // object sees them.
        session.setDraftEnabled(true);
        session.setBatchMode(true);
        return session.validate();
    }

    public static final xa_2 model = new xa_2();

    public abstract static class EntityPaths {

        /**
         * Type names carry the ZDP_PARTS_DET_SRV namespace prefix, while the set names below do
         * not.
         */
        public static volatile s7_2 alternatePath = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartalternate");
        public static volatile s7_2 digibs6Path = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartdigibs6");
        public static volatile s7_2 fgPath = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartfg");
        public static volatile s7_2 kitPath = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartkit");
        public static volatile s7_2 loyaltyPath = PartsMetadata.metadata.getEntityType("ZDP_PARTS_DET_SRV.ZPartloyalty");
    }

    public abstract static class EntitySets {

        public static volatile o7_2 alternateSet = PartsMetadata.metadata.getEntitySet("ZPartalternateSet");
        public static volatile o7_2 digibs6Set = PartsMetadata.metadata.getEntitySet("ZPartdigibs6Set");
        public static volatile o7_2 fgSet = PartsMetadata.metadata.getEntitySet("ZPartfgSet");
        public static volatile o7_2 kitSet = PartsMetadata.metadata.getEntitySet("ZPartkitSet");
        public static volatile o7_2 loyaltySet = PartsMetadata.metadata.getEntitySet("ZPartloyaltySet");
    }
}
