/*
 * ServiceConfig holds the shared OData configuration used by the model classes: the CsdlContext
 * store built once by createStore, a single xa_2 metadata instance, and two nested holders. Those
 * holders resolve entity types and entity sets by name from DetailService.service, and each is
 * initialized on its own first access, independently of the outer class.
 */
package app.belrara.model;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;
import app.odata.csdl.CsdlContext;
import app.odata2.DetailService;
import app.odata2.ServiceRegistry;

public abstract class ServiceConfig {
    /**
     * Types are registered first; then the shared DetailService.service object is switched to
     * draft and batch mode and validated. The flags are set on that shared object itself, while
     * store receives whatever validate returns.
     */
    private static CsdlContext createStore() {
        ServiceRegistry.registerTypes();
        CsdlContext metadata = DetailService.service;
        metadata.setDraftEnabled(true);
        metadata.setBatchMode(true);
        return metadata.validate();
    }

    /**
     * createStore runs once, when ServiceConfig is first initialized. store is volatile and
     * non-final, so it can be replaced later, while metadata stays fixed.
     */
    public static volatile CsdlContext store = createStore();
    public static final xa_2 metadata = new xa_2();

    public abstract static class EntityTypes {
        public static volatile EntityType belraRaType;
        public static volatile EntityType custDataSearchType;
        public static volatile EntityType customerDataType;
        public static volatile EntityType dcrCustDataType;
        public static volatile EntityType fastMoveItemType;

        static {
            // Initializing this nested class does not run ServiceConfig's own initializer, so
            // these lookups read DetailService.service whether or not createStore has run.
            CsdlContext document = DetailService.service;
            // Entity types are looked up by namespace-qualified name, while EntitySets looks up
            // sets by their plain set name.
            belraRaType = document.getEntityType("ZDBM_BP_DETAIL_SRV.Zbeatplan");
            custDataSearchType = document.getEntityType("ZDBM_BP_DETAIL_SRV.Zcustdatasearch");
            customerDataType = document.getEntityType("ZDBM_BP_DETAIL_SRV.Zcustomerdata");
            dcrCustDataType = document.getEntityType("ZDBM_BP_DETAIL_SRV.Zdcrcustdata");
            fastMoveItemType = document.getEntityType("ZDBM_BP_DETAIL_SRV.Zfastmoveitem");
        }
    }

    public abstract static class EntitySets {
        public static volatile EntitySet belraRaSet;
        public static volatile EntitySet custDataSearchSet;
        public static volatile EntitySet customerDataSet;
        public static volatile EntitySet dcrCustDataSet;
        public static volatile EntitySet fastMoveItemSet;

        static {
            // These lookups use the same set names as CustomerService's static block, so both sets
            // of fields resolve from the same DetailService.service.
            CsdlContext document = DetailService.service;
            belraRaSet = document.getEntitySet("ZbeatplanSet");
            custDataSearchSet = document.getEntitySet("ZcustdatasearchSet");
            customerDataSet = document.getEntitySet("ZcustomerdataSet");
            dcrCustDataSet = document.getEntitySet("ZdcrcustdataSet");
            fastMoveItemSet = document.getEntitySet("ZfastmoveitemSet");
        }
    }
}
