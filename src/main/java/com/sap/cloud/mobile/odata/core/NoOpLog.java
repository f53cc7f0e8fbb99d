/*
 * Logging sink whose every method has an empty body, so calls cost only argument evaluation and
 * all values are discarded. It has one method per value type, including byte arrays, boxed longs
 * and runtime exceptions.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class NoOpLog {
  public static void logObject(Object value) { }

  public static void logBytes(byte[] values) { }

  public static void logBoolean(boolean value) { }

  public static void logByte(byte value) { }

  public static void logChar(char value) { }

  public static void logException(RuntimeException exception) { }

  public static void logInt(int value) { }

  public static void logLong(long value) { }

  public static void logBoxedLong(Long value) { }

  public static void logMessage(String message) { }

  public static void logText(String text) { }
}
