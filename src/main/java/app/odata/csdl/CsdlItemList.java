/*
 * Typed list of ValueHolder over ListBase, with a default capacity of 4. add and get both go
 * through the store returned by Y(), and get checks each element with ValueHolderCast. Iteration
 * walks a DataListView wrapped around this list.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;

class CsdlItemList extends ListBase implements Iterable<ValueHolder> {
	public static final CsdlItemList SENTINEL = new CsdlItemList(Integer.MIN_VALUE);

	public CsdlItemList() {
		this(4);
	}

	public CsdlItemList(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public Iterator<ValueHolder> iterator() {
		return toList().iterator();
	}

	public final void add(ValueHolder value) {
		Y().a(value);
	}

	public final ValueHolder get(int index) {
		Object value = Y().h(index);
		// A stored element that is not a ValueHolder makes get throw CastException instead of
		// returning it.
		return ValueHolderCast.cast(value);
	}

	public java.util.List<ValueHolder> toList() {
		return new DataListView<>(this);
	}
}
