/*
 * Casts a value to StreamInfo; null or another type throws CastException naming StreamLink.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class StreamLinkCast {
	public static StreamInfo asStreamLink(Object value) {
		if (!(value instanceof StreamInfo)) {
			throw CastException.ofValue(value, "com.sap.cloud.mobile.odata.StreamLink");
		}
		return (StreamInfo) value;
	}
}
