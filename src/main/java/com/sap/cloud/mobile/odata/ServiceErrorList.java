/*
 * List of service errors kept in the ListBase store from Y(); m0 appends one error, and both n0
 * and iteration wrap the list in a new DataListView on each call.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class ServiceErrorList extends ListBase implements Iterable<ServiceError>
{
	
	public ServiceErrorList() {
		super(4);
	}
	
	public static final ServiceErrorList X = new ServiceErrorList(Integer.MIN_VALUE);
	
	public ServiceErrorList(final int capacity) {
		super(capacity);
	}
	
	@Override
	public Iterator<ServiceError> iterator() {
		return this.n0().iterator();
	}
	
	public final void m0(final ServiceError item) {
		{
			final com.sap.cloud.mobile.odata.core.UntypedList store = this.Y();
			store.a(item);
		}
	}
	
	public List<ServiceError> n0() {
		return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
	}
}
