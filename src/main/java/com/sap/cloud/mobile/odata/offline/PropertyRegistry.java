/*
 * Passes each offline entity type, entity set and property handle to q0_2.a, once each and in a
 * fixed order: four types, three sets, then the thirty property handles of CustomHeader,
 * OfflineError, ErrorArchiveEntry and RequestArchiveEntry. It is reached only through
 * EntityFactories.registerFactories. That means it runs when OfflineService builds its context and
 * again after OfflineInitializer has rebound the handles.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.q0_2;

abstract class PropertyRegistry {

    public static void register() {
        registerProperties();
    }

    private static void registerProperties() {
        // Each static field is read at call time, so whichever handles bindEntities left in place
        // are the ones passed. A property added to an entity class and to bindEntities is passed
        // to q0_2.a only if it is also listed here.
        q0_2.a(OfflineService.EntityTypes.customHeaderType);
        q0_2.a(OfflineService.EntityTypes.errorType);
        q0_2.a(OfflineService.EntityTypes.eventType);
        q0_2.a(OfflineService.EntityTypes.requestType);
        q0_2.a(OfflineService.EntitySets.errorArchive);
        q0_2.a(OfflineService.EntitySets.eventLog);
        q0_2.a(OfflineService.EntitySets.requestQueue);
        q0_2.a(CustomHeader.headerId);
        q0_2.a(CustomHeader.name);
        q0_2.a(CustomHeader.value);
        q0_2.a(OfflineError.requestBody);
        q0_2.a(OfflineError.requestId);
        q0_2.a(OfflineError.customTag);
        q0_2.a(OfflineError.domain);
        q0_2.a(OfflineError.httpStatusCode);
        q0_2.a(OfflineError.code);
        q0_2.a(OfflineError.message);
        q0_2.a(OfflineError.innerError);
        q0_2.a(OfflineError.requestMethod);
        q0_2.a(OfflineError.requestUrl);
        q0_2.a(OfflineError.affectedEntity);
        q0_2.a(OfflineError.requestEntity);
        q0_2.a(OfflineError.dependentRequests);
        q0_2.a(OfflineError.customHeaders);
        // ErrorArchiveEntry handles are the ones OfflineInitializer takes from eventType.
        q0_2.a(ErrorArchiveEntry.idProperty);
        q0_2.a(ErrorArchiveEntry.typeProperty);
        q0_2.a(ErrorArchiveEntry.timeProperty);
        q0_2.a(ErrorArchiveEntry.detailsProperty);
        // RequestArchiveEntry handles are passed after every other handle and come from
        // requestType.
        q0_2.a(RequestArchiveEntry.requestIdProperty);
        q0_2.a(RequestArchiveEntry.statusProperty);
        q0_2.a(RequestArchiveEntry.methodProperty);
        q0_2.a(RequestArchiveEntry.urlProperty);
        q0_2.a(RequestArchiveEntry.bodyProperty);
        q0_2.a(RequestArchiveEntry.customTagProperty);
        q0_2.a(RequestArchiveEntry.affectedEntityProperty);
        q0_2.a(RequestArchiveEntry.dependentRequestsProperty);
        q0_2.a(RequestArchiveEntry.customHeadersProperty);
    }
}
