package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.p0_2;

import java.util.Iterator;
import java.util.List;

public class x8_2 extends ca_2 implements Iterable<w8_2>
{
	public static final x8_2 X = new x8_2(Integer.MIN_VALUE);

	/** Creates a new value. */
	public x8_2()
	{
		this(4);
	}

	/** Creates a new value. */
	public x8_2(int preferredCapacity)
	{
		super(preferredCapacity);
	}

	@Override
	public Iterator<w8_2> iterator()
	{
		return o0().iterator();
	}

	final public void m0(w8_2 value)
	{
		// Appends to the list from Y(). n0 reads entries back through q1_2.a.
		Y().a(value);
	}

	final public w8_2 n0(int index)
	{
		return q1_2.a(Y().h(index));
	}

	public List<w8_2> o0()
	{
		// A new p0_2 wrapper over this is built per call, so iterator() allocates one each time.
		return new p0_2<>(this);
	}
}
