package com.sap.cloud.mobile.odata.core;

/** A function with no argument (NoArgCallback). */
public interface m0_2<R> extends NoArgCallback<R> {
}
