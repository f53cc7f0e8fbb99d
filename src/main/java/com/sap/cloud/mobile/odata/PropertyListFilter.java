/*
 * Returns a new fc holding, in their original order, the properties for which predicate gives
 * true; values is only read, and a null Boolean from predicate fails at booleanValue().
 */
package com.sap.cloud.mobile.odata;

abstract class PropertyListFilter {
	
	public static fc a(final fc values, final com.sap.cloud.mobile.odata.core.OneArgFunction<Property, Boolean> predicate) {
		final fc result = new fc();
		final int max = values.d0();
		for (int index = 0; index < max; index++) {
			final Property value = values.q0(index);
			if (predicate.call(value).booleanValue()) {
				result.m0(value);
			}
		}
		return result;
	}
}
