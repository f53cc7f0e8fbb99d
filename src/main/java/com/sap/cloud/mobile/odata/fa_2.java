package com.sap.cloud.mobile.odata;

abstract class fa_2 {
	
	/**
	 * Returns a new fc holding the accepted values in their original order.
	 */
	public static fc a(final fc values, final com.sap.cloud.mobile.odata.core.n0_2<dc, Boolean> predicate) {
		final fc result = new fc();
		final int max = values.d0();
		for (int index = 0; index < max; index++) {
			final dc value = values.q0(index);
			if (predicate.call(value).booleanValue()) {
				result.m0(value);
			}
		}
		return result;
	}
}
