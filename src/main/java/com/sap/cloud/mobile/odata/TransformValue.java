/*
 * Query value holding one TransformValueList, created empty and handed out by o0.
 */
package com.sap.cloud.mobile.odata;

public class TransformValue extends QueryValue {
  private TransformValueList X = new TransformValueList();

  public final TransformValueList o0() {
    return X;
  }
}
