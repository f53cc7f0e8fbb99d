package com.sap.cloud.mobile.odata.core;

/** A callback with no argument (VoidCallback). */
public interface Action extends VoidCallback {
}
