package com.sap.cloud.mobile.odata.core;

/**
 * Logger interface.
 */
public abstract class Logger {

	//--- Exported operations ---------------------------------------------

	/**
	 * Record a debug message.
	 */
	public void debug(String p1) {
		// These convenience methods never check isDebugEnabled and the like. They pass a null
		// exception and false, so any filtering is left to the log methods.
		logDebug(p1, null, false);
	}

	/**
	 * Record a debug message.
	 */
	public abstract void logDebug(String p1, RuntimeException context, boolean detail);

	/**
	 * Record an informational message.
	 */
	public void info(String p1) {
		logInfo(p1, null, false);
	}

	/**
	 * Record an informational message.
	 */
	public void info(String p1, RuntimeException detail) {
		// Only info and fatal have overloads that take an exception.
		logInfo(p1, detail, false);
	}

	/**
	 * Record an informational message.
	 */
	public abstract void logInfo(String p1, RuntimeException context, boolean detail);

	/**
	 * Record a warning message.
	 */
	public void warn(String p1) {
		// logDebug and logInfo name their last two parameters (context, detail), the others
		// (detail, context). In every case the exception is second and the flag third.
		logWarn(p1, null, false);
	}

	/**
	 * Record a warning message.
	 */
	public abstract void logWarn(String p1, RuntimeException detail, boolean context);

	/**
	 * Determine if debug logging is enabled.
	 */
	public abstract boolean isDebugEnabled();

	/**
	 * Determine if informational logging is enabled.
	 */
	public abstract boolean isInfoEnabled();

	/**
	 * Determine if warning logging is enabled.
	 */
	public abstract boolean isWarnEnabled();

	/**
	 * Determine if error logging is enabled.
	 */
	public abstract boolean isErrorEnabled();

	/**
	 * Determine if fatal logging is enabled.
	 */
	public abstract boolean isFatalEnabled();

	/**
	 * Record an error message.
	 */
	public void error(String p1) {
		logError(p1, null, false);
	}


	/**
	 * Record an error message.
	 */
	public abstract void logError(String p1, RuntimeException detail, boolean context);

	/**
	 * Record a fatal message.
	 */
	public void fatal(String p1) {
		logFatal(p1, null, false);
	}

	/**
	 * Record a fatal message.
	 */
	public void fatal(String p1, RuntimeException detail) {
		logFatal(p1, detail, false);
	}

	/**
	 * Record a fatal message.
	 */
	public abstract void logFatal(String p1, RuntimeException detail, boolean context);

}
