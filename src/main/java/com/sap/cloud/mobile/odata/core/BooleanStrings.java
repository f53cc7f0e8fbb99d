/*
 * Formats a boolean as text by delegating to XsdValues.formatBoolean.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class BooleanStrings {
  public static String booleanToString(boolean value) {
    return XsdValues.formatBoolean(value);
  }
}
