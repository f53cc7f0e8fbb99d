/*
 * Name-keyed map of LegacyAssociation over a StringKeyMap. put stores a value under a name. find
 * returns null when map.l gives null, while get casts the result of map.k directly, so a null or
 * foreign result there throws CastException. copy sizes a LegacyAssociationList from size() and
 * passes its Y() store to map.c.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.MapBase;
import com.sap.cloud.mobile.odata.core.EntryMap;
import com.sap.cloud.mobile.odata.core.StringKeyMap;

public class LegacyAssociationMap extends MapBase {
	public static final LegacyAssociationMap SENTINEL = new LegacyAssociationMap(Integer.MIN_VALUE);

	private StringKeyMap map = StringKeyMap.c;

	public LegacyAssociationMap() {
		this(16);
	}

	public LegacyAssociationMap(int initialCapacity) {
		// Integer.MIN_VALUE keeps the shared StringKeyMap.c map that SENTINEL uses; any other value, even
		// another negative, gets a fresh map.
		if (initialCapacity != Integer.MIN_VALUE) {
			map = new StringKeyMap(initialCapacity);
		}
	}

	@Override
	public EntryMap U() {
		return map;
	}

	public LegacyAssociation find(String name) {
		LegacyAssociation value = null;
		Object object = map.l(name);
		if (null != object) {
			// A non-null entry of another type still throws here instead of being treated as
			// absent.
			value = LegacyAssociationCast.cast(object);
		}
		return value;
	}

	public LegacyAssociation get(String name) {
		return LegacyAssociationCast.cast(map.k(name));
	}

	public void put(String name, LegacyAssociation value) {
		map.r(name, value);
	}

	public LegacyAssociationList copy() {
		LegacyAssociationList list = new LegacyAssociationList(size());
		map.c(list.Y());
		return list;
	}
}
