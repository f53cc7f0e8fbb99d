/*
 * Typed list of ValueBuilder items on CollectionBase, with a default capacity of 4 and an
 * Integer.MIN_VALUE EMPTY instance.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * List of Value Builder Instances.
 *
 * @extends CollectionBase
 */
public class ValueBuilderList extends CollectionBase implements Iterable<ValueBuilder>
{

// Constants
// ---------

	public static final ValueBuilderList EMPTY = new ValueBuilderList(Integer.MIN_VALUE);

// Constructors
// ------------

	public ValueBuilderList()
	{
		this(4);
	}

	public ValueBuilderList(int size)
	{
		super(size);
	}

// Methods
// -------

	@Override
	public Iterator<ValueBuilder> iterator()
	{
		// Each call iterates a new ValueList view over this list.
		return asList().iterator();
	}

	public final void add(ValueBuilder value)
	{
		getStore().add(value);
	}

	public final ValueBuilder get(int i)
	{
		// Elements are read back through AggregateExpressionCast.cast, whose result is returned as
		// the ValueBuilder.
		return AggregateExpressionCast.cast(getStore().get(i));
	}

	public List<ValueBuilder> asList()
	{
		return new com.sap.cloud.mobile.odata.core.ValueList<ValueBuilder>(this);
	}

}
