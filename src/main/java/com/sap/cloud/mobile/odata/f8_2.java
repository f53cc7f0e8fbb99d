package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class f8_2 extends ca_2 implements Iterable<e8_2>
{
	
	public f8_2() {
		super(4);
	}
	
	/**
	 * One static instance shared by every caller, so items added to it are seen everywhere.
	 */
	public static final f8_2 X = new f8_2(Integer.MIN_VALUE);
	
	public f8_2(final int capacity) {
		super(capacity);
	}
	
	@Override
	public Iterator<e8_2> iterator() {
		// Each iteration goes through a fresh list wrapper from n0.
		return this.n0().iterator();
	}
	
	public final void m0(final e8_2 item) {
		{
			final com.sap.cloud.mobile.odata.core.c3_2 store = this.Y();
			store.a(item);
		}
	}
	
	public List<e8_2> n0() {
		return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
	}
}
