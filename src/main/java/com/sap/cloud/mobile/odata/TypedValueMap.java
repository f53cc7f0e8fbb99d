package com.sap.cloud.mobile.odata;

/**
 * A string-keyed map of entity types.
 */
public class TypedValueMap extends CollectionValue
{
	private com.sap.cloud.mobile.odata.core.StringMap map = com.sap.cloud.mobile.odata.core.StringMap.EMPTY;
	/**
	 * EMPTY passes the Integer.MIN_VALUE marker, so it keeps the shared StringMap.EMPTY as its
	 * delegate and allocates no map of its own.
	 */
	public static final TypedValueMap EMPTY = new TypedValueMap(Integer.MIN_VALUE);
	@Override public com.sap.cloud.mobile.odata.core.AbstractEntryMap getDelegate()
	{
		return this.map;
	}
	/**
	 * Initializes a new empty map.
	 *
	 * @see TypedValueMap#EMPTY
	 */
	public TypedValueMap()
	{
		this(16);
	}
	/**
	 * Initializes a new empty map with a custom capacity.
	 * @param capacity the initial capacity.
	 */
	public TypedValueMap(int capacity)
	{
		// Integer.MIN_VALUE is reserved for EMPTY. Any other capacity, including zero or a
		// negative value, is passed to a new StringMap.
		if (capacity != Integer.MIN_VALUE) this.map = new com.sap.cloud.mobile.odata.core.StringMap(capacity);
	}
	/**
	 * Adds the specified entity type to the map.
	 *
	 * @param entityType the entity type to be added.
	 */
	public void add(EdmEntityType entityType)
	{
		this.put(entityType.getTypeName(), entityType);
	}
	/**
	 * Returns the entity type mapped to the specified type name.
	 *
	 * @param name the type name.
	 * @return the matching entity type entry, or {@code null} if there is none.
	 */
	public EdmEntityType get(String name)
	{
		final Object value = this.map.getOrNull(name);
		// A missing key returns null without a cast. Any stored value goes through
		// EntityTypeCast.cast.
		return (value != null) ? EntityTypeCast.cast(value) : null;
	}
	/**
	 * Determines whether an entry exists in the map for the specified type name.
	 *
	 * @param typeName the type name.
	 * @return {@code true} if an entry exists in the map; otherwise {@code false}.
	 */
	public boolean containsKey(String typeName)
	{
		return this.map.containsKey(typeName);
	}
	/**
	 * Maps the specified entity type to the specified type name.
	 *
	 * @param typeName the type name.
	 * @param entityType the entity type.
	 */
	public void put(String typeName, EdmEntityType entityType)
	{
		this.map.put(typeName, entityType);
	}
	/**
	 * Returns a copy of the map's values as a list.
	 */
	public ComplexList copy()
	{
		return this.newCopy().copyAndRemoveLast();
	}
	/**
	 * Creates a new list holding the map's values.
	 */
	public ComplexList newCopy()
	{
		// The list is sized to the map's current entry count before addValuesTo copies the values
		// into its store.
		final ComplexList newMap = new ComplexList(this.size());
		this.map.addValuesTo(newMap.<ComplexValue>getStore());
		return newMap;
	}
}
