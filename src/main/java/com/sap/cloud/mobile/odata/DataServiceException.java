package com.sap.cloud.mobile.odata;

import batch.HttpStatusText;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.StringUtils;
import com.sap.cloud.mobile.odata.core.StringFunctions;

/**
 * Represents an error reported from an OData service.
 */
public class DataServiceException extends DataException {

	public DataServiceException() { super(); }

	protected DataServiceException(String message, Throwable cause) { super(message, cause); }

	private static DataServiceException create(String message) {
		DataServiceException e = new DataServiceException(message, null);
		e.setMessage(message);
		return e;
	}

	private static DataServiceException create(String message, int statusCode) {
		DataServiceException e = new DataServiceException(message, null);
		e.setMessage(message);
		e.setStatusCode(statusCode);
		return e;
	}

	/**
	 * @return The HTTP status name for the given code value. The blank string, if the code is zero.
	 */
	private static String statusName(int value) {
		// Zero marks an absent status, so no status-name lookup is made for it.
		return value == 0 ? "" : HttpStatusText.of(value);
	}

	/**
	 * An exception with the given status code, message and error response (which may be null).
	 */
	public static DataServiceException create(int statusCode, String message, ServiceError response) {
		DataServiceException e = create(message, statusCode);
		e.setErrorResponse(response);
		return e;
	}

	public static DataServiceException m(String message) {
		return create(message);
	}

	/**
	 * To create a {@link DataServiceException} instance from the given HTTP status code, status reason and the
	 * error response.
	 *
	 * @param statusCode HTTP status code.
	 * @param statusReason HTTP status reason.
	 * @param response Error response.
	 *
	 * @return A new {@link DataServiceException} instance.
	 */
	public static DataServiceException of(int statusCode, String statusReason, ServiceError response) {
		// Status text and code are set first; the response is attached afterwards and may be null.
		DataServiceException e = fromStatus(statusCode, statusReason);
		e.setErrorResponse(response);

		return e;
	}

	/**
	 * To create a {@link DataServiceException} instance from a HTTP status code and status reason.
	 *
	 * @param statusCode HTTP status code.
	 * @param statusReason HTTP status reason.
	 *
	 * @return A new {@link DataServiceException} instance.
	 */
	public static DataServiceException fromStatus(int statusCode, String statusReason) {

		// Null, empty and whitespace-only reasons all become null, so no "; " suffix is added.
		String reason = StringUtils.emptyToNull(StringFunctions.trim(StringUtils.nullToEmpty(statusReason)));

		// Example: fromStatus(0, "  ") gives "HTTP status 0 ()" with no reason part.
		String statusText = CharBufferBase.concat4(
				CharBufferBase.concat2("HTTP status ", IntegerFormat.toDecimalString(statusCode)),
				" (", statusName(statusCode), ")"
		);
		// With a reason such as "Busy", the message ends in "); Busy".
		String message = reason != null ? CharBufferBase.concat3(statusText, "; ", reason) : statusText;

		// The code is stored too, but a code of 0 cannot be told apart from an unset one through
		// getStatusCode.
		return create(message, statusCode);
	}

	/**
	 * Returns the error response.
	 *
	 * @return The error response, or null if none was set.
	 */
	public final ServiceError getErrorResponse() { return _errorResponse; }

	/**
	 * Returns the HTTP status code, or 0 if none was set.
	 *
	 * @return HTTP status code.
	 */
	public final int getStatusCode() { return _statusCode; }

	public final void setErrorResponse(ServiceError value) { _errorResponse = value; }

	public final void setStatusCode(int value) { _statusCode = value; }

	private ServiceError _errorResponse;
	private int _statusCode = 0;
}
