package com.sap.cloud.mobile.odata;

/**
 * A string-keyed map of query functions.
 */
public class NamedObjectMap extends CollectionValue
{
	private com.sap.cloud.mobile.odata.core.StringMap map = com.sap.cloud.mobile.odata.core.StringMap.EMPTY;
	/**
	 * EMPTY passes the Integer.MIN_VALUE marker, so it keeps the shared StringMap.EMPTY as its
	 * delegate.
	 */
	public static final NamedObjectMap EMPTY = new NamedObjectMap(Integer.MIN_VALUE);
	@Override public com.sap.cloud.mobile.odata.core.AbstractEntryMap getDelegate()
	{
		return this.map;
	}
	/**
	 * Initializes a new empty map.
	 *
	 * @see NamedObjectMap#EMPTY
	 */
	public NamedObjectMap()
	{
		this(16);
	}
	/**
	 * Initializes a new empty map with a custom capacity.
	 * @param capacity the initial capacity.
	 */
	public NamedObjectMap(int capacity)
	{
		// Only the Integer.MIN_VALUE marker skips creating a StringMap. Every other capacity gets
		// its own map.
		if (capacity != Integer.MIN_VALUE) this.map = new com.sap.cloud.mobile.odata.core.StringMap(capacity);
	}
	/**
	 * Returns the function mapped to the specified name, or {@code null} if there is none.
	 */
	public QueryFunction get(String functionName) {
		final Object value = this.map.getOrNull(functionName);
		// A missing name returns null. Stored values are cast through QueryFunctionCaster.
		return (value != null) ? com.sap.cloud.mobile.odata.QueryFunctionCaster.cast(value) : null;
	}
	public void put(String functionName, QueryFunction function) {
		this.map.put(functionName, function);
	}
}
