/*
 * Bridges the core Logger type onto an SLF4J logger chosen once in the constructor. Every log call
 * forwards the message and error to the matching SLF4J level, first clearing the error's stack
 * trace unless logStackTrace is true. SLF4J has no fatal level, so fatal logging and its enabled
 * check use the error level.
 */
package com.sap.cloud.mobile.odata.core;

import batch.HttpExchange;
import com.sap.cloud.mobile.odata.BatchProcessor;
import app.odata.csdl.ODataServiceBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LoggerAdapter extends com.sap.cloud.mobile.odata.core.Logger {
	Logger logger;

	/**
	 * Three fixed names map to loggers named after specific classes, so their output appears under
	 * those class names; any other name gets a logger of that name.
	 */
	public LoggerAdapter(String name) {
		if (name.equals("OnlineOData")) {
			logger = LoggerFactory.getLogger(BatchProcessor.class);
		} else if (name.equals("OData.CSDL")) {
			logger = LoggerFactory.getLogger(ODataServiceBuilder.class);
		} else if (name.equals("OData.HTTP")) {
			logger = LoggerFactory.getLogger(HttpExchange.class);
		} else {
			logger = LoggerFactory.getLogger(name);
		}
	}

	private RuntimeException stripStackTrace(RuntimeException error, boolean logStackTrace) {
		if (error != null && !logStackTrace) {
			// This clears the trace on the passed exception object itself, so any other holder of
			// that exception sees it empty too.
			error.setStackTrace(new StackTraceElement[] {});
		}
		return error;
	}

	@Override
	public void logDebug(String message, RuntimeException error, boolean logStackTrace) {
		logger.debug(message, stripStackTrace(error, logStackTrace));
	}

	@Override
	public void logInfo(String message, RuntimeException error, boolean logStackTrace) {
		logger.info(message, stripStackTrace(error, logStackTrace));
	}

	@Override
	public void logWarn(String message, RuntimeException error, boolean logStackTrace) {
		logger.warn(message, stripStackTrace(error, logStackTrace));
	}

	@Override
	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

	@Override
	public boolean isInfoEnabled() {
		return logger.isInfoEnabled();
	}

	@Override
	public boolean isWarnEnabled() {
		return logger.isWarnEnabled();
	}

	@Override
	public boolean isErrorEnabled() {
		return logger.isErrorEnabled();
	}

	@Override
	public boolean isFatalEnabled() {
		return logger.isErrorEnabled();
	}

	@Override
	public void logError(String message, RuntimeException error, boolean logStackTrace) {
		logger.error(message, stripStackTrace(error, logStackTrace));
	}

	@Override
	public void logFatal(String message, RuntimeException error, boolean logStackTrace) {
		logger.error(message, stripStackTrace(error, logStackTrace));
	}
}
