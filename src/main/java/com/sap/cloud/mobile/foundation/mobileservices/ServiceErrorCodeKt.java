package com.sap.cloud.mobile.foundation.mobileservices;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Static utility method to obtain an instance of {@code ServiceErrorCode} from its integer code
 * value. Returns {@code ServiceErrorCode.UNKNOWN} when no value matches.
 */
public final class ServiceErrorCodeKt {

	/**
	 * Scans every constant. A code with no match, such as 1234, yields UNKNOWN rather than null.
	 */
	public static ServiceErrorCode fromCode(int code) {
		ServiceErrorCode[] errorCodes = ServiceErrorCode.values();
		List<ServiceErrorCode> result = new ArrayList<>();

		for (final ServiceErrorCode errorCode : errorCodes) {
			if (errorCode.getCode() == code) {
				result.add(errorCode);
			}
		}
		if (result.isEmpty()) {
			return ServiceErrorCode.UNKNOWN;
		}
		return CollectionsKt.first(result);
	}
}
