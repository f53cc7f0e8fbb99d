/*
 * Casts an object to OperationBase, throwing a CastException when it is null or of another type.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

/** 
 * {@link OperationBase} cast utility. 
 * */
abstract class PropertyPathCast {
	
	public static OperationBase cast (Object value) {
		if (!(value instanceof OperationBase)) {
			throw CastException.ofValue (value, "com.sap.cloud.mobile.odata.PropertyPath");
		}
		return (OperationBase)value;
	}
}
