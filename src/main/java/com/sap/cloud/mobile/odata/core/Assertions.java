/*
 * Reports failed checks. failIf and failUnless call fail, which builds an AssertException from the
 * message, while failWithCause reuses a given cause. The exception is then logged with its stack
 * trace, the log is flushed, and the exception is thrown.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class Assertions {
	public static void fail(String message) {
		failWithCause(message, null);
	}

	public static void failWithCause(String message, RuntimeException cause) {
		// Messages containing .xs: are also echoed to the error console, followed by the cause's
		// description or a fixed suffix.
		if (StringFunctions.contains(message, ".xs:")) {
			ErrorConsole.printErrorLine(cause != null
					? CharBufferBase.concat3(message, " Error: ", Exceptions.describe(cause))
					: CharBufferBase.concat2(message, " Error: Assertion Failed"));
		}

		RuntimeException exception = cause != null ? Exceptions.requireNonNull(cause) : AssertException.of(message);

		String label = cause != null ? "Error" : "Assertion Failed";

		TraceLogger.logError(label, exception, true);
		// The log is flushed before the throw, so the entry is written out before control leaves
		// by the exception.
		TraceLogger.flush();
		throw exception;
	}

	public static void failIf(boolean condition, String message) {
		if (condition) {
			fail(message);
		}
	}

	public static void failUnless(boolean condition, String message) {
		if (!condition) {
			fail(message);
		}
	}
}
