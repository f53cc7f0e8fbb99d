package com.sap.cloud.mobile.odata.core;

/** A function with one argument (UnaryCallback). */
public interface OneArgFunction<T1, R> extends UnaryCallback<T1, R> {
}
