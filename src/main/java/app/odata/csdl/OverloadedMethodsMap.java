/*
 * Maps a name to a DataMethodList over a StringKeyMap. put stores a list under a name, and
 * getMethods returns null when map.l gives null and otherwise casts the result. getEntries takes a
 * snapshot of the map as an EntryList of name and value Entry records, walking a MapEntryCursor
 * from map.o(). Entry.getValue passes its field through RequiredField.a, so an Entry whose value
 * was never set is handled there.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.DataMethodList;
import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.MapBase;
import com.sap.cloud.mobile.odata.core.EntryMap;
import com.sap.cloud.mobile.odata.core.StringKeyMap;
import com.sap.cloud.mobile.odata.core.MapEntryCursor;
import com.sap.cloud.mobile.odata.core.DataListView;
import com.sap.cloud.mobile.odata.core.RequiredField;

import java.util.Iterator;

class OverloadedMethodsMap extends MapBase {
	public static final OverloadedMethodsMap SENTINEL = new OverloadedMethodsMap(Integer.MIN_VALUE);

	private StringKeyMap map = StringKeyMap.c;

	public OverloadedMethodsMap() {
		this(16);
	}

	public OverloadedMethodsMap(int initialCapacity) {
		// Integer.MIN_VALUE keeps the shared StringKeyMap.c map that SENTINEL uses; other values get a
		// fresh map.
		if (initialCapacity != Integer.MIN_VALUE) {
			map = new StringKeyMap(initialCapacity);
		}
	}

	static class Entry {
		private String name;

		private DataMethodList value;

		public Entry() {
			// name starts empty, while value stays null until setValue is called.
			name = "";
		}

		public final String getName() {
			return name;
		}

		public final DataMethodList getValue() {
			return (DataMethodList) RequiredField.a(this, "value", value);
		}

		public final void setName(String value) {
			name = value;
		}

		public final void setValue(DataMethodList value) {
			this.value = value;
		}
	}

	static class EntryList extends ListBase implements Iterable<Entry> {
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
			return new DataListView<>(this);
		}
	}

	@Override
	public EntryMap U() {
		return map;
	}

	public EntryList getEntries() {
		// The list capacity is taken from map.g().
		EntryList list = new EntryList(map.g());
		MapEntryCursor iterator = map.o();
		while (iterator.c()) {
			String key = iterator.a();
			// The value from iterator.b() is checked with DataMethodListCast, so a stored value
			// that is not a DataMethodList throws CastException and ends the snapshot early.
			Entry entry = createEntry(DataMethodListCast.cast(iterator.b()), key);
			list.add(entry);
		}
		return list;
	}

	public DataMethodList getMethods(String name) {
		DataMethodList value = null;
		Object object = map.l(name);
		if (null != object) {
			// A non-null value of another type throws here instead of giving null.
			value = DataMethodListCast.cast(object);
		}
		return value;
	}

	public void put(String name, DataMethodList value) {
		map.r(name, value);
	}

	/**
	 * Parameters come value first and then name, the reverse of put, so a call that swaps the
	 * arguments still compiles only if both are typed correctly.
	 */
	private static Entry createEntry(DataMethodList value, String name) {
		Entry entry = new Entry();
		entry.setValue(value);
		entry.setName(name);
		return entry;
	}
}
