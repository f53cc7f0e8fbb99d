package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.EntityType;

/**
 * OfflineEntitySets represent entity set references for primary, secondary, error archive and request archive.
 *
 */
public final class OfflineEntitySets {
    /**
     * The primary entity set reference.
     */
    public static final EntityType primaryEntitySet =  OfflineService.EntityTypes.errorType;

    /**
     * The error archive set reference.
     */
    public static final EntityType errorArchiveSet = OfflineService.EntityTypes.eventType;

    /**
     * The request archive set reference.
     */
    public static final EntityType requestArchiveSet = OfflineService.EntityTypes.requestType;

    /**
     * The secondary entity set reference.
     */
    public static final EntityType secondaryEntitySet = OfflineService.EntityTypes.customHeaderType;
}
