/*
 * Checked cast of an object to BatchChangeSet; null or any other type throws the exception built
 * by CastException.e.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ChangeSetCast {
	
	public static BatchChangeSet a(final Object value) {
		if (!(value instanceof BatchChangeSet)) {
			throw CastException.e(value, "com.sap.cloud.mobile.odata.ChangeSet");
		}
		return (BatchChangeSet)value;
	}
}
