/*
 * Name-keyed map of LegacyAssociationSet over a StringKeyMap. put stores a set under a name. find
 * returns null when map.l gives null and otherwise casts with LegacyAssociationSetCast. getKeys
 * builds a StringList sized from size() and passes its Y() store to map.b.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.MapBase;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.EntryMap;
import com.sap.cloud.mobile.odata.core.StringKeyMap;

public class LegacyAssociationSetMap extends MapBase {
	public static final LegacyAssociationSetMap SENTINEL = new LegacyAssociationSetMap(Integer.MIN_VALUE);

	private StringKeyMap map = StringKeyMap.c;

	public LegacyAssociationSetMap() {
		this(16);
	}

	public LegacyAssociationSetMap(int initialCapacity) {
		// Integer.MIN_VALUE keeps the shared StringKeyMap.c map used by SENTINEL; other values get a fresh
		// map.
		if (initialCapacity != Integer.MIN_VALUE) {
			map = new StringKeyMap(initialCapacity);
		}
	}

	@Override
	public EntryMap U() {
		return map;
	}

	public LegacyAssociationSet find(String name) {
		LegacyAssociationSet value = null;
		Object object = map.l(name);
		if (null != object) {
			// A non-null value of another type makes find throw CastException rather than return
			// null.
			value = LegacyAssociationSetCast.cast(object);
		}
		return value;
	}

	public StringList getKeys() {
		StringList keys = new StringList(size());
		map.b(keys.Y());
		return keys;
	}

	public void put(String name, LegacyAssociationSet value) {
		map.r(name, value);
	}
}
