/*
 * Holds the shared service metadata: a session built once from ServiceMetadata.metadata, one xa_2
 * model, and nested holders that look up entity types, entity sets and complex types by name.
 */
package app.model;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;
import com.sap.cloud.mobile.odata.ComplexType;

import app.odata.csdl.CsdlContext;
import app.odata.metadata.ServiceMetadata;

public abstract class ServiceRegistry {

    /**
     * Set once when ServiceRegistry is initialized; DigiPartsService and every Parcelable creator
     * here read it.
     */
    public static volatile CsdlContext session = createSession();

    public static final xa_2 model = new xa_2();

    /**
     * registerTypes runs before ServiceMetadata.metadata is read. Draft and batch mode are then
     * switched on, and the value returned by validate becomes the session.
     */
    private static CsdlContext createSession() {
        app.odata.metadata.ServiceRegistry.registerTypes();
        CsdlContext session = ServiceMetadata.metadata;
        session.setDraftEnabled(true);
        session.setBatchMode(true);
        return session.validate();
    }


    /**
     * Each nested holder is initialized on first access to its own fields and reads
     * ServiceMetadata.metadata directly. Using one therefore does not by itself run createSession.
     */
    public static abstract class EntityTypes {
        /**
         * Entity types and complex types are looked up by namespace-qualified name, while the sets
         * below use bare names.
         */
        public static volatile EntityType tabOutputType = ServiceMetadata.metadata.getEntityType("ZDBM_DIGIPARTS_SRV.OTabOutput");
        public static volatile EntityType outputDetailsType = ServiceMetadata.metadata.getEntityType("ZDBM_DIGIPARTS_SRV.OtDetails");
        public static volatile EntityType partSaleType = ServiceMetadata.metadata.getEntityType("ZDBM_DIGIPARTS_SRV.partsale");
        public static volatile EntityType urlType = ServiceMetadata.metadata.getEntityType("ZDBM_DIGIPARTS_SRV.url");
    }

    public static abstract class EntitySets {
        public static volatile EntitySet tabOutputSet = ServiceMetadata.metadata.getEntitySet("OTabOutputSet");
        public static volatile EntitySet outputDetailsSet = ServiceMetadata.metadata.getEntitySet("OtDetailsSet");
        public static volatile EntitySet partSaleSet = ServiceMetadata.metadata.getEntitySet("partsaleSet");
        public static volatile EntitySet urlSet = ServiceMetadata.metadata.getEntitySet("urlSet");
    }

    public static abstract class ComplexTypes {
        public static volatile ComplexType iReturnType = ServiceMetadata.metadata.getComplexType("ZDBM_DIGIPARTS_SRV.IReturn");
        public static volatile ComplexType returnType = ServiceMetadata.metadata.getComplexType("ZDBM_DIGIPARTS_SRV.Return");
    }
}
