/*
 * Switches a supplied CsdlContext to draft and batch mode and stores it as the shared
 * OfflineService.service. It then rebinds the static type, set and property handles of the offline
 * entities and registers the factories again. bindEntities goes in a fixed order: entity types,
 * then entity sets, then the OfflineEntityQuery copies of the sets, then property handles. That
 * order holds because each property is looked up with T on a type field that must already hold its
 * final value. A handle is replaced only when its own check (i0 for types, Y for sets, v1 for
 * properties) returns false; otherwise the existing handle is kept.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;

abstract class OfflineInitializer {

    /**
     * Order matters here. The context is stored in OfflineService.service before bindEntities, and
     * registerFactories runs last, so the factories and PropertyRegistry see the rebound handles.
     * Unlike OfflineService.createService, validate is not called on the context here.
     */
    public static void initialize(CsdlContext context) {
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        OfflineService.service = context;
        bindEntities(context);
        EntityFactories.registerFactories();
    }

    private static void bindEntities(CsdlContext context) {
        q0_2.a(context);
        // The type is looked up in the new context by its qualified name only when i0 on the
        // current type returns false. When it returns true the current type stays, and the
        // property lookups below then read from that kept type.
        if(!OfflineService.EntityTypes.customHeaderType.i0()) {
            OfflineService.EntityTypes.customHeaderType = context.getEntityType("OfflineOData.CustomHeader");
        }
        if(!OfflineService.EntityTypes.errorType.i0()) {
            OfflineService.EntityTypes.errorType = context.getEntityType("OfflineOData.Error");
        }
        if(!OfflineService.EntityTypes.eventType.i0()) {
            OfflineService.EntityTypes.eventType = context.getEntityType("OfflineOData.Event");
        }
        if(!OfflineService.EntityTypes.requestType.i0()) {
            OfflineService.EntityTypes.requestType = context.getEntityType("OfflineOData.Request");
        }
        // Entity sets are checked with Y instead of i0, and they are looked up by plain names with
        // no namespace prefix.
        if(!OfflineService.EntitySets.errorArchive.Y()) {
            OfflineService.EntitySets.errorArchive = context.getEntitySet("ErrorArchive");
        }
        if(!OfflineService.EntitySets.eventLog.Y()) {
            OfflineService.EntitySets.eventLog = context.getEntitySet("EventLog");
        }
        if(!OfflineService.EntitySets.requestQueue.Y()) {
            OfflineService.EntitySets.requestQueue = context.getEntitySet("RequestQueue");
        }
        // These three copies are made with no check, so OfflineEntityQuery ends up holding the
        // same set objects as OfflineService.EntitySets, whether or not they were rebound above.
        OfflineEntityQuery.errorArchive = OfflineService.EntitySets.errorArchive;
        OfflineEntityQuery.eventLog = OfflineService.EntitySets.eventLog;
        OfflineEntityQuery.requestQueue = OfflineService.EntitySets.requestQueue;
        // Property handles depend on the type fields set above, since each T call runs on the type
        // as it stands after rebinding. Moving this block above the type checks would look names
        // up on the old types.
        if(!CustomHeader.headerId.v1()) {
            CustomHeader.headerId = OfflineService.EntityTypes.customHeaderType.T("HeaderID");
        }
        if(!CustomHeader.name.v1()) {
            CustomHeader.name = OfflineService.EntityTypes.customHeaderType.T("Name");
        }
        if(!CustomHeader.value.v1()) {
            CustomHeader.value = OfflineService.EntityTypes.customHeaderType.T("Value");
        }
        if(!OfflineError.requestBody.v1()) {
            OfflineError.requestBody = OfflineService.EntityTypes.errorType.T("RequestBody");
        }
        if(!OfflineError.requestId.v1()) {
            OfflineError.requestId = OfflineService.EntityTypes.errorType.T("RequestID");
        }
        if(!OfflineError.customTag.v1()) {
            OfflineError.customTag = OfflineService.EntityTypes.errorType.T("CustomTag");
        }
        if(!OfflineError.domain.v1()) {
            OfflineError.domain = OfflineService.EntityTypes.errorType.T("Domain");
        }
        if(!OfflineError.httpStatusCode.v1()) {
            OfflineError.httpStatusCode = OfflineService.EntityTypes.errorType.T("HTTPStatusCode");
        }
        if(!OfflineError.code.v1()) {
            OfflineError.code = OfflineService.EntityTypes.errorType.T("Code");
        }
        if(!OfflineError.message.v1()) {
            OfflineError.message = OfflineService.EntityTypes.errorType.T("Message");
        }
        if(!OfflineError.innerError.v1()) {
            OfflineError.innerError = OfflineService.EntityTypes.errorType.T("InnerError");
        }
        if(!OfflineError.requestMethod.v1()) {
            OfflineError.requestMethod = OfflineService.EntityTypes.errorType.T("RequestMethod");
        }
        if(!OfflineError.requestUrl.v1()) {
            OfflineError.requestUrl = OfflineService.EntityTypes.errorType.T("RequestURL");
        }
        if(!OfflineError.affectedEntity.v1()) {
            OfflineError.affectedEntity = OfflineService.EntityTypes.errorType.T("AffectedEntity");
        }
        if(!OfflineError.requestEntity.v1()) {
            OfflineError.requestEntity = OfflineService.EntityTypes.errorType.T("RequestEntity");
        }
        if(!OfflineError.dependentRequests.v1()) {
            OfflineError.dependentRequests = OfflineService.EntityTypes.errorType.T("DependentRequests");
        }
        if(!OfflineError.customHeaders.v1()) {
            OfflineError.customHeaders = OfflineService.EntityTypes.errorType.T("CustomHeaders");
        }
        // ErrorArchiveEntry handles are taken from eventType, by the names ID, Type, Time and
        // Details.
        if(!ErrorArchiveEntry.idProperty.v1()) {
            ErrorArchiveEntry.idProperty = OfflineService.EntityTypes.eventType.T("ID");
        }
        if(!ErrorArchiveEntry.typeProperty.v1()) {
            ErrorArchiveEntry.typeProperty = OfflineService.EntityTypes.eventType.T("Type");
        }
        if(!ErrorArchiveEntry.timeProperty.v1()) {
            ErrorArchiveEntry.timeProperty = OfflineService.EntityTypes.eventType.T("Time");
        }
        if(!ErrorArchiveEntry.detailsProperty.v1()) {
            ErrorArchiveEntry.detailsProperty = OfflineService.EntityTypes.eventType.T("Details");
        }
        // Several names here (RequestID, CustomTag, AffectedEntity, DependentRequests,
        // CustomHeaders) also exist on errorType. They are looked up separately on requestType, so
        // RequestArchiveEntry and OfflineError each keep their own handle.
        if(!RequestArchiveEntry.requestIdProperty.v1()) {
            RequestArchiveEntry.requestIdProperty = OfflineService.EntityTypes.requestType.T("RequestID");
        }
        if(!RequestArchiveEntry.statusProperty.v1()) {
            RequestArchiveEntry.statusProperty = OfflineService.EntityTypes.requestType.T("Status");
        }
        if(!RequestArchiveEntry.methodProperty.v1()) {
            RequestArchiveEntry.methodProperty = OfflineService.EntityTypes.requestType.T("Method");
        }
        if(!RequestArchiveEntry.urlProperty.v1()) {
            RequestArchiveEntry.urlProperty = OfflineService.EntityTypes.requestType.T("URL");
        }
        if(!RequestArchiveEntry.bodyProperty.v1()) {
            RequestArchiveEntry.bodyProperty = OfflineService.EntityTypes.requestType.T("Body");
        }
        if(!RequestArchiveEntry.customTagProperty.v1()) {
            RequestArchiveEntry.customTagProperty = OfflineService.EntityTypes.requestType.T("CustomTag");
        }
        if(!RequestArchiveEntry.affectedEntityProperty.v1()) {
            RequestArchiveEntry.affectedEntityProperty = OfflineService.EntityTypes.requestType.T("AffectedEntity");
        }
        if(!RequestArchiveEntry.dependentRequestsProperty.v1()) {
            RequestArchiveEntry.dependentRequestsProperty = OfflineService.EntityTypes.requestType.T("DependentRequests");
        }
        if(!RequestArchiveEntry.customHeadersProperty.v1()) {
            RequestArchiveEntry.customHeadersProperty = OfflineService.EntityTypes.requestType.T("CustomHeaders");
        }
    }
}
