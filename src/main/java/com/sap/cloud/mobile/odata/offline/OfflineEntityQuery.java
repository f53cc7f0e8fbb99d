package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.DataServiceProvider;

/**
 * Service class of the built-in OfflineOData service: the entity classes' creators run their
 * queries through it, and OfflineInitializer rebinds its sets.
 */
class OfflineEntityQuery extends DataService {
    public static volatile EntitySet errorArchive = OfflineService.EntitySets.errorArchive;
    public static volatile EntitySet eventLog = OfflineService.EntitySets.eventLog;
    public static volatile EntitySet requestQueue = OfflineService.EntitySets.requestQueue;

    OfflineEntityQuery(DataServiceProvider provider) {
        super(provider);
    }
}
