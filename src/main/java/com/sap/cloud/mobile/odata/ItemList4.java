/*
 * Holds annotations in a collection whose comparator orders them by term name and then qualifier,
 * and exposes them as typed items, a list view and an iterator.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

/** Sorted collection of {@linkplain Annotation2} objects */
public class ItemList4 extends CollectionBase implements Iterable<Annotation2> {
	
	public ItemList4(int capacity) {
		super(capacity);
	}

	@Override
	public ObjectComparator getComparator() {
		return ItemComparator.INSTANCE;
	}
	
	@Override
	public Iterator<Annotation2> iterator() {
		// Each call wraps this collection in a new ValueList view and iterates over it.
		return asList().iterator();
	}
	
	public final Annotation2 getItem(int position) {
		// Items are cast through AnnotationCast when read from the store.
		return AnnotationCast.asAnnotation(getStore().get(position));
	}
	
	/**
	 * Returns a list view of the items.
	 * @return the list of items
	 */
	public List<Annotation2> asList() {
		return new ValueList<>(this);
	}
	
	/**
	 * An empty annotation list.
	 */
	public static final ItemList4 EMPTY = new ItemList4(Integer.MIN_VALUE);
	
	static class ItemComparator extends ObjectComparator {
		
		public static final ItemComparator INSTANCE = new ItemComparator();
	
		@Override
		public int compare(Object first, Object second) {
			Annotation2 a = AnnotationCast.asAnnotation(first);
			Annotation2 b = AnnotationCast.asAnnotation(second);
			int delta = StringFunctions.compare (a.getTerm().getName(), b.getTerm().getName());
			// Ties on term name fall back to qualifiers, with a null qualifier compared as an
			// empty string.
			return delta == 0 ? StringFunctions.compare (StringDefaults.nullToEmpty(a.getQualifier()), StringDefaults.nullToEmpty(b.getQualifier())) : delta;
		}
	}
}
