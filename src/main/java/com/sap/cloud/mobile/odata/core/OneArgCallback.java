/*
 * Callback that takes one argument of the generic type and returns nothing.
 */
package com.sap.cloud.mobile.odata.core;

public interface OneArgCallback<T1> {
  void call(T1 arg1);
}
