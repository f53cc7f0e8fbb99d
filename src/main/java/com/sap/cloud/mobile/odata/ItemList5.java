/*
 * Typed list of EntitySetQueryOptions over CollectionBase's store. addItem appends to the store,
 * reads cast back through ExpectedItemCast, and iteration goes through a new ValueList view built
 * on each call.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

class ItemList5 extends CollectionBase implements Iterable<EntitySetQueryOptions> {
	/**
	 * The no-argument constructor starts with capacity 4.
	 */
	public ItemList5() {
		this(4);
	}
	public static final ItemList5 EMPTY = new ItemList5(Integer.MIN_VALUE);
	public ItemList5(int capacity) {
		super(capacity);
	}
	public @Override Iterator<EntitySetQueryOptions> iterator() {
		return asList().iterator();
	}
	public final void addItem(EntitySetQueryOptions value) {
		getStore().add(value);
	}
	public final EntitySetQueryOptions getItem(int index) {
		return ExpectedItemCast.asExpectedItem(getStore().get(index));
	}
	public final EntitySetQueryOptions getLastItem() {
		return ExpectedItemCast.asExpectedItem(getStore().getLast());
	}
	public List<EntitySetQueryOptions> asList() {
		return new ValueList<EntitySetQueryOptions>(this);
	}

}
