package com.sap.cloud.mobile.odata.core;

/** A callback with one argument (OneArgCallback). */
public interface c_2<T> extends OneArgCallback<T> {
}
