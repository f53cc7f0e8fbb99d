package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.xa_2;

import app.odata.csdl.CsdlContext;

abstract class OfflineService {

    /**
     * Static fields initialize in textual order, so registry is still null while createService
     * runs. OfflineInitializer.initialize may later overwrite this value.
     */
    public static volatile CsdlContext service = createService();

    public static final xa_2 registry = new xa_2();

    /**
     * Factories are attached to the built-in metadata types before the context gets its settings
     * and is validated. The validated context returned here is the one service holds.
     */
    private static CsdlContext createService() {
        EntityFactories.registerFactories();
        CsdlContext context = OfflineMetadata.service;
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        return context.validate();
    }

    /**
     * These come from the built-in metadata at class initialization. They are volatile because
     * OfflineInitializer may replace them with lookups from another context.
     */
    public abstract static class EntitySets {
        public static volatile o7_2 errorArchive = OfflineMetadata.service.getEntitySet("ErrorArchive");
        public static volatile o7_2 eventLog = OfflineMetadata.service.getEntitySet("EventLog");
        public static volatile o7_2 requestQueue = OfflineMetadata.service.getEntitySet("RequestQueue");
    }

    public abstract static class EntityTypes {
        public static volatile s7_2 customHeaderType = OfflineMetadata.service.getEntityType("OfflineOData.CustomHeader");
        public static volatile s7_2 errorType = OfflineMetadata.service.getEntityType("OfflineOData.Error");
        public static volatile s7_2 eventType = OfflineMetadata.service.getEntityType("OfflineOData.Event");
        public static volatile s7_2 requestType = OfflineMetadata.service.getEntityType("OfflineOData.Request");
    }
}
