/*
 * Substitutes the shared EntryList.EMPTY when given null; otherwise it returns the argument.
 */
package com.sap.cloud.mobile.odata;

/**
 * Computes value default.
 */
abstract class ValueDefaults {

  public static EntryList orDefault(EntryList value) {
    return value == null ? EntryList.EMPTY : value;
  }

}
