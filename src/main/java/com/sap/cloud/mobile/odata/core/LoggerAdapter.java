package com.sap.cloud.mobile.odata.core;

import batch.HttpExchange;
import com.sap.cloud.mobile.odata.BatchProcessor;
import app.odata.csdl.ODataServiceBuilder;

/**
 * The names "OnlineOData", "OData.CSDL" and "OData.HTTP" must match exactly and select a logger by
 * class. Any other name is passed on unchanged.
 */
class LoggerAdapter extends Logger2 {
	rb.b_2 logger;

	/**
	 * name must not be null, since equals is called on it.
	 */
	public LoggerAdapter(String name) {
		if (name.equals("OnlineOData")) {
			logger = rb.c_2.i(BatchProcessor.class);
		} else if (name.equals("OData.CSDL")) {
			logger = rb.c_2.i(ODataServiceBuilder.class);
		} else if (name.equals("OData.HTTP")) {
			logger = rb.c_2.i(HttpExchange.class);
		} else {
			logger = rb.c_2.j(name);
		}
	}

	/**
	 * When logStackTrace is false, this clears the trace on the caller's own exception object, so
	 * the trace is also gone if that exception is thrown again later. A null error passes through.
	 */
	private RuntimeException stripStackTrace(RuntimeException error, boolean logStackTrace) {
		if (error != null && !logStackTrace) {
			error.setStackTrace(new StackTraceElement[] {});
		}
		return error;
	}

	@Override
	public void logDebug(String message, RuntimeException error, boolean logStackTrace) {
		logger.t(message, stripStackTrace(error, logStackTrace));
	}

	@Override
	public void logInfo(String message, RuntimeException error, boolean logStackTrace) {
		logger.g(message, stripStackTrace(error, logStackTrace));
	}

	@Override
	public void logWarn(String message, RuntimeException error, boolean logStackTrace) {
		logger.q(message, stripStackTrace(error, logStackTrace));
	}

	@Override
	public boolean isDebugEnabled() {
		return logger.d();
	}

	@Override
	public boolean isInfoEnabled() {
		return logger.h();
	}

	@Override
	public boolean isWarnEnabled() {
		return logger.i();
	}

	@Override
	public boolean isErrorEnabled() {
		return logger.k();
	}

	@Override
	public boolean isFatalEnabled() {
		return logger.b();
	}

	@Override
	public void logError(String message, RuntimeException error, boolean logStackTrace) {
		logger.s(message, stripStackTrace(error, logStackTrace));
	}

	@Override
	public void logFatal(String message, RuntimeException error, boolean logStackTrace) {
		logger.r(message, stripStackTrace(error, logStackTrace));
	}
}
