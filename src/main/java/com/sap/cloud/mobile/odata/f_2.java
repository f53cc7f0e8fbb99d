package com.sap.cloud.mobile.odata;

public class f_2
{
	/**
	 * b() makes a new instance each call and equals is not overridden, so compare by c(), not by
	 * reference.
	 */
	public static final f_2 b = f_2.a("sum");
	
	public static final f_2 c = f_2.a("average");
	
	public static final f_2 d = f_2.a("min");
	
	public static final f_2 e = f_2.a("max");
	
	public static final f_2 f = f_2.a("countdistinct");
	
	private String a;
	
	private f_2() {
		this.a = "";
	}
	
	private static f_2 a(final String name) {
		{
			final f_2 result = new f_2();
			result.a = name;
			return result;
		}
	}
	
	public static f_2 b(final String name) {
		return f_2.a(name);
	}
	
	public final String c() {
		return this.a;
	}
}
