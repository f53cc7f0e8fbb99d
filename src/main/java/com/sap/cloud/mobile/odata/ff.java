package com.sap.cloud.mobile.odata;

public class ff extends h_2
{
	private ff(final String name, final e6_2 count, final e6_2 having) {
		super(name, count, having);
	}
	
	/**
	 * topcount takes an integer count, while toppercent and topsum take a double; the name chooses
	 * the operation.
	 */
	public static ff x0(final int count, final e6_2 having) {
		return new ff("topcount", v9_2.d0(count), having);
	}
	
	public static ff y0(final double count, final e6_2 having) {
		return new ff("toppercent", e7_2.d0(count), having);
	}
	
	public static ff z0(final double count, final e6_2 having) {
		return new ff("topsum", e7_2.d0(count), having);
	}
}
