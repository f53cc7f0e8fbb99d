/*
 * Typed list of ChangedLink items over the UntypedList store that Y returns: m0 appends, n0 reads
 * by index with a checked cast, and iteration walks a DataListView built over this list.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class ChangedLinkList extends ListBase implements Iterable<ChangedLink>
{
	public static final ChangedLinkList X = new ChangedLinkList(Integer.MIN_VALUE);
	
	public ChangedLinkList() {
		super(4);
	}
	
	public ChangedLinkList(final int capacity) {
		super(capacity);
	}
	
	@Override
	public Iterator<ChangedLink> iterator() {
		return this.o0().iterator();
	}
	
	public final void m0(final ChangedLink item) {
		{
			final com.sap.cloud.mobile.odata.core.UntypedList store = this.Y();
			store.a(item);
		}
	}
	
	/**
	 * An item of another type in the store makes this throw.
	 */
	public final ChangedLink n0(final int index) {
		return ChangedLinkCast.a(this.Y().h(index));
	}
	
	public List<ChangedLink> o0() {
		return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
	}
}
