package app.odata.csdl;

import com.sap.cloud.mobile.odata.o5_2;
import com.sap.cloud.mobile.odata.ca_2;
import com.sap.cloud.mobile.odata.va_2;
import com.sap.cloud.mobile.odata.core.d3_2;
import com.sap.cloud.mobile.odata.core.f3_2;
import com.sap.cloud.mobile.odata.core.g1_2;
import com.sap.cloud.mobile.odata.core.p0_2;
import com.sap.cloud.mobile.odata.core.u_2;

import java.util.Iterator;

/**
 * Keys are names, and every stored value must be a DataMethodList or reads throw CastException.
 */
class OverloadedMethodsMap extends va_2 {
	public static final OverloadedMethodsMap SENTINEL = new OverloadedMethodsMap(Integer.MIN_VALUE);

	private f3_2 map = f3_2.c;

	public OverloadedMethodsMap() {
		this(16);
	}

	public OverloadedMethodsMap(int initialCapacity) {
		// Integer.MIN_VALUE keeps the shared f3_2.c map that SENTINEL uses; other values get a
		// fresh map.
		if (initialCapacity != Integer.MIN_VALUE) {
			map = new f3_2(initialCapacity);
		}
	}

	static class Entry {
		private String name;

		private o5_2 value;

		/**
		 * Only name gets a default; value stays unset until setValue is called.
		 */
		public Entry() {
			name = "";
		}

		public final String getName() {
			return name;
		}

		public final o5_2 getValue() {
			return (o5_2) u_2.a(this, "value", value);
		}

		public final void setName(String value) {
			name = value;
		}

		public final void setValue(o5_2 value) {
			this.value = value;
		}
	}

	static class EntryList extends ca_2 implements Iterable<Entry> {
		public static final EntryList SENTINEL = new EntryList(Integer.MIN_VALUE);

		public EntryList(int initialCapacity) {
			super(initialCapacity);
		}

		@Override
		public Iterator<Entry> iterator() {
			return toList().iterator();
		}

		public final void add(Entry the) {
			Y().a(the);
		}

		public final Entry get(int index) {
			Object value = Y().h(index);
			return OverloadedEntryCast.cast(value);
		}

		public java.util.List<Entry> toList() {
			return new p0_2<>(this);
		}
	}

	@Override
	public d3_2 U() {
		return map;
	}

	public EntryList getEntries() {
		// A fresh Entry is built per key, and a stored value that is not a DataMethodList throws
		// CastException partway through.
		EntryList list = new EntryList(map.g());
		g1_2 iterator = map.o();
		while (iterator.c()) {
			String key = iterator.a();
			Entry entry = createEntry(DataMethodListCast.cast(iterator.b()), key);
			list.add(entry);
		}
		return list;
	}

	public o5_2 getMethods(String name) {
		o5_2 value = null;
		Object object = map.l(name);
		// A null lookup result comes back as null rather than reaching the cast, which would
		// throw.
		if (null != object) {
			value = DataMethodListCast.cast(object);
		}
		return value;
	}

	public void put(String name, o5_2 value) {
		map.r(name, value);
	}

	/**
	 * Takes the value before the name, the reverse of put's argument order.
	 */
	private static Entry createEntry(o5_2 value, String name) {
		Entry entry = new Entry();
		entry.setValue(value);
		entry.setName(name);
		return entry;
	}
}
