package com.sap.cloud.mobile.odata.core;

/** A callback with one argument (OneArgCallback). */
public interface Callback<T> extends OneArgCallback<T> {
}
