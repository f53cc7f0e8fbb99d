package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class g4_2 extends ca_2 implements Iterable<f4_2>
{
	/**
	 * One static instance shared by every caller, so items added to it are seen everywhere.
	 */
	public static final g4_2 X = new g4_2(Integer.MIN_VALUE);
	
	public g4_2() {
		super(4);
	}
	
	public g4_2(final int capacity) {
		super(capacity);
	}
	
	@Override
	public Iterator<f4_2> iterator() {
		// Each iteration goes through a fresh list wrapper from o0.
		return this.o0().iterator();
	}
	
	public final void m0(final f4_2 item) {
		{
			final com.sap.cloud.mobile.odata.core.c3_2 store = this.Y();
			store.a(item);
		}
	}
	
	public final f4_2 n0(final int index) {
		return h0_2.a(this.Y().h(index));
	}
	
	public List<f4_2> o0() {
		return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
	}
}
