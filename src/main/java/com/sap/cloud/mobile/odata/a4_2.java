package com.sap.cloud.mobile.odata;

/**
 * Queue that runs a request's callbacks (the handler of its options).
 */
public class a4_2 {
}
