package com.sap.cloud.mobile.odata.offline;

/**
 * An error of the offline store, with the code of its OfflineODataErrorName. k_2 picks the
 * subclass from the code.
 */
public class OfflineODataException extends Exception {
    private final int code;

    public OfflineODataException(OfflineODataErrorName name, String message) {
        this(name.b(), message);
    }

    public OfflineODataException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The error code. */
    public int a() {
        return code;
    }
}
