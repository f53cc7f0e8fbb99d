package com.sap.cloud.mobile.odata.core;

/** A function with no argument (NoArgCallback). */
public interface NoArgFunction<R> extends NoArgCallback<R> {
}
