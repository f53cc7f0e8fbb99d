package com.sap.cloud.mobile.odata;

/**
 * Cache policy of a request.
 */
public class a4_2 {
}
