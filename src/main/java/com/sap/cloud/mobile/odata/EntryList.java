/*
 * Ordered list of ComplexType2 entries held in the ObjectList store inherited from CollectionBase.
 * Reads cast stored objects back through ComplexTypeCaster, and iteration goes through a ValueList
 * view. Copies are built by subList, which clamps both bounds against the store and copies that
 * range into a new list. The comparator it reports orders entries by name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class EntryList extends CollectionBase implements Iterable<ComplexType2> {

	public static final EntryList EMPTY = new EntryList(Integer.MIN_VALUE);
	public EntryList() { this(4); }

	public EntryList(int capacity) { super(capacity); }

	@Override
	public ObjectComparator getComparator() { return EntryComparator.INSTANCE; }

	@Override
	public Iterator<ComplexType2> iterator() { return asList().iterator(); }

	public final void appendEntry(ComplexType2 entry) { getStore().add(entry); }

	public final EntryList copy() { return subListFrom(0); }

	public final ComplexType2 getEntry(final int index) { return ComplexTypeCaster.cast(getStore().get(index)); }

	/**
	 * Integer.MAX_VALUE as the end bound is clamped by subList, so this copies from startIndex
	 * through the last entry.
	 */
	public final EntryList subListFrom(final int startIndex) { return subList(startIndex, Integer.MAX_VALUE); }

	/**
	 * Compacts only the new copy; the receiver's own store is not touched.
	 */
	public EntryList reversedCopy() {
		final EntryList copy = copy();
		copy.compact();
		return copy;
	}

	public final EntryList subList(final int startIndex, final int endIndex) {
		ObjectList store = getStore();

		final int clampedStart = store.clampStartIndex(startIndex);
		final int clampedEnd = store.clampEndIndex(endIndex);

		// Capacity is exactly the clamped range length, clampedEnd minus clampedStart.
		EntryList result = new EntryList(clampedEnd - clampedStart);
		result.getStore().addRange(store, clampedStart, clampedEnd);
		return result;
	}

	// @brief Exposes the collection values as a value list.
	public List<ComplexType2> asList() {
		return new ValueList<ComplexType2>(this);
	}

	static class EntryComparator extends ObjectComparator {
		public static final EntryComparator INSTANCE = new EntryComparator();

		@Override
		public int compare(Object a, Object b) {
			final StructuralType2 left = ComplexTypeCaster.cast(a);
			final StructuralType2 right = ComplexTypeCaster.cast(b);
			// Both values are cast through ComplexTypeCaster, then ordered by their names using
			// StringFunctions.compare.
			return StringFunctions.compare(left.getName(), right.getName());
		}
	}
}
