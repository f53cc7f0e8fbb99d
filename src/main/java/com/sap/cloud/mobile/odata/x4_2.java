package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;
import java.util.List;

class x4_2 extends ListBase implements Iterable<w4_2>
{
	public static final x4_2 X = new x4_2(Integer.MIN_VALUE);

	public x4_2(int preferredCapacity)
	{
		super(preferredCapacity);
	}

	@Override
	public Iterator<w4_2> iterator()
	{
		return n0().iterator();
	}

	final public w4_2 m0(int index)
	{
		return l0_2.a(Y().h(index));
	}

	public List<w4_2> n0()
	{
		// A new DataListView wrapper over this is built on every call, so each iterator() call builds
		// another one.
		return new DataListView<>(this);
	}
}
