package app.odata.csdl;

import com.sap.cloud.mobile.odata.ca_2;
import com.sap.cloud.mobile.odata.core.p0_2;

import java.util.Iterator;

public class LegacyAssociationList extends ca_2 implements Iterable<LegacyAssociation> {
	/**
	 * Unlike the other lists there is no no-argument constructor, so callers must pass a capacity.
	 */
	public static final LegacyAssociationList SENTINEL = new LegacyAssociationList(Integer.MIN_VALUE);

	public LegacyAssociationList(int initialCapacity) {
		super(initialCapacity);
	}

	@Override
	public Iterator<LegacyAssociation> iterator() {
		return toList().iterator();
	}

	public java.util.List<LegacyAssociation> toList() {
		return new p0_2<>(this);
	}
}
