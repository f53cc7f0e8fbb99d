/*
 * Holds an ordered list of DataValue items together with an element data type and three
 * free-standing values (a string, a Long and another string). Items go through the inherited store
 * Y() and are read back with a checked cast. The static helpers build lists by comparing two lists
 * element by element (p0), by taking a prepared store (v0), or by filtering another list down to
 * its DataValue items (z0). Setters that return this (B0, D0, n0, o0) allow chained calls.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class DataValueList extends ListBase implements Iterable<DataValue>
{
	
	/**
	 * Default capacity is 4. elementType still becomes u4_2.d, because the instance initializer
	 * runs before any constructor body whatever its place in the text.
	 */
	public DataValueList() {
		super(4);
	}
	
	/**
	 * Shared instance created with Integer.MIN_VALUE capacity. v0 and C0 also start from that
	 * capacity and then receive a store.
	 */
	public static final DataValueList c2 = new DataValueList(Integer.MIN_VALUE);
	
	/**
	 * Reported by c(). It starts as u4_2.d; B0 passes a new type through a6_2.C, while D0 stores
	 * it exactly as given.
	 */
	private a6_2 elementType;
	
	private boolean Y;
	
	{
		this.elementType = u4_2.d;
		this.Y = false;
	}
	
	/**
	 * Read by r0 and written by x0; null until x0 is called.
	 */
	private String Z;
	
	/**
	 * Read by u0 and written by y0; null until y0 is called.
	 */
	private Long p1;
	
	/**
	 * Read by t0.
	 */
	private String c1;
	
	public DataValueList(final int capacity) {
		super(capacity);
	}
	
	// Element-wise comparison; two null lists are equal.
	public static boolean p0(final DataValueList left, final DataValueList right) {
		// Example: for [a, b] and [a, c], index 0 matches, and at index 1
		// DataValueEqualityComparer.b (Objects.equals) finds b and c unequal, so false is returned
		// without looking further.
		if (left != null && right != null) {
			final int count = left.d0();
			
			// Unequal lengths return false before any item is compared with DataValueEqualityComparer.b.
			if (count != right.d0()) {
				return false;
			}
			
			for (int index = 0; index < count; index++) {
				final DataValue leftItem = left.s0(index);
				final DataValue rightItem = right.s0(index);
				if (!DataValueEqualityComparer.b.a(leftItem, rightItem)) {
					return false;
				}
			}
			
			return true;
		}
		
		// This line is reached only when at least one side is null: two nulls give true, and
		// exactly one null gives false.
		return (left == null) == (right == null);
	}
	
	public static DataValueList v0(final DataValue item, final int length) {
		// The result is created with Integer.MIN_VALUE capacity and then given an UntypedList
		// built from length, item and length again, installed through InternalAccess.K.
		final DataValueList result = new DataValueList(Integer.MIN_VALUE);
		{
			final com.sap.cloud.mobile.odata.core.UntypedList template = new com.sap.cloud.mobile.odata.core.UntypedList(length, item, length);
			InternalAccess.K(result, template);
		}
		return result;
	}
	
	/**
	 * Copies only the DataValue items; i0 is told whether any other item was skipped.
	 */
	public static DataValueList z0(final ListBase source) {
		final com.sap.cloud.mobile.odata.core.UntypedList sourceStore = source.Y();
		final int count = sourceStore.o();
		final DataValueList result = new DataValueList(count);
		{
			boolean hasOtherItems = false;
			// A null item fails instanceof, so it is skipped and sets the flag. Example: source
			// [v1, "x", v2] gives the list [v1, v2], then i0(source, true).
			for (int index = 0; index < count; index++) {
				final Object value = sourceStore.h(index);
				if (value instanceof DataValue) {
					result.m0((DataValue)value);
				}
				else {
					hasOtherItems = true;
				}
			}
			// i0 runs only after all items are copied, so it sees the finished list.
			result.i0(source, hasOtherItems);
		}
		return result;
	}
	
	public List<DataValue> A0() {
		return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
	}
	
	public DataValueList B0(final a6_2 elementType) {
		// Unlike D0, the type is first passed through a6_2.C; both return this for chaining.
		this.elementType = a6_2.C(elementType);
		return this;
	}
	
	public DataValueListView C0() {
		final DataValueListView result;
		// The view starts with Integer.MIN_VALUE capacity and is then handed this list's store
		// through l0.
		result = new DataValueListView(Integer.MIN_VALUE);
		{
			final com.sap.cloud.mobile.odata.core.UntypedList store = this.Y();
			
			result.l0(store);
		}
		return result;
	}
	
	public DataValueList D0(final a6_2 type) {
		this.elementType = type;
		return this;
	}
	
	@Override
	public a6_2 c() {
		return this.elementType;
	}
	
	@Override
	public Iterator<DataValue> iterator() {
		return this.A0().iterator();
	}
	
	/**
	 * Appends to the end of the store and returns nothing; n0 and o0 are the chainable forms.
	 */
	public final void m0(final DataValue item) {
		{
			final com.sap.cloud.mobile.odata.core.UntypedList store = this.Y();
			store.a(item);
		}
	}
	
	/**
	 * Same append as m0 but returns this. Unlike o0 it is not final, so subclasses may change it.
	 */
	public DataValueList n0(final DataValue item) {
		{
			final com.sap.cloud.mobile.odata.core.UntypedList store = this.Y();
			
			store.a(item);
		}
		return this;
	}
	
	public final DataValueList o0(final DataValue item) {
		this.m0(item);
		return this;
	}
	
	/**
	 * Casts through z0_2.a, whereas s0 casts through s_2.a; p0 reads items through s0.
	 */
	public final DataValue q0(final int index) {
		return z0_2.a(this.Y().h(index));
	}
	
	public final String r0() {
		return this.Z;
	}
	
	public DataValue s0(final int index) {
		final Object value = this.Y().h(index);
		return s_2.a(value);
	}
	
	public final String t0() {
		return this.c1;
	}
	
	public final Long u0() {
		return this.p1;
	}
	
	/**
	 * Replaces the item at index through the store's x; the store decides which index range is
	 * accepted.
	 */
	public final void w0(final int index, final DataValue item) {
		this.Y().x(index, item);
	}
	
	public final void x0(final String value) {
		this.Z = value;
	}
	
	public final void y0(final Long value) {
		this.p1 = value;
	}
}
