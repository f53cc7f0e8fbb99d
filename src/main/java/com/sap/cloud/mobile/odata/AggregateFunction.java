/*
 * An aggregate function identified only by its name: five shared constants cover sum, average,
 * min, max and countdistinct, and b wraps any other name.
 */
package com.sap.cloud.mobile.odata;

public class AggregateFunction
{
	public static final AggregateFunction b = AggregateFunction.a("sum");
	
	public static final AggregateFunction c = AggregateFunction.a("average");
	
	public static final AggregateFunction d = AggregateFunction.a("min");
	
	public static final AggregateFunction e = AggregateFunction.a("max");
	
	public static final AggregateFunction f = AggregateFunction.a("countdistinct");
	
	private String a;
	
	private AggregateFunction() {
		this.a = "";
	}
	
	private static AggregateFunction a(final String name) {
		{
			final AggregateFunction result = new AggregateFunction();
			result.a = name;
			return result;
		}
	}
	
	/**
	 * Each call builds a new object, so b("sum") is a different instance from the constant b.
	 */
	public static AggregateFunction b(final String name) {
		return AggregateFunction.a(name);
	}
	
	public final String c() {
		return this.a;
	}
}
