/*
 * Creates top transformations named topcount, toppercent or topsum; the constructor is private, so
 * x0 (an int count), y0 and z0 (double counts) are the only ways in.
 */
package com.sap.cloud.mobile.odata;

public class TopTransform extends AmountTransform
{
	private TopTransform(final String name, final DataValue count, final DataValue having) {
		super(name, count, having);
	}
	
	public static TopTransform x0(final int count, final DataValue having) {
		return new TopTransform("topcount", Int32Value.d0(count), having);
	}
	
	public static TopTransform y0(final double count, final DataValue having) {
		return new TopTransform("toppercent", e7_2.d0(count), having);
	}
	
	public static TopTransform z0(final double count, final DataValue having) {
		return new TopTransform("topsum", e7_2.d0(count), having);
	}
}
