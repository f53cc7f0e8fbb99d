package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * An ordered and typed collection of discrete integer values.
 */
public class IntegerCollection extends CollectionBase implements Iterable<Integer>
{
	/**
	 * EMPTY passes the Integer.MIN_VALUE capacity marker to CollectionBase, as the EMPTY instances
	 * of the map classes do.
	 */
	public static final IntegerCollection EMPTY = new IntegerCollection(Integer.MIN_VALUE);
	@Override public Iterator<Integer> iterator()
	{
		// Every call builds a new IntegerList through asList and iterates that list.
		return this.asList().iterator();
	}
	/**
	 * Initializes a new empty collection.
	 *
	 * @see IntegerCollection#EMPTY
	 */
	public IntegerCollection()
	{
		this(4);
	}
	/**
	 * Initializes a new empty collection with custom capacity.
	 *
	 * @param capacity the initial capacity.
	 * 
	 * @see IntegerCollection#IntegerCollection()
	 */
	public IntegerCollection(int capacity)
	{
		super(capacity);
	}
	/**
	 * Adds the supplied value to the collection.
	 *
	 * @param value the value to be added.
	 */
	public final void add(int value)
	{
		// Values are stored as Int32Value, which is the type get expects when it unboxes.
		this.<Int32Value>getStore().add(Int32Value.of(value));
	}
	/**
	 * Returns the value at the specified iteration position.
	 *
	 * @param position the zero-based iteration position.
	 * @return the value at the specified offset.
	 */
	public final int get(int position)
	{
		return Int32Value.unbox(this.<Int32Value>getStore().get(position));
	}
	/**
	 * Returns the collection as a typed list.
	 */
	public List<Integer> asList()
	{
		return new com.sap.cloud.mobile.odata.core.ValueList.IntegerList(this);
	}
}
