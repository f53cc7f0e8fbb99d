/*
 * Casts an object to RequestOptions, throwing a CastException for null or any value of another
 * type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.RequestOptions;
import com.sap.cloud.mobile.odata.core.CastException;

/** 
 * {@link RequestOptions} cast utility. 
 * */
abstract class HttpHeadersCast {
	
	public static RequestOptions cast (Object value) {
		if (!(value instanceof RequestOptions)) {
			throw CastException.ofValue (value, "com.sap.cloud.mobile.odata.http.HttpHeaders");
		}
		return (RequestOptions)value;
	}
}
