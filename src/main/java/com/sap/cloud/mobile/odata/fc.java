/*
 * Typed list of Property built on ListBase, with a default capacity of 4. Adds, lookups and copies
 * all go to the untyped store from Y(), and items read back pass through j2_2.a. U() orders items
 * by name, W() supplies equality, and iterator walks a DataListView over this list.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class fc extends ListBase implements Iterable<Property>
{
	public static final fc X = new fc(Integer.MIN_VALUE);
	
	public fc() {
		super(4);
	}
	
	/**
	 * This shared Property is handed to every PropertyArray that w0 builds, after which each index
	 * is set from q0.
	 */
	private static Property Y = new Property();
	
	static class b_2 extends com.sap.cloud.mobile.odata.core.Comparer
	{
		public static final b_2 b = new b_2();
		
		@Override
		public int a(final Object lhs, final Object rhs) {
			final Property x = j2_2.a(lhs);
			final Property y = j2_2.a(rhs);
			// Only getName is compared, so nothing else about a property affects the order.
			return com.sap.cloud.mobile.odata.core.p2_2.e(x.getName(), y.getName());
		}
	}
	
	static class a_2 extends com.sap.cloud.mobile.odata.core.Equivalence
	{
		public static final a_2 b = new a_2();
		
		@Override
		public boolean a(final Object lhs, final Object rhs) {
			// Equality for this list type is ObjectFunctions.a, as returned by W().
			return com.sap.cloud.mobile.odata.core.ObjectFunctions.a(lhs, rhs);
		}
	}
	
	public fc(final int capacity) {
		super(capacity);
	}
	
	@Override
	public com.sap.cloud.mobile.odata.core.Comparer U() {
		return fc.b_2.b;
	}
	
	@Override
	public com.sap.cloud.mobile.odata.core.Equivalence W() {
		return fc.a_2.b;
	}
	
	@Override
	public Iterator<Property> iterator() {
		return this.v0().iterator();
	}
	
	public final void m0(final Property item) {
		{
			final com.sap.cloud.mobile.odata.core.UntypedList store = this.Y();
			store.a(item);
		}
	}
	
	public final void n0(final fc other) {
		this.Y().b(other.Y());
	}
	
	/**
	 * Works like m0 but returns this, so adds can be chained.
	 */
	public final fc o0(final Property item) {
		this.m0(item);
		return this;
	}
	
	public final Property p0() {
		return j2_2.a(this.Y().g());
	}
	
	public final Property q0(final int index) {
		return j2_2.a(this.Y().h(index));
	}
	
	/**
	 * An index of -1 from s0 counts as absent; s0 searches from index 0 through store.i.
	 */
	public final boolean r0(final Property value) {
		return this.s0(value) != -1;
	}
	
	public final int s0(final Property value) {
		return this.t0(value, 0);
	}
	
	public final int t0(final Property value, final int startIndex) {
		return this.Y().i(value, startIndex);
	}
	
	public final Property u0() {
		return j2_2.a(this.Y().n());
	}
	
	public List<Property> v0() {
		return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
	}
	
	/**
	 * Sizes the array from d0() and passes Y, then fills indexes 0 to count-1 from q0 in order.
	 */
	public PropertyArray w0() {
		final int count = this.d0();
		final PropertyArray result = new PropertyArray(count, fc.Y);
		for (int index = 0; index < count; index++) {
			result.c(index, this.q0(index));
		}
		return result;
	}
}
