package com.sap.cloud.mobile.foundation.mobileservices;

/**
 * Callback created by client app to application's response
 *
 * @param <T> type of the response set in object params in {@code ServiceResult}
 */
public interface ResponseCallback<T> {

	/**
	 * Callback method to consume result and response to the caller.
	 *
	 * @param result return data
	 */
	void onResult(ServiceResult<T> result);
}
