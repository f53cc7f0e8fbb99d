/*
 * Holds static OData state shared by the dcr entity and service classes: the validated service
 * document, one parser factory, and lookups by name of the three entity sets and entity types. The
 * outer fields are set during class initialisation in declaration order, so service is built
 * before parserFactory.
 */
package app.dcr.odata;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

import app.odata.csdl.CsdlContext;
import app.odata.model2.ModelRegistry;
import app.odata.model2.ServiceMetadata;

public abstract class ServiceRegistry {

    /**
     * Built once, the first time ServiceRegistry itself initialises; DcrService and both entity
     * CREATORs read it.
     */
    public static volatile CsdlContext service = createService(); 

    /**
     * Entity factories are registered first; then the shared ServiceMetadata.service is switched
     * to draft and batch mode and validated. The object returned by validate, not its input,
     * becomes service.
     */
    private static CsdlContext createService() {
        ModelRegistry.registerEntityFactories();
        CsdlContext result = ServiceMetadata.service;
        result.setDraftEnabled(true);
        result.setBatchMode(true);
        return result.validate();
    }

    public static final xa_2 parserFactory = new xa_2();

    /**
     * Nested classes initialise on their own first use, so these lookups read
     * ServiceMetadata.service directly and can run before ServiceRegistry.service is built.
     */
    public abstract static class EntitySets {

       public static volatile EntitySet dcrDetSet = ServiceMetadata.service.getEntitySet("zdcrdetSet");

       public static volatile EntitySet leaveSet = ServiceMetadata.service.getEntitySet("zleaveSet");

       public static volatile EntitySet orderStatusSet = ServiceMetadata.service.getEntitySet("zorderstatusSet");

    }

    public abstract static class EntityPaths {

       /**
        * Names are namespace-qualified. DcrDetail and LeaveRequest call T on these types for their
        * Property handles, so these lookups run before any of those properties are resolved.
        */
       public static volatile EntityType dcrDetPath = ServiceMetadata.service.getEntityType("ZDBM_DCR_DET_LCV_SRV.zdcrdet");

       public static volatile EntityType leavePath = ServiceMetadata.service.getEntityType("ZDBM_DCR_DET_LCV_SRV.zleave");

       public static volatile EntityType orderStatusPath = ServiceMetadata.service.getEntityType("ZDBM_DCR_DET_LCV_SRV.zorderstatus");

    }

}
