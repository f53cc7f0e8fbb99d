/*
 * Sends a line of text to ErrorConsole.printErrorLine; all three entry points do exactly the same.
 */
package com.sap.cloud.mobile.odata.core;

/** Diagnostics written to the error console. */
public abstract class DiagnosticConsole {

    public static void c(String text) {
        ErrorConsole.printErrorLine(text);
    }

    public static void d(String text) {
        ErrorConsole.printErrorLine(text);
    }

    public static void m(String text) {
        ErrorConsole.printErrorLine(text);
    }
}
