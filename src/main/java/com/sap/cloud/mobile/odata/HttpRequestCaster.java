package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class HttpRequestCaster {
	/**
	 * Throws CastException naming http.HttpRequest for null or for any object of another type.
	 */
	public static batch.HttpExchange cast(Object object) {
		if(!(object instanceof batch.HttpExchange)) {
			throw CastException.ofValue(object, "com.sap.cloud.mobile.odata.http.HttpRequest");
		}
		return (batch.HttpExchange)object;
	}
}
