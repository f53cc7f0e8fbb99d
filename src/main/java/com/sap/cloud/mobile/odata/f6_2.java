package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class f6_2 extends ca_2 implements Iterable<e6_2>
{
	
	public f6_2() {
		super(4);
	}
	
	/**
	 * One static instance shared by every caller, so items added to it are seen everywhere.
	 */
	public static final f6_2 c2 = new f6_2(Integer.MIN_VALUE);
	
	private a6_2 elementType;
	
	private boolean Y;
	
	{
		// Runs before either constructor body, so every list starts with element type u4_2.d and Y
		// false.
		this.elementType = u4_2.d;
		this.Y = false;
	}
	
	private String Z;
	
	private Long p1;
	
	private String c1;
	
	public f6_2(final int capacity) {
		super(capacity);
	}
	
	// Element-wise comparison; two null lists are equal.
	public static boolean p0(final f6_2 left, final f6_2 right) {
		if (left != null && right != null) {
			final int count = left.d0();
			
			// Unequal lengths return false before any item is compared with k5_2.b.
			if (count != right.d0()) {
				return false;
			}
			
			for (int index = 0; index < count; index++) {
				final e6_2 leftItem = left.s0(index);
				final e6_2 rightItem = right.s0(index);
				if (!k5_2.b.a(leftItem, rightItem)) {
					return false;
				}
			}
			
			return true;
		}
		
		// At least one side is null here, so they are equal only when both are.
		return (left == null) == (right == null);
	}
	
	public static f6_2 v0(final e6_2 item, final int length) {
		final f6_2 result = new f6_2(Integer.MIN_VALUE);
		{
			final com.sap.cloud.mobile.odata.core.c3_2 template = new com.sap.cloud.mobile.odata.core.c3_2(length, item, length);
			l5_2.K(result, template);
		}
		return result;
	}
	
	/**
	 * Copies only the e6_2 items; i0 is told whether any other item was skipped.
	 */
	public static f6_2 z0(final ca_2 source) {
		final com.sap.cloud.mobile.odata.core.c3_2 sourceStore = source.Y();
		final int count = sourceStore.o();
		// Capacity is the source count, an upper bound since skipped items are not added.
		final f6_2 result = new f6_2(count);
		{
			boolean hasOtherItems = false;
			for (int index = 0; index < count; index++) {
				final Object value = sourceStore.h(index);
				if (value instanceof e6_2) {
					result.m0((e6_2)value);
				}
				else {
					hasOtherItems = true;
				}
			}
			result.i0(source, hasOtherItems);
		}
		return result;
	}
	
	/**
	 * A new p0_2 wrapper over this list is made on every call, including each iterator().
	 */
	public List<e6_2> A0() {
		return new com.sap.cloud.mobile.odata.core.p0_2<>(this);
	}
	
	/**
	 * Unlike D0, the type goes through a6_2.C before it is stored.
	 */
	public f6_2 B0(final a6_2 elementType) {
		this.elementType = a6_2.C(elementType);
		return this;
	}
	
	public g6_2 C0() {
		final g6_2 result;
		result = new g6_2(Integer.MIN_VALUE);
		{
			final com.sap.cloud.mobile.odata.core.c3_2 store = this.Y();
			
			result.l0(store);
		}
		return result;
	}
	
	public f6_2 D0(final a6_2 type) {
		this.elementType = type;
		return this;
	}
	
	@Override
	public a6_2 c() {
		return this.elementType;
	}
	
	@Override
	public Iterator<e6_2> iterator() {
		return this.A0().iterator();
	}
	
	public final void m0(final e6_2 item) {
		{
			final com.sap.cloud.mobile.odata.core.c3_2 store = this.Y();
			store.a(item);
		}
	}
	
	/**
	 * Adds like m0 and returns this for chaining; not final, so subclasses may change it.
	 */
	public f6_2 n0(final e6_2 item) {
		{
			final com.sap.cloud.mobile.odata.core.c3_2 store = this.Y();
			
			store.a(item);
		}
		return this;
	}
	
	public final f6_2 o0(final e6_2 item) {
		this.m0(item);
		return this;
	}
	
	public final e6_2 q0(final int index) {
		return z0_2.a(this.Y().h(index));
	}
	
	public final String r0() {
		return this.Z;
	}
	
	public e6_2 s0(final int index) {
		final Object value = this.Y().h(index);
		return s_2.a(value);
	}
	
	public final String t0() {
		return this.c1;
	}
	
	public final Long u0() {
		return this.p1;
	}
	
	public final void w0(final int index, final e6_2 item) {
		this.Y().x(index, item);
	}
	
	public final void x0(final String value) {
		this.Z = value;
	}
	
	public final void y0(final Long value) {
		this.p1 = value;
	}
}
