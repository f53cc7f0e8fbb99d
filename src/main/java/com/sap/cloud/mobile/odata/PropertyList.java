/*
 * Typed list of Marker values on ListBase, with a default capacity of 4 and an Integer.MIN_VALUE
 * instance as EMPTY. add and indexOf pass through Y(); contains is indexOf from position 0
 * compared with -1.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/**
 * List of markers.
 *
 * @extends CollectionBase
 */
public class PropertyList extends ListBase implements Iterable<Marker>
{

// Constants
// ---------

	public static final PropertyList EMPTY = new PropertyList(Integer.MIN_VALUE);

// Constructors
// ------------

	public PropertyList()
	{
		this(4);
	}

	public PropertyList(int size)
	{
		super(size);
	}

// Methods
// -------

	@Override
	public Iterator<Marker> iterator()
	{
		return asList().iterator();
	}

	public final void add(Marker value)
	{
		Y().add(value);
	}

	public final boolean contains(Marker value)
	{
		return indexOf(value) != -1;
	}

	public final int indexOf(Marker value)
	{
		return indexOf(value, 0);
	}

	/**
	 * start is handed through unchanged, so the search begins at that index.
	 */
	public final int indexOf(Marker value, int start)
	{
		return Y().indexOf(value, start);
	}

	public List<Marker> asList()
	{
		return new com.sap.cloud.mobile.odata.core.DataListView<Marker>(this);
	}

}
