package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.y5_2;
import com.sap.cloud.mobile.odata.z5_2;

/**
 * Service class of the built-in OfflineOData service: the entity classes' creators run their
 * queries through it, and OfflineInitializer rebinds its sets.
 */
class OfflineEntityQuery extends y5_2 {
    public static volatile o7_2 errorArchive = OfflineService.EntitySets.errorArchive;
    public static volatile o7_2 eventLog = OfflineService.EntitySets.eventLog;
    public static volatile o7_2 requestQueue = OfflineService.EntitySets.requestQueue;

    OfflineEntityQuery(z5_2 provider) {
        super(provider);
    }
}
