/*
 * Writes text to standard error and flushes at once; printErrorLine appends a newline first.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class ErrorConsole {
  public static void printError(String text) {
    System.err.print(text);
    System.err.flush();
  }

  public static void printErrorLine(String text) {
    String line = CharBufferBase.concat2(text, "\n");
    printError(line);
  }
}
