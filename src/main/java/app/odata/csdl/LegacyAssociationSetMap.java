package app.odata.csdl;

import com.sap.cloud.mobile.odata.va_2;
import com.sap.cloud.mobile.odata.we;
import com.sap.cloud.mobile.odata.core.d3_2;
import com.sap.cloud.mobile.odata.core.f3_2;

public class LegacyAssociationSetMap extends va_2 {
	public static final LegacyAssociationSetMap SENTINEL = new LegacyAssociationSetMap(Integer.MIN_VALUE);

	private f3_2 map = f3_2.c;

	public LegacyAssociationSetMap() {
		this(16);
	}

	public LegacyAssociationSetMap(int initialCapacity) {
		// Integer.MIN_VALUE keeps the shared f3_2.c map used by SENTINEL; other values get a fresh
		// map.
		if (initialCapacity != Integer.MIN_VALUE) {
			map = new f3_2(initialCapacity);
		}
	}

	@Override
	public d3_2 U() {
		return map;
	}

	public LegacyAssociationSet find(String name) {
		LegacyAssociationSet value = null;
		Object object = map.l(name);
		// A null lookup result comes back as null instead of reaching the cast, which would throw.
		if (null != object) {
			value = LegacyAssociationSetCast.cast(object);
		}
		return value;
	}

	public we getKeys() {
		// The key list is sized to the current entry count.
		we keys = new we(size());
		map.b(keys.Y());
		return keys;
	}

	public void put(String name, LegacyAssociationSet value) {
		map.r(name, value);
	}
}
