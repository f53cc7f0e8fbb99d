/*
 * List of TypedNamedValue items whose store is ordered by each item's long value. Overriding
 * getComparator makes CollectionBase.setStore give KeyComparator to the store when the list is
 * constructed.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * List of typed named values.
 *
 * @extends CollectionBase
 */
public class SortedValueList extends CollectionBase implements Iterable<TypedNamedValue>
{

// Static
// ------

	static class KeyComparator extends com.sap.cloud.mobile.odata.core.ObjectComparator
	{
		@Override
		public int compare(Object leftValue, Object rightValue)
		{
			// Both arguments are cast with EnumValueCaster before their long values are compared
			// with LongCompare.compare.
			TypedNamedValue left = EnumValueCaster.cast(leftValue);
			TypedNamedValue right = EnumValueCaster.cast(rightValue);
			return com.sap.cloud.mobile.odata.core.LongCompare.compare(left.getLongValue(), right.getLongValue());
		}

		public static final KeyComparator INSTANCE = new KeyComparator();
	}

// Constants
// ---------

	public static final SortedValueList EMPTY = new SortedValueList(Integer.MIN_VALUE);

// Constructors
// ------------

	public SortedValueList()
	{
		this(4);
	}

	public SortedValueList(int size)
	{
		super(size);
	}

// Methods
// -------

	@Override
	public com.sap.cloud.mobile.odata.core.ObjectComparator getComparator()
	{
		// Returns one shared stateless instance, which is what setStore picks up during
		// construction.
		return SortedValueList.KeyComparator.INSTANCE;
	}

	@Override
	public Iterator<TypedNamedValue> iterator()
	{
		return asList().iterator();
	}

	public final void add(TypedNamedValue value)
	{
		getStore().add(value);
	}

	public final void addAll(SortedValueList list)
	{
		// Adds the elements of the other list's store to this one; the argument must be non-null.
		getStore().addAll(list.getStore());
	}

	public final TypedNamedValue get(int i)
	{
		return EnumValueCaster.cast(getStore().get(i));
	}

	public List<TypedNamedValue> asList()
	{
		return new com.sap.cloud.mobile.odata.core.ValueList<TypedNamedValue>(this);
	}

}
