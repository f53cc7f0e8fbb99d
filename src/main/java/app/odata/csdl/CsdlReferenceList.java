/*
 * Typed list of CsdlReference over ListBase, with a default capacity of 4. add and get pass
 * through the store from Y(), get checks each element with CsdlReferenceCast, and iteration walks
 * a DataListView of this list.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;

public class CsdlReferenceList extends ListBase implements Iterable<CsdlReference> {
	public static final CsdlReferenceList SENTINEL = new CsdlReferenceList(Integer.MIN_VALUE);

	public CsdlReferenceList() {
		this(4);
	}

	public CsdlReferenceList(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public Iterator<CsdlReference> iterator() {
		return toList().iterator();
	}

	public final void add(CsdlReference the) {
		Y().a(the);
	}

	public final CsdlReference get(int index) {
		Object value = Y().h(index);
		// An element of any other type makes this throw CastException.
		return CsdlReferenceCast.cast(value);
	}

	public java.util.List<CsdlReference> toList() {
		return new DataListView<>(this);
	}
}
