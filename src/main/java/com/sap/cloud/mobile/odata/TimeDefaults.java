/*
 * Substitutes the shared ComplexList.EMPTY when given null; otherwise it returns the argument.
 */
package com.sap.cloud.mobile.odata;

/**
 * Computes value default.
 */
abstract class TimeDefaults {

  public static ComplexList orDefault(ComplexList value) {
    return value == null ? ComplexList.EMPTY : value;
  }

}
