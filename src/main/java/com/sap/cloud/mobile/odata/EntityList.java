package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * Provides a list of entities.
 */
public class EntityList extends CollectionBase implements Iterable<RequestState> {

	/**
	 * Provides access to an empty list.
	 */
	public static final EntityList EMPTY = new EntityList(Integer.MIN_VALUE);

	public EntityList(int capacity) {
		super(capacity);
	}

	@Override
	public ObjectComparator getComparator() {
		return EntityKeyComparator.INSTANCE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Iterator<RequestState> iterator() {
		return asList().iterator();
	}

	/**
	 * Returns a copy of this list.
	 * This is equivalent to {@code skip(0)}.
	 * 
	 * @return a copy of this list.
	 */
	public final EntityList first() {
		// Always returns a new list, so changes to the result leave this list unchanged.
		return skip(0);
	}

	/**
	 * Returns the request state of the list by the given position index.
	 * 
	 * @param pos the position index.
	 * @return the request state.
	 */
	public final RequestState get(int pos) {
		return EntityContainerCast.cast(getStore().get(pos));
	}

	/**
	 * Returns the last request state of this list.
	 *
	 * @return the last request state.
	 */
	public final RequestState last() {
		return EntityContainerCast.cast(getStore().last());
	}

	/**
	 * Returns a new list with the items of this list from the given index on.
	 *
	 * @param skipLeaveCount the start position to access the list.
	 * @return the list starting at index skipLeaveCount.
	 */
	public final EntityList skip(int skipLeaveCount) {
		return slice(skipLeaveCount, Integer.MAX_VALUE);
	}

	/**
	 * Returns a new list with the items between a start and end index. Both
	 * indexes are clamped to the list bounds.
	 *
	 * @param start the start position to access the list.
	 * @param end   the end position to access the list (exclusive).
	 * @return a copy of the specified interval of list data.
	 */
	public final EntityList slice(int start, int end) {
		// Both ends are clamped before copying, and the new list is sized to exactly the copied
		// range. For example, skip(1) on a four-item list copies items 1 to 3 into a list with
		// capacity 3.
		ObjectList store = getStore();
		int pre = store.clampStartIndex(start);
		int post = store.clampEndIndex(end);
		EntityList rv = new EntityList(post - pre);
		rv.getStore().addRange(store, pre, post);
		return rv;
	}

	/**
	 * Returns a compacted copy of this list.
	 *
	 * @return a compacted copy of this list.
	 */
	public EntityList copyFirst() {
		// Only the copy is compacted; this list is left as it is.
		EntityList firstEntry = this.first();
		firstEntry.compact();
		return firstEntry;
	}

	/**
	 * Each call wraps this list in a new ValueList, and iterator() builds one per call.
	 */
	public List<RequestState> asList() {
		return new ValueList<>(this);
	}

	static class EntityKeyComparator extends ObjectComparator {

		public static final EntityKeyComparator INSTANCE = new EntityKeyComparator();

		/**
		 * Compares the display names of two instances of {@link RequestState}.
		 *
		 * @param lhs contains the first item to compare.
		 * @param rhs contains the second item to compare.
		 * @return the result of comparing the display names of lhs and rhs.
		 */
		@Override
		public int compare(Object lhs, Object rhs) {
			RequestState lHS = EntityContainerCast.cast(lhs);
			RequestState rHS = EntityContainerCast.cast(rhs);
			return StringFunctions.compare(lHS.getDisplayName(), rHS.getDisplayName());
		}
	}
}
