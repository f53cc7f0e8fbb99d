/*
 * Returns a BigInteger unchanged, throwing NullValueException when it is null.
 */
package com.sap.cloud.mobile.odata.core;

import java.math.BigInteger;

public abstract class BigIntegerValues {
  public static BigInteger requireBigInteger(BigInteger value) {
    if (value == null) {
      throw new NullValueException();
    }
    return value;
  }
}
