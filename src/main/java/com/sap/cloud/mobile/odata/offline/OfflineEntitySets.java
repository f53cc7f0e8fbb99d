package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.EdmEntityType;

/**
 * OfflineEntitySets represent entity set references for primary, secondary, error archive and request archive.
 *
 */
public final class OfflineEntitySets {
    /**
     * The primary entity set reference.
     */
    public static final EdmEntityType primaryEntitySet =  OfflineService.EntityTypes.errorType;

    /**
     * The error archive set reference.
     */
    public static final EdmEntityType errorArchiveSet = OfflineService.EntityTypes.eventType;

    /**
     * The request archive set reference.
     */
    public static final EdmEntityType requestArchiveSet = OfflineService.EntityTypes.requestType;

    /**
     * The secondary entity set reference.
     */
    public static final EdmEntityType secondaryEntitySet = OfflineService.EntityTypes.customHeaderType;
}
