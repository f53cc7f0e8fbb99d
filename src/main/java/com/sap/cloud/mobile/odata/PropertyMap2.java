/*
 * Maps names to DataType values over a StringMap. put and get store and read entries directly, and
 * toEntryList copies the whole map into an EntryList of name and value pairs. An instance built
 * with Integer.MIN_VALUE, as EMPTY is, keeps the shared StringMap.EMPTY instead of allocating its
 * own map.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * Map of names to data types.
 *
 * @extends CollectionValue
 */
public class PropertyMap2 extends CollectionValue
{

// Private Static Methods
// ----------------------

	private static Entry newEntry(DataType value, String key)
	{
		Entry item = new Entry();
		item.setValue(value);
		item.setName(key);
		return item;
	}

// Constants
// ---------

	public static final PropertyMap2 EMPTY = new PropertyMap2(Integer.MIN_VALUE);

// Constructors
// ------------

	public PropertyMap2()
	{
		this(16);
	}

	public PropertyMap2(int capacity)
	{
		if (capacity != Integer.MIN_VALUE)
		{
			map = new com.sap.cloud.mobile.odata.core.StringMap(capacity);
		}
	}

// Methods
// -------

	public EntryList toEntryList()
	{
		// The list is presized to the map's size and filled in the map iterator's order, with each
		// value cast to DataType.
		EntryList result = new EntryList(map.size());
		for (com.sap.cloud.mobile.odata.core.MapEntryIterator iterator = map.iterator();  iterator.advance();)
		{
			String propertyKey = iterator.getKey();
			result.add(newEntry(DataTypeCast.asDataType(iterator.getValue()), propertyKey));
		}
		return result;
	}

	public DataType get(String key)
	{
		Object object_ = map.getOrNull(key);
		// A missing key yields null rather than an exception.
		return object_ != null ? DataTypeCast.asDataType(object_) : null;
	}

	public void put(String key, DataType value)
	{
		map.put(key, value);
	}

// Properties
// ----------

	@Override
	public com.sap.cloud.mobile.odata.core.AbstractEntryMap getDelegate()
	{
		return map;
	}

// Variables
// ---------

	private com.sap.cloud.mobile.odata.core.StringMap map = com.sap.cloud.mobile.odata.core.StringMap.EMPTY;

// Elements
// --------

	public static class Entry
	{
		public Entry()
		{
			// name starts as the empty string rather than null.
			name = "";
		}

	// Navigation

		public final String getName()
		{
			return name;
		}

		public final DataType getValue()
		{
			// value has no initial value, so calling this before setValue goes through
			// ValueRequire.requireValue's handling of a missing required field.
			return (DataType) com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "value", value);
		}

	// Accessors/Mutators

		public final void setName(String value)
		{
			name = value;
		}

		public final void setValue(DataType value)
		{
			this.value = value;
		}

	// Variables

		private String name /* optional, singular */;
		private DataType value /* required, singular */;
	}

	/**
	 * Presized list of Entry objects; getEntry casts each stored element back through
	 * DataTypeMapEntryCast.
	 */
	public static class EntryList extends CollectionBase implements Iterable<Entry>
	{
		public static final EntryList EMPTY = new EntryList(Integer.MIN_VALUE);

		public EntryList(int size)
		{
			super(size);
		}

	// Methods

		@Override
		public Iterator<Entry> iterator()
		{
			return asList().iterator();
		}

		public final void add(Entry value)
		{
			getStore().add(value);
		}

	// Navigation

		public final Entry getEntry(int i)
		{
			return DataTypeMapEntryCast.cast(getStore().get(i));
		}

		public List<Entry> asList()
		{
			return new com.sap.cloud.mobile.odata.core.ValueList<Entry>(this);
		}

	}

}
