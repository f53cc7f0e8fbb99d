package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class fc extends ca_2 implements Iterable<dc>
{
	public static final fc X = new fc(Integer.MIN_VALUE);
	
	public fc() {
		super(4);
	}
	
	/**
	 * One shared dc passed to every ec built by w0.
	 */
	private static dc Y = new dc();
	
	static class b_2 extends com.sap.cloud.mobile.odata.core.w_2
	{
		public static final b_2 b = new b_2();
		
		@Override
		public int a(final Object lhs, final Object rhs) {
			// Orders properties by name through p2_2.e; U() makes this the comparator of every fc.
			final dc x = j2_2.a(lhs);
			final dc y = j2_2.a(rhs);
			return com.sap.cloud.mobile.odata.core.p2_2.e(x.getName(), y.getName());
		}
	}
	
	static class a_2 extends com.sap.cloud.mobile.odata.core.i0_2
	{
		public static final a_2 b = new a_2();
		
		@Override
		public boolean a(final Object lhs, final Object rhs) {
			// Equality for this list type is t1_2.a, as returned by W().
			return com.sap.cloud.mobile.odata.core.t1_2.a(lhs, rhs);
		}
	}
	
	public fc(final int capacity) {
		super(capacity);
	}
	
	@Override
	public com.sap.cloud.mobile.odata.core.w_2 U() {
		return fc.b_2.b;
	}
	
	@Override
	public com.sap.cloud.mobile.odata.core.i0_2 W() {
		return fc.a_2.b;
	}
	
	@Override
	public Iterator<dc> iterator() {
		return this.v0().iterator();
	}
	
	public final void m0(final dc item) {
		{
			final com.sap.cloud.mobile.odata.core.c3_2 store = this.Y();
			store.a(item);
		}
	}
	
	public final void n0(final fc other) {
		this.Y().b(other.Y());
	}
	
	public final fc o0(final dc item) {
		this.m0(item);
		return this;
	}
	
	public final dc p0() {
		return j2_2.a(this.Y().g());
	}
	
	public final dc q0(final int index) {
		return j2_2.a(this.Y().h(index));
	}
	
	/**
	 * s0 returns -1 when the value is absent.
	 */
	public final boolean r0(final dc value) {
		return this.s0(value) != -1;
	}
	
	public final int s0(final dc value) {
		return this.t0(value, 0);
	}
	
	/**
	 * Search begins at startIndex; s0 always starts from 0.
	 */
	public final int t0(final dc value, final int startIndex) {
		return this.Y().i(value, startIndex);
	}
	
	public final dc u0() {
		return j2_2.a(this.Y().n());
	}
	
	public List<dc> v0() {
		return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
	}
	
	/**
	 * The ec is sized to the count with fc.Y passed in, then every slot is set from this list.
	 */
	public ec w0() {
		final int count = this.d0();
		final ec result = new ec(count, fc.Y);
		for (int index = 0; index < count; index++) {
			result.c(index, this.q0(index));
		}
		return result;
	}
}
