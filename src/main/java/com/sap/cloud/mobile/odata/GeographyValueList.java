package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;
import java.util.List;

public class GeographyValueList extends ListBase implements Iterable<GeographyValue>
{
	public static final GeographyValueList X = new GeographyValueList(Integer.MIN_VALUE);

	/** Creates a new value. */
	public GeographyValueList()
	{
		this(4);
	}

	/** Creates a new value. */
	public GeographyValueList(int preferredCapacity)
	{
		super(preferredCapacity);
	}

	@Override
	public Iterator<GeographyValue> iterator()
	{
		return o0().iterator();
	}

	final public void m0(GeographyValue value)
	{
		// Appends to the list from Y(). n0 reads entries back through q1_2.a.
		Y().a(value);
	}

	final public GeographyValue n0(int index)
	{
		return q1_2.a(Y().h(index));
	}

	public List<GeographyValue> o0()
	{
		// A new DataListView wrapper over this is built per call, so iterator() allocates one each time.
		return new DataListView<>(this);
	}
}
