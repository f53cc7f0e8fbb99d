package com.sap.cloud.mobile.odata.offline;

/**
 * Names of the offline store's error codes, the table k_2 maps codes through. The tree names only
 * ExternalException: an error from outside the store, under a code no case of k_2 maps.
 */
public enum OfflineODataErrorName {
    ExternalException(-1);

    private final int code;

    OfflineODataErrorName(int code) {
        this.code = code;
    }

    /** The error code. */
    public int b() {
        return code;
    }
}
