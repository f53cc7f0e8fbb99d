/*
 * A CharStream that holds nothing: U, getLabel and Y return null, and m0 returns -1 at once, the
 * same end value Utf8CharStream's m0 gives when its source runs dry. b0, d0 and e0 hand their
 * value to NoOpLog.logText and then always throw the ImmutableException built by immutableError.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ImmutableException;
import com.sap.cloud.mobile.odata.core.NoOpLog;

/**
 * A CharStream with no characters. All its setters throw an ImmutableException.
 */
class EmptyCharStream extends CharStream {
  @Override
  public String U() { return null; }

  @Override
  public String getLabel() { return null; }

  @Override
  public String Y() { return null; }

  @Override
  public void b0(String value) {
    NoOpLog.logText(value);
    throw immutableError();
  }

  @Override
  public void d0(String value) {
    NoOpLog.logText(value);
    throw immutableError();
  }

  @Override
  public void e0(String value) {
    NoOpLog.logText(value);
    throw immutableError();
  }

  @Override
  public int m0() { return -1; }

  public ImmutableException immutableError() {
    return ImmutableException.of("CharStream.empty");
  }
}
