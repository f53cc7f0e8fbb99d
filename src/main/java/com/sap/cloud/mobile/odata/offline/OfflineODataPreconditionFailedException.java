package com.sap.cloud.mobile.odata.offline;

/** The OfflineODataException k_2 gives for the codes it maps to this kind of error. */
public class OfflineODataPreconditionFailedException extends OfflineODataException {
    public OfflineODataPreconditionFailedException(OfflineODataErrorName name, String message) {
        super(name, message);
    }
}
