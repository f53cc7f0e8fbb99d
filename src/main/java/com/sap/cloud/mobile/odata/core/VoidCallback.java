/*
 * A callback that takes no arguments and returns nothing, run through call.
 */
package com.sap.cloud.mobile.odata.core;

public interface VoidCallback {
    void call();
}
