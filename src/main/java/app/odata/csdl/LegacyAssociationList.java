/*
 * List of LegacyAssociation with no add or get of its own and no default constructor.
 * LegacyAssociationMap.copy fills it through its Y() store, and iteration walks a DataListView of
 * it.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;

public class LegacyAssociationList extends ListBase implements Iterable<LegacyAssociation> {
	public static final LegacyAssociationList SENTINEL = new LegacyAssociationList(Integer.MIN_VALUE);

	public LegacyAssociationList(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public Iterator<LegacyAssociation> iterator() {
		return toList().iterator();
	}

	public java.util.List<LegacyAssociation> toList() {
		return new DataListView<>(this);
	}
}
