/*
 * Unchecked exception that keeps an OkHttp response; a 404 response gives a message like "HTTP 404
 * Not Found".
 */
package com.sap.cloud.mobile.foundation.networking;

import okhttp3.Response;

public class HttpException extends RuntimeException {

	public HttpException(Response response) {
		super("HTTP " + response.code() + " " + response.message());
		this.response = response;
	}

	/**
	 * Reads the status from the kept response on each call.
	 */
	public int getStatusCode() {
		return response.code();
	}

	private final Response response;
}
