package com.sap.cloud.mobile.odata;

/**
 * Page position of a query (delta and next links).
 */
public class r5_2 {
}
