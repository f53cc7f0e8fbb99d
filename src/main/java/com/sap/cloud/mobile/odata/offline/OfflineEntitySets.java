package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.s7_2;

/**
 * OfflineEntitySets represent entity set references for primary, secondary, error archive and request archive.
 *
 */
public final class OfflineEntitySets {
    /**
     * The primary entity set reference.
     */
    public static final s7_2 primaryEntitySet =  OfflineService.EntityTypes.errorType;

    /**
     * The error archive set reference.
     */
    public static final s7_2 errorArchiveSet = OfflineService.EntityTypes.eventType;

    /**
     * The request archive set reference.
     */
    public static final s7_2 requestArchiveSet = OfflineService.EntityTypes.requestType;

    /**
     * The secondary entity set reference.
     */
    public static final s7_2 secondaryEntitySet = OfflineService.EntityTypes.customHeaderType;
}
