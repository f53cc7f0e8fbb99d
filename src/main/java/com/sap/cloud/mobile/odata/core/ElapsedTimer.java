/*
 * Measures time since this class was initialized, using System.nanoTime; micros and millis
 * truncate, so 1,999,999 ns reports 1 ms.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class ElapsedTimer {
  private static final long START_NANOS = System.nanoTime();

  public static long elapsedMicros() {
    return elapsedNanos() / 1000L;
  }

  public static long elapsedMillis() {
    return elapsedNanos() / 1000000L;
  }

  public static long elapsedNanos() {
    return System.nanoTime() - START_NANOS;
  }
}
