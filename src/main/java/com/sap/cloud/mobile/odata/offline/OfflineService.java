/*
 * Holds the process-wide offline CsdlContext and the static entity-type and entity-set handles
 * that the other offline classes read. service is built at class load from OfflineMetadata.service
 * in draft and batch mode, validated, and may later be replaced by OfflineInitializer.initialize.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

import app.odata.csdl.CsdlContext;

abstract class OfflineService {

    public static volatile CsdlContext service = createService();

    public static final xa_2 registry = new xa_2();

    /**
     * registerFactories runs first and reads EntityTypes and EntitySets, so those nested classes
     * load their handles from OfflineMetadata.service directly, not from the context this method
     * returns. The value returned by validate is what becomes service.
     */
    private static CsdlContext createService() {
        EntityFactories.registerFactories();
        CsdlContext context = OfflineMetadata.service;
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        return context.validate();
    }

    public abstract static class EntitySets {
        /**
         * Looked up on OfflineMetadata.service and not on the service field. Volatile so
         * OfflineInitializer.bindEntities can swap them for sets from another context.
         */
        public static volatile EntitySet errorArchive = OfflineMetadata.service.getEntitySet("ErrorArchive");
        public static volatile EntitySet eventLog = OfflineMetadata.service.getEntitySet("EventLog");
        public static volatile EntitySet requestQueue = OfflineMetadata.service.getEntitySet("RequestQueue");
    }

    public abstract static class EntityTypes {
        public static volatile EntityType customHeaderType = OfflineMetadata.service.getEntityType("OfflineOData.CustomHeader");
        public static volatile EntityType errorType = OfflineMetadata.service.getEntityType("OfflineOData.Error");
        public static volatile EntityType eventType = OfflineMetadata.service.getEntityType("OfflineOData.Event");
        public static volatile EntityType requestType = OfflineMetadata.service.getEntityType("OfflineOData.Request");
    }
}
