package com.sap.cloud.mobile.foundation.mobileservices;

/**
 * Foundation Service Error Code. {@link #UNKNOWN} has the code -1.
 */
@SuppressWarnings("WeakerAccess")
public enum ServiceErrorCode {
	/**
	 * Unknown error code.
	 */
	UNKNOWN(-1),
	//Foundation logging service errors
	LOGGING_SERVICE_UPLOAD_EMPTY_LOG(1000),
	//Foundation usage report service errors
	USAGE_SERVICE_UPLOAD_EMPTY(2000),
	USAGE_SERVICE_UPLOAD_TOO_FREQUENT(2001),
	USER_SERVICE_USER_SESSION_IN_CCT_NOT_CLEARED(3000),
	GENERAL_NO_NETWORK(9000),
	TIME_OUT(9001),
	USER_SESSION_INVALID(9002),
	// theme download service error codes
	THEME_DOWNLOAD_SERVICE_UNZIP_FAILURE(4001),
	THEME_DOWNLOAD_SERVICE_THEME_NOT_MODIFIED(4002),
	THEME_DOWNLOAD_SERVICE_EMPTY_RESPONSE_BODY(4003),
	THEME_DOWNLOAD_SERVICE_THEME_IS_NOT_AVAILABLE(4004),
	// Attestation error codes
	ATTESTATION_SERVICE_TOKEN_INVALID(5000),
	ATTESTATION_SERVICE_TOKEN_MISSING(5001),
	// Integrity error codes
	INTEGRITY_SERVICE_TOKEN_ERROR(5002);

	/**
	 * Codes are grouped by thousands per service (1000 logging, 2000 usage, 3000 user, 4000 theme,
	 * 5000 attestation and integrity), and 9000s are shared conditions.
	 */
	ServiceErrorCode(int code) {
		this.code = code;
	}

	/**
	 * Gets the service error code value.
	 *
	 * @return the service result code value
	 */
	public final int getCode() {
		return code;
	}

	/**
	 * ServiceErrorCodeKt.fromCode matches on this value, so each code should stay unique.
	 */
	private final int code;
}
