/*
 * Builds the shared CSDL model used by the entity classes, and exposes entity-set and entity-type
 * handles looked up by name from LovMetadata.metadata. The model is built once, when the outer
 * class is initialised. The two nested holders read LovMetadata.metadata directly, so loading
 * either of them does not by itself run createModel or ServiceConfig.init.
 */
package app.odata.entities;

import app.odata.csdl.CsdlContext;
import app.odata.model.LovMetadata;
import app.odata.model.ServiceConfig;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

public abstract class EntityMetadata {

    /**
     * Calls ServiceConfig.init before touching LovMetadata.metadata. It then turns on draft and
     * batch mode on that same shared object and returns whatever validate yields.
     */
    private static CsdlContext createModel() {
        ServiceConfig.init();

        CsdlContext model = LovMetadata.metadata;

        model.setDraftEnabled(true);
        model.setBatchMode(true);


        return model.validate();
    }

    /**
     * This is built when EntityMetadata is first initialised; entity creators pass it to JsonEntityProvider.g on
     * every unparcel.
     */
    public static volatile CsdlContext model = createModel();

    /**
     * Metadata holder returned by the service.
     */
    public static final xa_2 metadata = new xa_2();


    /**
     * Each lookup runs once, on the holder's first use, with the same set names LovService uses
     * for its own static fields.
     */
    public abstract static class EntitySets {
        /**
         * The entity sets of the service
         */
        public static volatile EntitySet typeSet = LovMetadata.metadata.getEntitySet("zctypeSet");
        public static volatile EntitySet custClassSet = LovMetadata.metadata.getEntitySet("zcustclassSet");
        public static volatile EntitySet loginRoleSet = LovMetadata.metadata.getEntitySet("zloginrole_lcvSet");
        public static volatile EntitySet partSet = LovMetadata.metadata.getEntitySet("zpartSet");
        public static volatile EntitySet stateSet = LovMetadata.metadata.getEntitySet("zstateSet");
        public static volatile EntitySet vistSet = LovMetadata.metadata.getEntitySet("zvistSet");
    }

    /**
     * Holds entity types rather than sets. The entity classes build their Property descriptors
     * from these fields, so using any descriptor first initialises this holder.
     */
    public abstract static class QualifiedEntitySets {
        /**
         * The entity types of the service, by qualified name
         */
        public static volatile EntityType typeRef = LovMetadata.metadata.getEntityType(
                "ZDBM_LOV_LCV_SRV_01.zctype");
        public static volatile EntityType custClassRef = LovMetadata.metadata.getEntityType(
                "ZDBM_LOV_LCV_SRV_01.zcustclass");
        public static volatile EntityType loginRoleRef = LovMetadata.metadata.getEntityType(
                "ZDBM_LOV_LCV_SRV_01.zloginrole_lcv");
        public static volatile EntityType partRef = LovMetadata.metadata.getEntityType(
                "ZDBM_LOV_LCV_SRV_01.zpart");
        public static volatile EntityType stateRef = LovMetadata.metadata.getEntityType(
                "ZDBM_LOV_LCV_SRV_01.zstate");
        public static volatile EntityType vistRef = LovMetadata.metadata.getEntityType(
                "ZDBM_LOV_LCV_SRV_01.zvist");
    }
}
