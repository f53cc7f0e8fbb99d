package com.sap.cloud.mobile.odata.offline;

/** The OfflineODataException k_2 gives for the codes it maps to this kind of error. */
public class OfflineODataNotSupportedException extends OfflineODataException {
    public OfflineODataNotSupportedException(OfflineODataErrorName name, String message) {
        super(name, message);
    }
}
