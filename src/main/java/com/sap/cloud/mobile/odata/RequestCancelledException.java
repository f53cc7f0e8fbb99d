package com.sap.cloud.mobile.odata;

/**
 * An exception for a request being cancelled.
 */
public class RequestCancelledException extends DataException {
}
